/*
 * Holds an OS type and an app version string for a force-update request.
 */
package com.lanvilor.clubapparel.loginregistration.model.request;

public class InputForceUpdateRequestModel {
    String osType;
    String version;

    public InputForceUpdateRequestModel(String osType, String version) {
        this.osType = osType;
        this.version = version;
    }
}
