// Stand-in for the maker's io.ralrovo logger, which no registry serves here: sends its lines to the console ("REMOTE ...") while its period lasts.
package io.ralrovo.logger.models;

import android.content.ContentResolver;

public class RemoteConfig {

    private final String mUserEmail;
    private final String mSource;
    private final TimeRestriction mTimeRestriction;

    public RemoteConfig(String userEmail, String packageName, String sdkVersion, String appVersionName,
                        int versionCode, ContentResolver contentResolver, TimeRestriction timeRestriction) {
        mUserEmail = userEmail;
        mSource = packageName + " " + appVersionName + " (" + versionCode + ") sdk " + sdkVersion;
        mTimeRestriction = timeRestriction;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    void send(String line) {
        if (mTimeRestriction.isActive()) {
            System.out.println("REMOTE " + mUserEmail + " " + mSource + ": " + line);
        }
    }
}
