/*
 * Robolectric tests of app start. One starts the framework without an account and expects the
 * cloud to report a logged-out user. The other signs in, adds a container on CloudServer and runs
 * a launch sync, then starts the UI sync manager, checking the synced container's name and the
 * controller's synced state.
 */
package com.almero.humiditrak.app;

import com.ralrovo.Callback;
import com.ralrovo.Cloud;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.TestCloud;
import com.almero.humiditrak.ui.splash.SplashBrandingConfiguration;
import com.almero.humiditrak.utils.LaunchSyncHelper;
import com.almero.humiditrak.utils.LaunchSyncHelperCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    private AppContext app;

    /**
     * Stops the sync loops each test started, so they do not keep running into the next test.
     */
    @After
    public void tearDown() {
        TestCloud.stopSync(app);
    }

    @Test
    public void manifestApplicationStartsAndFrameworkRunsSignedOut() throws Exception {
        // app is assigned before startFramework, whose return value is ignored, so tearDown has
        // the instance to stop.
        app = (AppContext) RuntimeEnvironment.getApplication();
        TestCloud.startFramework();

        assertNotNull(app.getSystemManager());
        assertEquals(Cloud.UserState.USER_STATE_LOGGED_OUT, app.getSystemManager().getCloud().getUserStatus());
    }

    @Test
    public void signedInStartSyncsThenKeepsUiSyncRunning() throws Exception {
        app = TestCloud.startSignedIn("start@example.com");
        // The container is added after sign-in and before the launch sync, so the sync has it to
        // fetch; null is passed for its settings string.
        CloudServer.addContainer("start@example.com", "Cello", null, "SN-START");
        // Two flags, one for each asynchronous step awaited below.
        boolean[] done = new boolean[2];

        new LaunchSyncHelper(app).syncOnce(new LaunchSyncHelperCallback() {
            @Override
            public void syncCompleted() {
                done[0] = true;
            }

            @Override
            public void syncFailed(Throwable throwable) {
            }
        });
        // Waits for the launch sync before reading containers; index 0 is the one container this
        // account has.
        TestCloud.await(() -> done[0]);
        assertEquals("Cello", SystemManager.shared().getContainerManager().getContainers().get(0).getName());

        SplashBrandingConfiguration splash = app.getApplicationComponent().provideBrandingManager()
                .getBrandingConfiguration().getSplashBrandingConfiguration();
        // Marks the framework as synced before the UI sync manager starts, matching the launch
        // sync that just finished.
        splash.setFrameworkSynced(true);
        app.initializeUISyncManager(splash, new Callback() {
            @Override
            public void onSuccess() {
                done[1] = true;
            }
        });
        TestCloud.await(() -> done[1]);
        assertTrue(app.getSyncController().isSynced());
    }
}
