package com.lanvilor.clubapparel.store.model.request;

/**
 * Body of WriteToUs.json: the chosen enquiry type and the member's message.
 */
public class InputParamWriteToUs {
    Integer enquiryTypeId;
    String message;

    public InputParamWriteToUs(Integer enquiryTypeId, String message) {
        this.enquiryTypeId = enquiryTypeId;
        this.message = message;
    }
}
