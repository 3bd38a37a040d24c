// Stand-in for Google's Play Install Referrer library, which no registry here serves: how its client answers.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
