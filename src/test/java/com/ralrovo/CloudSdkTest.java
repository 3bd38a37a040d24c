/*
 * Exercises the SDK's Cloud, ContainerManager and PagingController against the in-memory
 * CloudServer over real HTTP. Before each test the server is started, the SDK's started flag is
 * cleared by reflection and the app's framework initialization runs again. The same reset inside a
 * test checks what outlasts a restart. Asynchronous calls report through a Callback into an
 * AtomicReference, which waitFor fills by idling the Robolectric main looper.
 */
package com.ralrovo;

import android.os.Looper;

import com.almero.humiditrak.app.AppContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import standin.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CloudSdkTest {

    /**
     * Random for each instance because CloudServer keeps accounts in static maps for the whole
     * JVM, and a reused address would get 422 on sign-up.
     */
    private final String email = UUID.randomUUID() + "@example.com";

    @Before
    public void setUp() throws Exception {
        // The server must be running before the SDK initializes, since start() sets the
        // ralrovo.server.url system property; a second call keeps the running server and its port.
        CloudServer.start();
        restartProcess();
    }

    @After
    public void tearDown() {
        // Stops background sync so it does not go on calling the server after the test.
        SystemManager.shared().getCloud().getSyncManager().stop();
    }

    /** Drops the SDK's process state and starts it again as the app does. */
    private static void restartProcess() throws Exception {
        // There is no SystemManager yet on the first call in a JVM; otherwise the old instance's
        // sync is stopped before a new one is built.
        if (SystemManager.shared() != null) {
            SystemManager.shared().getCloud().getSyncManager().stop();
        }
        // The field is private to the nested SystemManagerTracker class, so it is reached by
        // reflection, and the name strings must match that class exactly.
        Field started = Class.forName("com.ralrovo.SystemManager$SystemManagerTracker").getDeclaredField("started");
        started.setAccessible(true);
        started.set(null, false);
        ((AppContext) RuntimeEnvironment.getApplication()).initializeFramework();
    }

    /** Runs the main looper until the result is in (at most 10 s). */
    private static Object waitFor(AtomicReference<Object> result) throws InterruptedException {
        // A null result means still waiting. After 10000 ms the loop ends and returns whatever is
        // there, possibly null, so a timeout fails as an assertion mismatch instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            // Callbacks posted to the main looper run only when the test idles it; the 10 ms sleep
            // gives background work time between idles.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    private static Callback into(AtomicReference<Object> result) {
        return new Callback() {
            @Override
            public void onSuccess() {
                // The tests compare against "ok", so on failure the Throwable shows in the
                // assertion message.
                result.set("ok");
            }

            @Override
            public void onFailure(Throwable throwable) {
                result.set(throwable);
            }
        };
    }

    private void signUpAndLogIn() throws InterruptedException {
        AtomicReference<Object> signUp = new AtomicReference<>();
        // The password "secret1" must match the login below; the server stores the sign-up body as
        // the account and checks Basic credentials against it.
        SystemManager.shared().getCloud().signUp(email, "secret1", "Ann", "Lee", null, false, into(signUp));
        assertEquals("ok", waitFor(signUp));
        AtomicReference<Object> login = new AtomicReference<>();
        SystemManager.shared().getCloud().login(email, "secret1", into(login));
        assertEquals("ok", waitFor(login));
    }

    @Test
    public void signInAndLogOutLastAcrossProcessRestart() throws Exception {
        signUpAndLogIn();

        // A new Cloud is taken from SystemManager after the restart, so the user it reports did
        // not come from the old instance's fields.
        restartProcess();
        Cloud cloud = SystemManager.shared().getCloud();
        assertEquals(email, cloud.getUser().getUsername());

        // logout is given a plain Callback and is not awaited; the restart that follows still
        // expects no user.
        cloud.logout(new Callback());
        restartProcess();
        assertNull(SystemManager.shared().getCloud().getUser());
    }

    @Test
    public void containersAndMetadataRoundTrip() throws Exception {
        signUpAndLogIn();
        // The container is seeded on the server only, and the sync below is what brings it into
        // the ContainerManager. The serial becomes a device object holding serialNumber.
        String seededId = CloudServer.addContainer(email, "Cello", "{\"BRAND\":\"Acme\",\"HTEMP\":30.5}", "SN-7");

        AtomicReference<Object> sync = new AtomicReference<>();
        SystemManager.shared().getCloud().getSyncManager().syncNow(into(sync));
        assertEquals("ok", waitFor(sync));
        Container seeded = SystemManager.shared().getContainerManager().getContainerById(seededId);
        assertEquals("Acme", seeded.getMetadataString("BRAND", null));
        assertEquals(30.5, seeded.getMetadataDouble("HTEMP", 0), 0.001);
        assertEquals("SN-7", seeded.getLinkedDeviceSerialNumber());

        ContainerManager containerManager = SystemManager.shared().getContainerManager();
        Container created = containerManager.createContainer();
        created.setName("Violin");
        created.setContainerType("case");
        AtomicReference<Object> save = new AtomicReference<>();
        containerManager.saveContainer(created, into(save));
        assertEquals("ok", waitFor(save));
        // setMetadata takes no callback, so the loop polls the server for up to 10 s until the
        // container record has a metadata key; restarting earlier could lose the upload.
        created.setMetadata(new JSONObject().put("LHMD", 0.4));
        long end = System.currentTimeMillis() + 10000;
        while (!CloudServer.getContainer(created.getIdentifier()).has("metadata") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }

        restartProcess();
        Container restored = SystemManager.shared().getContainerManager().getContainerById(created.getIdentifier());
        assertEquals("Violin", restored.getName());
        assertEquals(0.4, restored.getMetadataDouble("LHMD", 0), 0.001);
        // The server's copy is checked as well, so the value was really uploaded and is not only
        // held locally.
        assertEquals(0.4, CloudServer.getContainer(created.getIdentifier()).getAsJsonObject("metadata").get("LHMD").getAsDouble(), 0.001);
    }

    @Test
    public void pagingControllerReturnsStoredReadings() throws Exception {
        signUpAndLogIn();
        String id = CloudServer.addContainer(email, "Guitar", "{}", null);
        ISODateAdapter iso = new ISODateAdapter();
        long now = System.currentTimeMillis();
        // Readings are added oldest first: 3, 2 and 1 minutes ago at 23, 22 and 21 degrees, so
        // ingestion order matches date order. The last two by ingestion are therefore 22 then 21,
        // and the total is 3.
        for (int i = 3; i >= 1; i--) {
            CloudServer.addReading(id, "ambient", "{\"date\":\"" + iso.serializeToString(new Date(now - i * 60000L))
                    + "\",\"temperature\":" + (20 + i) + ",\"humidity\":50,\"source\":\"BLE\"}");
        }
        AtomicReference<Object> sync = new AtomicReference<>();
        SystemManager.shared().getCloud().getSyncManager().syncNow(into(sync));
        assertEquals("ok", waitFor(sync));
        Container container = SystemManager.shared().getContainerManager().getContainerById(id);

        AtomicReference<Object> result = new AtomicReference<>();
        // Null start and end leave all three readings in range. The limit of 2 caps the page, but
        // not totalRecords.
        container.getPagingController().getEnvData(null, null, 2, PagingController.PagingType.PAGING_TYPE_LAST_INGESTION,
                new PagingController.PagingCallback() {
                    @Override
                    public void onSuccess(PagingController.PagingResponse pagingResponse) {
                        result.set(pagingResponse);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        result.set(t);
                    }
                });
        PagingController.EnvironmentalPagingResponse page = (PagingController.EnvironmentalPagingResponse) waitFor(result);
        List<DataPoint.EnvironmentalDataPoint> samples = page.getEnvData();
        assertEquals(2, samples.size());
        assertEquals(22f, samples.get(0).getTemperature(), 0.001);
        assertEquals(3, page.getMetadata().getTotalRecords());
        assertEquals(PagingController.PagingType.PAGING_TYPE_LAST_INGESTION, page.getMetadata().getType());
        // The tag's last reading is expected to be the newest one, 21 degrees from one minute ago.
        assertEquals(21f, container.getTag().getLastEnvironmentalDataPoint().getTemperature(), 0.001);
        assertNotNull(container.getTag().getLastEnvironmentalDataPoint().getDate());
    }
}
