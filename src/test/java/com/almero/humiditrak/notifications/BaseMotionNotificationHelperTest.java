/*
 * Robolectric test that an activity reading marked as moving, on a container with isMotionEnabled
 * set, raises exactly one local Android notification. The notification's text names the container,
 * and its tap intent opens InstrumentTabsActivity for that container.
 */
package com.almero.humiditrak.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ralrovo.Callback;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.TestCloud;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.instrument_tabs.InstrumentTabsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseMotionNotificationHelperTest {

    private AppContext app;

    @After
    public void tearDown() {
        TestCloud.stopSync(app);
    }

    @Test
    public void motionReadingRaisesNotificationThatOpensTheContainer() throws Exception {
        app = TestCloud.startSignedIn("motion@example.com");
        String id = CloudServer.addContainer("motion@example.com", "Bass", "{\"isMotionEnabled\":true}", "SN-MOVE");
        // Two flags: the first for the UI sync start, the second for the sync after the reading.
        boolean[] done = new boolean[2];
        app.initializeUISyncManager(app.getApplicationComponent().provideBrandingManager()
                .getBrandingConfiguration().getSplashBrandingConfiguration(), new Callback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        // The UI sync is started before the reading is added, so the later sync is the one that
        // sees it.
        TestCloud.await(() -> done[0]);

        // The activity reading is dated 30 seconds ago with moving set to true.
        CloudServer.addReading(id, "activity", "{\"date\":\"" + TestCloud.isoSecondsAgo(30) + "\",\"moving\":true}");
        SystemManager.shared().getCloud().getSyncManager().syncNow(new Callback() {
            @Override
            public void onSuccess() {
                done[1] = true;
            }
        });
        TestCloud.await(() -> done[1]);

        // Robolectric's NotificationManager shadow lists every notification the app has posted.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Bass detected motion", shadowOf(shown.get(0)).getContentText().toString());
        // The shadow of the content PendingIntent exposes the Intent it was built with, which is
        // the Intent a tap would fire.
        Intent opened = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(InstrumentTabsActivity.class.getName(), opened.getComponent().getClassName());
        // The container_id extra must equal the id CloudServer returned for the container.
        assertEquals(id, opened.getStringExtra("container_id"));
    }
}
