/*
 * Holds a list of enquiry types, each an id and a title, with plain getters and setters and no
 * Gson annotations. Every field is boxed, so values absent from the input stay null.
 */
package com.lanvilor.clubapparel.store.model.response;

import java.util.List;

public class WritetoUSEquiryModel {
    private List<EnquiryType> enquiryTypes = null;

    public List<EnquiryType> getEnquiryTypes() {
        return enquiryTypes;
    }

    public void setEnquiryTypes(List<EnquiryType> enquiryTypes) {
        this.enquiryTypes = enquiryTypes;
    }


    /**
     * This is a non-static inner class, so each instance belongs to an outer WritetoUSEquiryModel;
     * outside code must create one with outer.new EnquiryType().
     */
    public class EnquiryType {

        private Integer enquiryTypeId;
        private String enquiryTypeTitle;

        public Integer getEnquiryTypeId() {
            return enquiryTypeId;
        }

        public String getEnquiryTypeTitle() {
            return enquiryTypeTitle;
        }

        public void setEnquiryTypeId(Integer enquiryTypeId) {
            this.enquiryTypeId = enquiryTypeId;
        }

        public void setEnquiryTypeTitle(String enquiryTypeTitle) {
            this.enquiryTypeTitle = enquiryTypeTitle;
        }
    }
}
