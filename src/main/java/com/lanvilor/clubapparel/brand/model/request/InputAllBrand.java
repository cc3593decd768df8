/*
 * Request payload that pairs a brands string with a nested Filters object holding category ids and
 * country ids. Both are set only through constructors.
 */
package com.lanvilor.clubapparel.brand.model.request;

import java.util.List;

public class InputAllBrand {
    String brands;
    Filters filters;

    public InputAllBrand(String brands, Filters filters) {
        this.brands = brands;
        this.filters = filters;
    }

    public static class Filters {
        List<Integer> category;
        List<Integer> countryOids;

        /**
         * Stores both lists as given, so a null or empty list passes through unchanged.
         */
        public Filters(List<Integer> category, List<Integer> countryOids) {
            this.category = category;
            this.countryOids = countryOids;
        }


    }

}
