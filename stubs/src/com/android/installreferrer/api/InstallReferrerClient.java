// Stand-in for Google's Play Install Referrer library, which no registry here serves (Branch 5.0.0 asks it at an install): this phone has no Play Store to ask.
package com.android.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {

    /** The library's InstallReferrerResponse.SERVICE_UNAVAILABLE. */
    private static final int SERVICE_UNAVAILABLE = 1;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public static class Builder {

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
