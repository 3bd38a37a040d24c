/*
 * Runs a full sensor-linking flow against a local cloud server under Robolectric. The test signs
 * in, puts a fake sensor in range, walks from the instrument list through the linking wizard into
 * the details form, then fills the form and saves it. Robolectric only records the activities the
 * app starts, so each screen is built by hand from the recorded intent. The helpers idle the main
 * looper after each click and poll with waitUntil while background network work finishes.
 */
package com.almero.humiditrak.ui.link_sensor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.ralrovo.Callback;
import com.ralrovo.Container;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.ui.my_instruments.MyInstrumentActivity;

import io.ralrovo.sulley.sensor.Sensor;
import io.ralrovo.sulley.sensor.SensorScanner;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinkSensorTest {

    /**
     * Polls for up to 15 seconds. Each round advances the main looper by 200 ms of simulated time
     * and sleeps 20 ms of real time so background threads can deliver their results. Fails with
     * "timed out" once the deadline passes.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /**
     * Idling after the click runs any work the click posted, so callers can inspect dialogs or
     * started intents right away.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the activity named by the intent's component class, so an intent the app fired can be
     * run through setup and made visible.
     */
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    private static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda pass the polled intent back. Each poll takes one
        // entry off the application's record of started activities.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Returns the value field of the row whose label matches: the editable one if the row has it,
     * otherwise the plain text view. A missing label fails the test.
     */
    private static View row(Activity details, String label) {
        ViewGroup rows = details.findViewById(R.id.rv_details);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView rowLabel = rows.getChildAt(i).findViewById(R.id.tv_field_text_label);
            if (label.contentEquals(rowLabel.getText())) {
                View value = rows.getChildAt(i).findViewById(R.id.et_field_text_value);
                return value != null ? value : rows.getChildAt(i).findViewById(R.id.tv_field_text_value);
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * Opens the brand wheel popup from the Brand row, turns it to the given position and confirms
     * with Done.
     */
    private static void pickBrand(Activity details, int index) {
        click(row(details, "Brand"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) popup.getContentView().findViewById(R.id.ctm_wv_data)).setCurrentItem(index);
        click(popup.getContentView().findViewById(R.id.tv_done));
    }

    @Test
    public void linksAFoundSensorFromTheListAndSavesTheDetails() throws Exception {
        CloudServer.start();
        CloudServer.createUser("link@test.example", "secret");
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        app.initSystemManger();
        boolean[] signedIn = {false};
        SystemManager.shared().getCloud().login("link@test.example", "secret", new Callback() {
            @Override
            public void onSuccess() {
                signedIn[0] = true;
            }
        });
        waitUntil(() -> signedIn[0]);
        SensorScanner.setNear(new Sensor("SN-LINK-1", 4));

        Activity list = start(new Intent(app, MyInstrumentActivity.class));
        click(list.findViewById(R.id.toolbarRightImageView));
        click(list.findViewById(R.id.btn_retry));
        Activity wizard = start(nextStarted());
        click(wizard.findViewById(R.id.fb_lets_go));
        click(wizard.findViewById(R.id.btn_next));
        // The second wizard step appears asynchronously. Waiting for its sub text stops the next
        // click from landing early.
        waitUntil(() -> wizard.findViewById(R.id.tv_sub_text) != null);
        click(wizard.findViewById(R.id.btn_next));
        Intent detailsIntent = shadowOf(wizard).getNextStartedActivityForResult().intent;
        String id = detailsIntent.getStringExtra("container_id");
        // Linking is done before the details screen opens, so the container the intent names
        // already carries the sensor's serial.
        assertEquals("SN-LINK-1", SystemManager.shared().getContainerManager().getContainerById(id).getLinkedDeviceSerialNumber());

        Activity details = start(detailsIntent);
        View done = details.findViewById(R.id.btn_done);
        assertFalse(done.isEnabled());
        ((EditText) row(details, "Guitar Name")).setText("Blue Strat");
        assertTrue(done.isEnabled());

        List<String> brands = app.getApplicationComponent().provideBrandingManager().getBrandingConfiguration().getBrandNames();
        // The test expects the wheel in sorted order, so position 0 shows the alphabetically first
        // brand name.
        Collections.sort(brands);
        pickBrand(details, 0);
        assertEquals(brands.get(0), ((TextView) row(details, "Brand")).getText().toString());
        // Position brands.size() is one past the last brand name. Choosing it opens a dialog for
        // entering a custom brand.
        pickBrand(details, brands.size());
        AlertDialog custom = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.edit1)).setText("Workshop 7");
        click(custom.getButton(DialogInterface.BUTTON_POSITIVE));

        click(row(details, "Purchase Date"));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is saved as month 5 in the metadata text.
        date.updateDate(2024, 4, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));

        click(done);
        // The screen finishes only after saving, so the server reads below see the new values.
        waitUntil(details::isFinishing);
        JsonObject saved = CloudServer.getContainer(id);
        assertEquals("Blue Strat", saved.get("name").getAsString());
        JsonObject metadata = saved.getAsJsonObject("metadata");
        assertEquals("Workshop 7", metadata.get("BRAND").getAsString());
        assertEquals("5/1/2024", metadata.get("PURCHASE").getAsString());
        assertEquals("Blue Strat", metadata.get("GUITAR_NAME").getAsString());
        Container container = SystemManager.shared().getContainerManager().getContainerById(id);
        assertEquals("Blue Strat", container.getName());
    }
}
