// Stand-in for the Tapdaq SDK's com.tapdaq.sdk.common.TMAdError: the reason a stand-in
// initialise, load or show fails.
package com.tapdaq.sdk.common;

public class TMAdError {

    private final int errorCode;
    private final String errorMessage;

    public TMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
