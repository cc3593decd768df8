/*
 * Request payload carrying a brand id, a list of contact strings and a short URL. The constructor
 * fixes all three.
 */
package com.lanvilor.clubapparel.brand.model.request;

import java.util.List;

public class InputBrandRefer {

    int brandId;
    List<String> contacts;

    public InputBrandRefer(int brandId, List<String> contacts, String shortUrl) {
        this.brandId = brandId;
        this.contacts = contacts;
        this.shortUrl = shortUrl;
    }

    /**
     * Declared after the constructor, but the constructor still assigns it, since field
     * initialisation does not depend on source order.
     */
    String shortUrl;
}
