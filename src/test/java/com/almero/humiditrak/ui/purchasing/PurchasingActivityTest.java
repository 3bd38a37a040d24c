/*
 * Walks a store purchase against a local cloud server. For one vendor, the server is seeded with
 * two items, a shipping and a billing address, one payment profile, one shipping option and a 10%
 * tax rate. Opening the splash screen with a container id leads to the purchasing screen. There
 * the test picks the first item, sets the quantity to 2, checks the totals and address, and places
 * an order the server records as unpaid. It then turns a reorder profile on and off. Each UI check
 * polls with waitUntil, because every step waits on server replies.
 */
package com.almero.humiditrak.ui.purchasing;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.ui.AppStart;
import com.almero.humiditrak.ui.custom.BSHorizontalNumberPicker;
import com.almero.humiditrak.ui.splash.SplashActivity;
import com.ralrovo.Callback;
import com.ralrovo.SystemManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import standin.cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PurchasingActivityTest {
    /**
     * A random address per test instance, so createUser is never given one already in use.
     */
    private final String email = UUID.randomUUID() + "@example.com";

    /**
     * Returns an empty string while the view is absent, so polling conditions can run before the
     * order or reorder views exist.
     */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void buysAnItemUnpaidAndKeepsAReorderProfileOnTheServer() throws Exception {
        CloudServer.start();
        CloudServer.createUser(email, "secret123");
        // The container is created with no sensor serial.
        String containerId = CloudServer.addContainer(email, "Guitar", "{}", null);
        CloudServer.putVendorList("safeandsound", "storeitems", "[{\"id\":\"pack-49\",\"name\":\"49% pack\",\"description\":\"Two-way humidity\",\"price\":12.5},"
                + "{\"id\":\"pack-72\",\"name\":\"72% pack\",\"description\":\"For cigars\",\"price\":9.0}]");
        CloudServer.putVendorList("safeandsound", "addresses", "[{\"id\":\"a1\",\"type\":\"shipping\",\"name\":\"Ann Lee\",\"street\":\"1 Main St\",\"city\":\"Springfield\",\"state\":\"IL\",\"zip\":\"62701\"},"
                + "{\"id\":\"a2\",\"type\":\"billing\",\"name\":\"Ann Lee\",\"street\":\"1 Main St\",\"city\":\"Springfield\",\"state\":\"IL\",\"zip\":\"62701\"}]");
        CloudServer.putVendorList("safeandsound", "paymentprofiles", "[{\"id\":\"p1\",\"cardType\":\"Visa\",\"lastFour\":\"4242\"}]");
        CloudServer.putVendorList("safeandsound", "shippingoptions", "[{\"id\":\"s1\",\"name\":\"Ground\",\"price\":5.0}]");
        CloudServer.setTaxRate("safeandsound", 0.1);
        AppContext app = (AppContext) AppStart.newProcess(true);
        app.initializeFramework();
        boolean[] signedIn = {false};
        SystemManager.shared().getCloud().login(email, "secret123", new Callback() {
            @Override
            public void onSuccess() {
                signedIn[0] = true;
            }
        });
        AppStart.waitUntil(() -> signedIn[0]);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(app, SplashActivity.class).putExtra("containerId", containerId)).setup().get();
        Intent[] started = new Intent[1];
        // The splash may start other screens first. Polling goes on until a started intent targets
        // the purchasing screen, and each poll uses up one recorded intent.
        AppStart.waitUntil(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null
                && PurchasingActivity.class.getName().equals(started[0].getComponent().getClassName()));
        Intent purchasing = started[0];
        Activity store = Robolectric.buildActivity(PurchasingActivity.class, purchasing).setup().visible().get();
        RecyclerView items = store.findViewById(R.id.rv_store_items);
        // Three adapter entries: the two items sit at children 1 and 2, so position 0 holds
        // another row.
        AppStart.waitUntil(() -> items.getAdapter().getItemCount() == 3);
        // RecyclerView creates child views only during layout, so measure and layout must run
        // before getChildAt can return the rows.
        items.measure(0, 0);
        items.layout(0, 0, 480, 800);
        assertEquals("49% pack", ((TextView) items.getChildAt(1).findViewById(R.id.tv_item_name)).getText().toString());
        assertEquals("72% pack", ((TextView) items.getChildAt(2).findViewById(R.id.tv_item_name)).getText().toString());
        items.getChildAt(1).performClick();
        AppStart.waitUntil(() -> text(store, R.id.tv_total_and_tax).contains("Total"));

        ((BSHorizontalNumberPicker) store.findViewById(R.id.np_quantity)).setValue(2);
        // Worked total: 2 × 12.50 = 25.00, tax at 10% = 2.50, Ground shipping 5.00, giving 32.50.
        AppStart.waitUntil(() -> text(store, R.id.tv_total_and_tax).contains("$32.50"));
        assertTrue(text(store, R.id.tv_total_and_tax).contains("Tax $2.50"));
        assertTrue(text(store, R.id.tv_address).contains("1 Main St"));

        store.findViewById(R.id.fb_buy).performClick();
        // The unpaid message is formatted with an empty argument and trimmed, so its fixed opening
        // text can be matched whatever details follow.
        AppStart.waitUntil(() -> text(store, R.id.tv_order_result).startsWith(app.getString(R.string.purchasing_order_unpaid, "").trim()));
        assertEquals("unpaid", CloudServer.purchaseOrders("safeandsound").get(0).get("status").getAsString());

        store.findViewById(R.id.btn_setup_reorder_profile).performClick();
        // The first click sets up the profile. The status must equal the active message formatted
        // with 2, the same value as the quantity chosen above.
        AppStart.waitUntil(() -> text(store, R.id.tv_reorder_status).equals(app.getString(R.string.purchasing_reorder_active, 2)));
        // A second click on the same button must return the status to the no-profile message.
        store.findViewById(R.id.btn_setup_reorder_profile).performClick();
        AppStart.waitUntil(() -> text(store, R.id.tv_reorder_status).equals(app.getString(R.string.purchasing_reorder_none)));
    }
}
