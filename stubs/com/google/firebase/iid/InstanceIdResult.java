// Stand-in for Firebase Instance ID's com.google.firebase.iid.InstanceIdResult: the result type of
// getInstanceId; the stand-in never delivers one.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
