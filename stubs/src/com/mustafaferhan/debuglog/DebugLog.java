// Stand-in for DebugLog, which no registry serves here: writes to the Android log.
package com.mustafaferhan.debuglog;

public class DebugLog {

    public static void d(String message) {
        android.util.Log.d("DebugLog", message);
    }

    public static void v(String message) {
        android.util.Log.v("DebugLog", message);
    }
}
