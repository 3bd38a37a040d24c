// Stand-in for the maker's io.ralrovo logger, which no registry serves here: keeps the lines it would send while its period lasts.
package io.ralrovo.logger.models;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;

public class RemoteConfig {

    private final String mUserEmail;
    private final String mSource;
    private final TimeRestriction mTimeRestriction;
    private final List<String> mSentLines = new ArrayList<>();

    public RemoteConfig(String userEmail, String packageName, String sdkVersion, String appVersionName,
                        int versionCode, ContentResolver contentResolver, TimeRestriction timeRestriction) {
        mUserEmail = userEmail;
        mSource = packageName + " " + appVersionName + " (" + versionCode + ") sdk " + sdkVersion;
        mTimeRestriction = timeRestriction;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public synchronized List<String> getSentLines() {
        return new ArrayList<>(mSentLines);
    }

    synchronized void send(String line) {
        if (mTimeRestriction.isActive()) {
            mSentLines.add(mUserEmail + " " + mSource + ": " + line);
        }
    }
}
