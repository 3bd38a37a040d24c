package com.almero.humiditrak.ui.my_instruments;

import android.app.AlertDialog;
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
public class ListTmp2Test {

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
        BaseConfig.in_celsius = false;
        ((AppContext) RuntimeEnvironment.getApplication()).initializeFramework();
        AtomicBoolean done = new AtomicBoolean();
        SystemManager.shared().getCloud().login(email, "secret1", new Callback() {
            @Override
            public void onSuccess() {
                done.set(true);
            }
        });
        settle(done);
        sync();
        activity = Robolectric.buildActivity(MyInstrumentActivity.class).setup().visible().get();
        settle(null);
    }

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
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String id = CloudServer.addContainer(email, name, "{}", serial);
        CloudServer.addReading(id, "ambient", "{\"date\":\"" + iso.format(new Date()) + "\",\"temperature\":" + temperature
                + ",\"humidity\":" + humidity + ",\"source\":\"CLOUD\"}");
    }

    private static void settle(AtomicBoolean done) throws InterruptedException {
        for (int i = 0; i < 40 && (done == null || !done.get()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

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

    private Intent clickMenu(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle(null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tmp() throws Exception {
        androidx.drawerlayout.widget.DrawerLayout dl = activity.findViewById(R.id.dl_main);
        java.util.concurrent.atomic.AtomicInteger state = new java.util.concurrent.atomic.AtomicInteger(-1);
        dl.addDrawerListener(new androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
            @Override public void onDrawerStateChanged(int s) { state.set(s); }
        });
        activity.findViewById(com.ralrovo.safesound.R.id.toolbarLeftImageView).performClick();
        assertEquals(androidx.drawerlayout.widget.DrawerLayout.STATE_SETTLING, state.get());
        settle(null);
        Intent intent = clickMenu(R.id.ll_menu_whats_new);
        Robolectric.buildActivity(com.almero.humiditrak.ui.activity.WhatsNewActivity.class, intent).setup().get();
        intent = clickMenu(R.id.ll_menu_shop);
        assertEquals(com.almero.humiditrak.ui.shop.ShopActivity.class.getName(), intent.getComponent().getClassName());
        activity.findViewById(R.id.toolbarRightImageView).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_sensor).getVisibility());
        activity.findViewById(R.id.btn_retry).performClick();
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.almero.humiditrak.ui.link_sensor.LinkSensorActivity.class.getName(), intent.getComponent().getClassName());
    }
}
