// Stand-in for the Tapdaq SDK's com.tapdaq.sdk.TapdaqConfig: holds the consent settings handed to
// Tapdaq.initialize.
package com.tapdaq.sdk;

public class TapdaqConfig {

    private STATUS userSubjectToGDPR;
    private STATUS consentStatus;
    private STATUS ageRestrictedUserStatus;

    public void setUserSubjectToGDPR(STATUS status) {
        this.userSubjectToGDPR = status;
    }

    public void setConsentStatus(STATUS status) {
        this.consentStatus = status;
    }

    public void setAgeRestrictedUserStatus(STATUS status) {
        this.ageRestrictedUserStatus = status;
    }
}
