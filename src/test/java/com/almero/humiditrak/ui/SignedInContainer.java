package com.almero.humiditrak.ui;

import com.ralrovo.Callback;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.app.AppContext;

import org.robolectric.RuntimeEnvironment;

import standin.cloud.CloudServer;

/**
 * An account signed in on the stand-in cloud with one synced container "Violin" (sensor SN-1, one reading).
 */
public final class SignedInContainer {

    private SignedInContainer() {
    }

    public static String create(String email) throws Exception {
        CloudServer.start();
        CloudServer.createUser(email, "secret");
        String id = CloudServer.addContainer(email, "Violin", "{}", "SN-1");
        CloudServer.addReading(id, "ambient",
                "{\"date\":\"2024-05-01T10:00:00.000Z\",\"temperature\":21.5,\"humidity\":48,\"source\":\"BLE\"}");
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        app.initSystemManger();
        boolean[] synced = {false};
        SystemManager.shared().getCloud().login(email, "secret", new Callback() {
            @Override
            public void onSuccess() {
                SystemManager.shared().getCloud().getSyncManager().syncNow(new Callback() {
                    @Override
                    public void onSuccess() {
                        synced[0] = true;
                    }
                });
            }
        });
        AppStart.waitUntil(() -> synced[0]);
        return id;
    }
}
