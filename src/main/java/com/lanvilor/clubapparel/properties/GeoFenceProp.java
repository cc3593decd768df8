package com.lanvilor.clubapparel.properties;

public class GeoFenceProp {
}
