// Stand-in for Play Core's com.google.android.play.core.install.model.AppUpdateType: the two
// in-app update flows.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;

    private AppUpdateType() {
    }
}
