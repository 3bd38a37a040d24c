/*
 * Decides from a container's newest motion reading whether to announce it. The date of the last
 * announced reading is kept in that container's metadata, so each container has its own spacing.
 * Subclasses supply only that spacing, through getTimeLimit.
 */
package com.almero.humiditrak.notifications;

import android.content.res.Resources;

import com.ralrovo.Container;
import com.ralrovo.database.Tag;
import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.utils.CalendarUtil;
import com.almero.humiditrak.utils.DateFormat;
import com.almero.humiditrak.utils.MetadataUtils;
import com.almero.humiditrak.utils.NotificationUtils;

import java.util.Date;

/**
 * Raises a local "<name> detected motion" notification for a container with motion alerts on,
 * when its newest motion reading is more than the flavor's time limit after the last one announced.
 */
public abstract class BaseMotionNotificationHelper {

    /**
     * This is the metadata key of the stored date; it is read with
     * LAST_IMPACT_NOTIFICATION_DATE_FORMAT.
     */
    private static final String KEY_LAST_MOTION_NOTIFICATION_DATE = "lastMotionNotificationDate";

    protected final Resources resources;
    protected final Container container;

    public BaseMotionNotificationHelper(Resources resources, Container container) {
        this.resources = resources;
        this.container = container;
    }

    /**
     * Milliseconds that must pass between two announced motion readings.
     */
    public abstract int getTimeLimit();

    public void checkAndSendNotification() {
        Tag tag = container.getTag();
        if (!MetadataUtils.isMotionEnabled(container) || tag == null || tag.getLastMovingDataPoint() == null
                || !tag.getLastMovingDataPoint().isMoving()) {
            return;
        }
        Date motionDate = tag.getLastMovingDataPoint().getDate();
        Date lastNotified = CalendarUtil.getDateByFormat(
                container.getMetadataString(KEY_LAST_MOTION_NOTIFICATION_DATE, null),
                DateFormat.LAST_IMPACT_NOTIFICATION_DATE_FORMAT);
        // A null lastNotified counts as never announced. The comparison is strict: with a 60000 ms
        // limit and a last announcement at 10:00:00, motion at 10:01:00 gives exactly 60000 and
        // nothing is sent, while motion at 10:01:01 gives 61000 and is sent. A reading older than
        // the stored one gives a negative difference and is skipped.
        if (lastNotified == null || motionDate.getTime() - lastNotified.getTime() > getTimeLimit()) {
            // The reading's own date is stored rather than the current time, so the spacing is
            // measured between readings.
            MetadataUtils.saveImpactNotificationDate(container, KEY_LAST_MOTION_NOTIFICATION_DATE, motionDate);
            AppContext.showLocalNotification(resources.getString(R.string.app_name),
                    resources.getString(R.string.motion_detected_notification,
                            NotificationUtils.fixName(resources, container.getName())));
        }
    }
}
