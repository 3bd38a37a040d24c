package com.almero.humiditrak.ui;

import com.ralrovo.Callback;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.TestCloud;
import com.almero.humiditrak.app.AppContext;

import standin.cloud.CloudServer;

/**
 * A signed-in account with one synced container "Violin" (sensor SN-1, a reading of 21.5 °C / 48 % ten minutes
 * ago) on the stand-in cloud; background sync is stopped.
 */
public final class SignedInContainer {

    private SignedInContainer() {
    }

    public static String create(String email) throws Exception {
        CloudServer.start();
        String id = CloudServer.addContainer(email, "Violin", "{}", "SN-1");
        CloudServer.addReading(id, "ambient", "{\"date\":\"" + TestCloud.isoSecondsAgo(600)
                + "\",\"temperature\":21.5,\"humidity\":48,\"source\":\"BLE\"}");
        AppContext app = TestCloud.startSignedIn(email);
        TestCloud.stopSync(app);
        boolean[] synced = {false};
        SystemManager.shared().getCloud().getSyncManager().syncNow(new Callback() {
            @Override
            public void onSuccess() {
                synced[0] = true;
            }
        });
        TestCloud.await(() -> synced[0]);
        return id;
    }
}
