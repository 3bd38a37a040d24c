/*
 * Starts InstrumentTabsActivity for a synced container, as a notification tap in a fresh process
 * would, then follows the toolbar gear to the details settings screen and its humidity alerts row.
 * start launches an activity through its full lifecycle, and text reads a TextView. Screens opened
 * by clicks are started by hand from the intent that AppStart.nextStarted returns.
 */
package com.almero.humiditrak.ui.instrument_tabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.BaseConfig;
import com.almero.humiditrak.ui.AppStart;
import com.almero.humiditrak.ui.SignedInContainer;
import com.almero.humiditrak.ui.instrument_settings.InstrumentDetailsSettingsActivity;
import com.almero.humiditrak.ui.instrument_settings_page.InstrumentSettingsPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstrumentTabsActivityTest {

    private static Activity start(Class<? extends Activity> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void restoreUnits() {
        // Resets units to Fahrenheit, because the test switches them to Celsius.
        BaseConfig.in_celsius = false;
    }

    @Test
    public void notificationTapInAFreshProcessShowsTheSummaryAndTheGearLeadsToTheAlertPages() throws Exception {
        String id = SignedInContainer.create(UUID.randomUUID() + "@example.com");
        BaseConfig.in_celsius = true;
        AppStart.newProcess(true);

        Activity tabs = start(InstrumentTabsActivity.class,
                InstrumentTabsActivity.newInstance(RuntimeEnvironment.getApplication(), id));
        // Waits until the summary shows the 48 % reading created by SignedInContainer; the view
        // may not exist until the summary tab has been built.
        AppStart.waitUntil(() -> tabs.findViewById(R.id.tv_humidity_value) != null && "48%".equals(text(tabs, R.id.tv_humidity_value)));
        assertEquals("Violin", text(tabs, com.ralrovo.safesound.R.id.toolbarTitleTextView));
        // The tab bar must hold exactly three tabs.
        assertEquals(3, ((ViewGroup) tabs.findViewById(R.id.ll_tabs)).getChildCount());
        // The 21.5 °C reading is shown rounded to 22°C.
        assertEquals("22°C", text(tabs, R.id.tv_temperature_value));

        tabs.findViewById(R.id.toolbarRightImageView).performClick();
        // The gear click only records an intent, so the settings activity is built from it here
        // and the looper is idled before its rows are read.
        Activity settings = start(InstrumentDetailsSettingsActivity.class,
                AppStart.nextStarted(InstrumentDetailsSettingsActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = settings.findViewById(R.id.ll_settings_container);
        // Row 1 is the humidity alerts entry; clicking it must open the settings page for this
        // container with view type humidityAlertView.
        assertEquals("Humidity alerts", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_field_text_label)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.ll_menu_item).performClick();
        Intent page = AppStart.nextStarted(InstrumentSettingsPageActivity.class);
        assertEquals(id, page.getStringExtra("container_id"));
        assertEquals("humidityAlertView", page.getStringExtra("view_type_intent_token"));
    }
}
