/*
 * Gson maps the geocode JSON into nested static classes. The top level holds a status string and a
 * list of Result. Each Result holds address components, a formatted address, a place id and a
 * Geometry whose Location gives lat and lng. Result is declared inside Bounds but contains no
 * Bounds, and Geometry here carries only a location. Lists start empty, so a body that leaves out
 * a list key reads as an empty list rather than null.
 */
package com.tt.reciproci.order.stores.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson mapping of the geocode service's answer (results with address components, formatted
 * address and geometry).
 */
public class LocationListModel {
    /**
     * Results keep the order the service sent them. An explicit JSON null here would still replace
     * the empty list with null.
     */
    @SerializedName("results")
    @Expose
    private List<Bounds.Result> results = new ArrayList<>();
    /**
     * Kept as raw text; nothing in these classes checks it against the results.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public List<Bounds.Result> getResults() {
        return results;
    }

    public void setResults(List<Bounds.Result> results) {
        this.results = results;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class AddressComponent {
        /**
         * long_name and short_name are the full and the abbreviated spelling of the same
         * component, as the service sends them.
         */
        @SerializedName("long_name")
        @Expose
        private String longName;
        @SerializedName("short_name")
        @Expose
        private String shortName;
        /**
         * One component can carry several type tags, so this is a list rather than a single value.
         */
        @SerializedName("types")
        @Expose
        private List<String> types = new ArrayList<>();

        public String getLongName() {
            return longName;
        }

        public void setLongName(String longName) {
            this.longName = longName;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public List<String> getTypes() {
            return types;
        }

        public void setTypes(List<String> types) {
            this.types = types;
        }
    }

    public static class Location {
        @SerializedName("lat")
        @Expose
        private double lat;
        @SerializedName("lng")
        @Expose
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    public static class Geometry {
        @SerializedName("location")
        @Expose
        private Location location;

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }
    }

    /**
     * Bounds has getters only; Gson sets the fields by reflection, so it still deserializes.
     */
    public static class Bounds {
        @SerializedName("northeast")
        @Expose
        private Location northeast;
        @SerializedName("southwest")
        @Expose
        private Location southwest;

        public Location getNortheast() {
            return northeast;
        }

        public Location getSouthwest() {
            return southwest;
        }

        public static class Result {
            @SerializedName("address_components")
            @Expose
            private List<AddressComponent> addressComponents = new ArrayList<>();
            @SerializedName("formatted_address")
            @Expose
            private String formattedAddress;
            /**
             * Null when the key is absent, so getGeometry().getLocation() needs a null check.
             */
            @SerializedName("geometry")
            @Expose
            private Geometry geometry;
            /**
             * Like Bounds, placeId has a getter but no setter; only Gson fills it.
             */
            @SerializedName("place_id")
            @Expose
            private String placeId;

            public List<AddressComponent> getAddressComponents() {
                return addressComponents;
            }

            public void setAddressComponents(List<AddressComponent> addressComponents) {
                this.addressComponents = addressComponents;
            }

            public String getFormattedAddress() {
                return formattedAddress;
            }

            public void setFormattedAddress(String formattedAddress) {
                this.formattedAddress = formattedAddress;
            }

            public Geometry getGeometry() {
                return geometry;
            }

            public void setGeometry(Geometry geometry) {
                this.geometry = geometry;
            }

            public String getPlaceId() {
                return placeId;
            }
        }
    }
}
