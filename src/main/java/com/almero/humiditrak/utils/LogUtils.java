/*
 * Turns remote and file logging of the shared Log on, off, or on for a limited time, based on the
 * build flags and the cloud user's log-until date. updateLoggingConfig first checks whether the
 * username held in the current remote config differs from the cloud user. Beta or always-on builds
 * then get open-ended logging, while other builds compare the log-until date with now. Each path
 * builds one TimeRestriction, derives matching remote and file configs from it, applies both to
 * Log.config and passes the result to Log.configure. All state is global: Log.config and
 * SystemManager.shared() are read directly on every call.
 */
package com.almero.humiditrak.utils;

import android.content.Context;

import com.ralrovo.SystemManager;
import com.ralrovo.User;
import com.almero.humiditrak.BuildConfig;
import com.almero.humiditrak.app.AppConfig;

import io.ralrovo.logger.Log;
import io.ralrovo.logger.models.FileConfig;
import io.ralrovo.logger.models.LoggerConfig;
import io.ralrovo.logger.models.RemoteConfig;
import io.ralrovo.logger.models.TimeRestriction;

import java.util.Date;

import org.joda.time.DateTime;

public class LogUtils {

    private LogUtils() {
        // Don't instantiate.
    }

    /**
     * Enables remote and file logging for the specified time.
     * @param numberOfSeconds
     *   number of seconds from now until logging stops, 0 to disable
     */
    public static void enableLoggingForPeriod(Context context, int numberOfSeconds) {
        // The shared config object is updated in place by both calls and then handed back to
        // Log.configure, so remote and file logging always get the same time restriction.
        LoggerConfig config = Log.config;
        if (config != null) {
            TimeRestriction timeRestriction = getLoggingTimeRestriction(numberOfSeconds);
            config.updateRemoteLogging(getRemoteConfig(context, timeRestriction));
            config.updateFileLogging(getFileConfig(timeRestriction));
        }
        Log.configure(config);
    }

    /**
     * File logs are labelled with the cloud user's username, or with a placeholder text when the
     * SDK or the user is absent; the second value is a fixed lowercased name.
     */
    private static FileConfig getFileConfig(TimeRestriction timeRestriction) {
        User user = null;
        SystemManager systemManager = SystemManager.shared();
        if (systemManager != null) {
            user = systemManager.getCloud().getUser();
        }
        String userName = user != null ? user.getUsername() : "user is not logged in";
        return new FileConfig(userName, "SafeAndSound".toLowerCase(), timeRestriction);
    }

    private static TimeRestriction getLoggingTimeRestriction(int seconds) {
        // The end of logging is given as epoch millis: now = 1,000,000 ms and seconds = 60 gives
        // 1,060,000, while seconds = 0 gives the current instant. The false flag contrasts with
        // the beta path, which passes a null end time and true.
        long currentMillisPlusSeconds = DateTime.now().plusSeconds(seconds).getMillis();
        return new TimeRestriction(Long.valueOf(currentMillisPlusSeconds), false);
    }

    private static RemoteConfig getRemoteConfig(Context context, TimeRestriction timeRestriction) {
        // A link can switch logging on before the SDK has started (a new install opened from it).
        User user = SystemManager.shared() != null ? SystemManager.shared().getCloud().getUser() : null;
        return new RemoteConfig(
                user != null ? user.getUsername() : "user is not logged in",
                context.getPackageName(),
                SystemManager.getVersion(),
                BuildConfig.VERSION_NAME,
                BuildConfig.VERSION_CODE,
                context.getContentResolver(),
                timeRestriction);
    }

    /**
     * True when the username recorded in the current remote config differs from the cloud user's
     * username; with no remote config the recorded value is the empty string, so any non-empty
     * username counts as updated.
     */
    private static boolean isUserUpdated() {
        RemoteConfig remoteConfig = Log.config.getRemoteConfig();
        String email = remoteConfig != null ? remoteConfig.getUserEmail() : "";
        User user = SystemManager.shared().getCloud().getUser();
        return !email.equals(user.getUsername());
    }

    /**
     * Sets a zero-length period first, then turns remote and file logging off on the resulting
     * config and stores each returned config back in Log.config.
     */
    private static void stopExpiredLogging(Context context) {
        Log.i("************ (UISyncManager) Turning off remote logging. Time Expired. ******************");
        enableLoggingForPeriod(context, 0);
        Log.config = Log.config.disableRemoteLogging();
        Log.config = Log.config.disableFileLogging();
    }

    /**
     * Beta and always-on builds log with no end time. The config is rebuilt only when remote
     * logging is off or the user changed, so repeated calls for the same user keep the existing
     * config.
     */
    private static void updateBetaModeLoggingConfig(Context context, boolean isUserUpdated) {
        boolean isLoggingEnabled = Log.config.isRemoteLoggingEnabled();
        if (!isLoggingEnabled || (isLoggingEnabled && isUserUpdated)) {
            LoggerConfig config = Log.config;
            TimeRestriction timeRestriction = new TimeRestriction(null, true);
            config.updateRemoteLogging(getRemoteConfig(context, timeRestriction));
            config.updateFileLogging(getFileConfig(timeRestriction));
            Log.configure(config);
        }
    }

    public static void updateLoggingConfig(Context context) {
        // The user comparison is made before either branch changes Log.config.
        boolean isUserUpdated = isUserUpdated();
        if (AppConfig.APP_IS_BETA || AppConfig.LOGGING_ALWAYS_ON) {
            updateBetaModeLoggingConfig(context, isUserUpdated);
        } else {
            updateProductionLoggingConfig(context, isUserUpdated);
        }
    }

    private static void updateLoggingDuration(Context context, Date until) {
        // Gives the whole seconds left until the date, truncated: 90,500 ms left gives 90 seconds.
        Long numberOfMillis = until.getTime() - CalendarUtil.getCurrentDate().getTime();
        Long numberOfSeconds = numberOfMillis / 1000;
        enableLoggingForPeriod(context, numberOfSeconds.intValue());
        Log.i("************** (UISyncManager) Activated remote logging for " + numberOfSeconds + " seconds ****************");
    }

    /**
     * There are three outcomes from the user's log-until date. A past date while logging is on
     * stops logging. A future date while logging is off, or after a user change, restarts timed
     * logging for the remaining seconds. A missing date sets a zero-length period. A future date
     * for the same logged-in user, or a past date with logging already off, changes nothing.
     */
    private static void updateProductionLoggingConfig(Context context, boolean isUserUpdated) {
        boolean isLoggingEnabled = Log.config.isRemoteLoggingEnabled();
        User user = SystemManager.shared().getCloud().getUser();
        Date logUntilDate = user.getLogUntil();
        if (logUntilDate != null) {
            Date now = CalendarUtil.getCurrentDate();
            if (isLoggingEnabled && logUntilDate.before(now)) {
                stopExpiredLogging(context);
            } else if (!isLoggingEnabled || isUserUpdated) {
                if (logUntilDate.after(now)) {
                    updateLoggingDuration(context, logUntilDate);
                }
            }
        } else {
            enableLoggingForPeriod(context, 0);
        }
    }
}
