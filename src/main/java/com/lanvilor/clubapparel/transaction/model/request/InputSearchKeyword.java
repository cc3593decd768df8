/*
 * Carries one search field value, set only by the constructor.
 */
package com.lanvilor.clubapparel.transaction.model.request;

public class InputSearchKeyword {

    String searchFieldValue;

    public InputSearchKeyword(String searchFieldValue) {
        this.searchFieldValue = searchFieldValue;
    }

}
