/*
 * Holds a status string and a version-availability string; only status has a setter, and both stay
 * null until assigned.
 */
package com.lanvilor.clubapparel.loginregistration.model.response;

public class ForceUpdateModel {
    private String status;
    String versionAvailablity;

    public String getStatus() {
        return status;
    }

    public String getVersionAvailablity() {
        return versionAvailablity;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
