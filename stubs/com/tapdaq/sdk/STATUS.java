// Stand-in for the Tapdaq SDK's com.tapdaq.sdk.STATUS (the SDK is not served): the consent values
// a TapdaqConfig takes.
package com.tapdaq.sdk;

public enum STATUS {
    TRUE,
    FALSE
}
