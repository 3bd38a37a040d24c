// Stand-in for Crashlytics crash reporting, which no registry serves here: records nothing remotely, logs locally.
package com.crashlytics.android;

public class Crashlytics {

    public static void setUserEmail(String email) {
        android.util.Log.i("Crashlytics", "user " + email);
    }

    public static void logException(Throwable throwable) {
        android.util.Log.e("Crashlytics", "exception", throwable);
    }
}
