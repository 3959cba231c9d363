// Stand-in for Play Core's com.google.android.play.core.install.model.InstallStatus (Play in-app
// update is an app-store service): the install states of an update.
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int UNKNOWN = 0;
    public static final int INSTALLED = 4;
    public static final int DOWNLOADED = 11;

    private InstallStatus() {
    }
}
