package com.lanvilor.clubapparel.ws;

public class GetStmtList {
}
