/*
 * Tests the instrument list for a new user who already has two containers on a local cloud server,
 * each with one cloud reading. Setup logs in, syncs so the container manager holds both
 * containers, and then shows the activity. Tests read rows by walking the view tree for a text
 * view id. Menu tests click an item and take the intent it started from Robolectric's record.
 * settle replaces fixed waits: it idles the main looper in 100 ms steps until a flag is set or 40
 * rounds pass, and it never fails.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.BaseConfig;
import com.almero.humiditrak.app.ui.my_instruments.MyInstrumentActivity;
import com.almero.humiditrak.ui.instrument_tabs.InstrumentTabsActivity;
import com.almero.humiditrak.ui.intro.IntroViewActivity;
import com.almero.humiditrak.ui.learn_more.LearnMoreActivity;
import com.almero.humiditrak.ui.my_account.MyAccountActivity;
import com.almero.humiditrak.ui.web.WebViewActivity;
import com.ralrovo.Callback;
import com.ralrovo.Cloud;
import com.ralrovo.SystemManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyInstrumentListTest {

    /**
     * Static so it keeps counting across setups, giving each test a distinct address (list1,
     * list2, …).
     */
    private static int accounts;
    private String email;
    private MyInstrumentActivity activity;

    @Before
    public void signInWithTwoContainers() throws Exception {
        CloudServer.start();
        email = "list" + (++accounts) + "@test.example";
        CloudServer.createUser(email, "secret1");
        addContainer("Cello", "SN-L1", 45, 20);
        addContainer("Guitar", "SN-L2", 58, 25);
        // Fahrenheit is set before the framework starts, so the 20 and 25 degree readings first
        // show as 68°F and 77°F.
        BaseConfig.in_celsius = false;
        ((AppContext) RuntimeEnvironment.getApplication()).initializeFramework();
        AtomicBoolean done = new AtomicBoolean();
        SystemManager.shared().getCloud().login(email, "secret1", new Callback() {
            @Override
            public void onSuccess() {
                done.set(true);
            }
        });
        // Login must finish before the sync, because the sync pulls this account's containers.
        settle(done);
        sync();
        activity = Robolectric.buildActivity(MyInstrumentActivity.class).setup().visible().get();
        settle(null);
    }

    /**
     * Runs one sync through the sync manager and waits for its success callback, or for all 40
     * rounds if the callback never comes.
     */
    private static void sync() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        SystemManager.shared().getCloud().getSyncManager().syncNow(new Callback() {
            @Override
            public void onSuccess() {
                done.set(true);
            }
        });
        settle(done);
    }

    private void addContainer(String name, String serial, int humidity, int temperature) {
        // Reading dates are written in UTC in ISO-8601 form with milliseconds, stamped with the
        // current time.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String id = CloudServer.addContainer(email, name, "{}", serial);
        CloudServer.addReading(id, "ambient", "{\"date\":\"" + iso.format(new Date()) + "\",\"temperature\":" + temperature
                + ",\"humidity\":" + humidity + ",\"source\":\"CLOUD\"}");
    }

    /**
     * With a flag, it stops as soon as the flag is set. With null, it runs all 40 rounds, which is
     * 4 s of looper time. It never fails on timeout, so a stuck step shows up as a failing
     * assertion afterwards.
     */
    private static void settle(AtomicBoolean done) throws InterruptedException {
        for (int i = 0; i < 40 && (done == null || !done.get()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first walk that collects the text of every view with the id in child order, so rows
     * come back top to bottom.
     */
    private static List<String> texts(View view, int id) {
        List<String> result = new ArrayList<>();
        if (view.getId() == id) {
            result.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return result;
    }

    private List<String> rows(int id) {
        return texts(activity.getWindow().getDecorView(), id);
    }

    /**
     * Returns the next started intent, or null when the item started nothing; logout, for example,
     * opens a dialog instead.
     */
    private Intent clickMenu(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle(null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listsBothContainersWithTheirValues() {
        assertEquals(List.of("Cello", "Guitar"), rows(R.id.tv_container_name));
        assertEquals(List.of("45%", "58%"), rows(R.id.tv_humidity));
        assertEquals(List.of("68°F", "77°F"), rows(R.id.tv_temperature));

        ListView list = activity.findViewById(R.id.lv_instrument_list);
        // Position 1 is the second row. Its intent must carry the identifier of the second
        // container in the manager's list.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InstrumentTabsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(SystemManager.shared().getContainerManager().getContainers().get(1).getIdentifier(), intent.getStringExtra("container_id"));
    }

    @Test
    public void containerAddedOnServerAppearsAfterSync() throws Exception {
        addContainer("Violin", "SN-L3", 50, 21);
        sync();
        settle(null);
        assertEquals(List.of("Cello", "Guitar", "Violin"), rows(R.id.tv_container_name));
    }

    @Test
    public void bluetoothTurnedOffRefreshesTheList() throws Exception {
        // The rename is local only, so the new name can appear only if the broadcast makes the
        // list redraw from the container manager.
        SystemManager.shared().getContainerManager().getContainers().get(0).setName("Viola");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        settle(null);
        assertEquals(List.of("Viola", "Guitar"), rows(R.id.tv_container_name));
    }

    @Test
    public void unitsItemFlipsTheTemperatures() throws Exception {
        // Each Units click toggles the scale: the first switches to Celsius (20°C, 25°C), the
        // second switches back.
        clickMenu(R.id.ll_menu_units);
        assertEquals(List.of("20°C", "25°C"), rows(R.id.tv_temperature));
        clickMenu(R.id.ll_menu_units);
        assertEquals(List.of("68°F", "77°F"), rows(R.id.tv_temperature));
    }

    @Test
    public void faqOpensTheWebPageScreen() throws Exception {
        Intent intent = clickMenu(R.id.ll_menu_faq);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://help.example/faq", shadowOf(web).getLastLoadedUrl());

        // With activity checking on, starting an intent that no registered activity handles
        // throws. The mailto link must be consumed and the loaded page must stay the FAQ.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:help@example.com"));
        assertEquals("https://help.example/faq", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void confirmedLogoutReturnsToTheIntroScreen() throws Exception {
        // Logout asks for confirmation first. The confirm button signs the user out and opens the
        // intro screen.
        clickMenu(R.id.ll_menu_logout);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        settle(null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IntroViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Cloud.UserState.USER_STATE_LOGGED_OUT, SystemManager.shared().getCloud().getUserStatus());
    }

    @Test
    public void myAccountAndLearnMoreLoadTheirPages() throws Exception {
        Intent intent = clickMenu(R.id.ll_menu_account);
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        settle(null);
        String accountUrl = shadowOf((WebView) account.findViewById(R.id.wv_my_account)).getLastLoadedUrl();
        // Only the prefix and suffix of the account URL are checked; the middle is left unchecked.
        assertTrue(accountUrl, accountUrl.startsWith("http://learning.example/index/") && accountUrl.endsWith("&code=BLU"));

        intent = clickMenu(R.id.ll_menu_care);
        LearnMoreActivity learnMore = Robolectric.buildActivity(LearnMoreActivity.class, intent).setup().get();
        settle(null);
        String learnUrl = shadowOf((WebView) learnMore.findViewById(R.id.wv_learn_more)).getLastLoadedUrl();
        assertTrue(learnUrl, learnUrl.startsWith("https://app.example/learn/"));
    }
}
