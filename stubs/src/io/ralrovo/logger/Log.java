// Stand-in for the maker's io.ralrovo logger, which no registry serves here: console, file and recorded remote lines.
package io.ralrovo.logger;

import io.ralrovo.logger.models.LoggerConfig;

public class Log {

    private static final String TAG = "ralrovo";

    public static LoggerConfig config;

    public static void configure(LoggerConfig loggerConfig) {
        config = loggerConfig;
    }

    public static void d(String message) {
        write(android.util.Log.DEBUG, message, null);
    }

    public static void i(String message) {
        write(android.util.Log.INFO, message, null);
    }

    public static void e(String message) {
        write(android.util.Log.ERROR, message, null);
    }

    public static void e(String message, Throwable throwable) {
        write(android.util.Log.ERROR, message, throwable);
    }

    private static void write(int priority, String message, Throwable throwable) {
        LoggerConfig current = config;
        String line = (current != null ? current.prefix(new Throwable().getStackTrace()[2]) : "") + message
                + (throwable != null ? "\n" + android.util.Log.getStackTraceString(throwable) : "");
        if (current == null || current.isConsoleLoggingEnabled()) {
            android.util.Log.println(priority, TAG, line);
        }
        if (current != null) {
            current.output(line);
        }
    }
}
