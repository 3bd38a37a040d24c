// Stand-in for the host's part of a start: the stand-in cloud and Branch link service on 127.0.0.1, when asked an account
// that the app finds signed in (as after an earlier run), with two instruments holding a day of readings, and a link that
// the phone opens the app with.

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.almero.humiditrak.app.AppContext;
import com.ralrovo.Callback;
import com.ralrovo.SystemManager;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.branch.LinkService;
import standin.cloud.CloudServer;

import static org.robolectric.Shadows.shadowOf;

final class StartHost {

    private StartHost() {
    }

    /** account: "" for a new install, or "email:password" to start signed in to that (new) account. */
    static void startServer(String account) throws Exception {
        System.out.println("START cloud stand-in at " + CloudServer.start());
        System.out.println("START Branch link stand-in at " + LinkService.baseUrl());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        if (account.isEmpty()) {
            return;
        }
        String email = account.substring(0, account.indexOf(':'));
        String password = account.substring(account.indexOf(':') + 1);
        CloudServer.createUser(email, password);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String[][] instruments = {{"Cello", "SN-100", "45"}, {"Guitar", "SN-200", "58"}};
        for (String[] instrument : instruments) {
            String id = CloudServer.addContainer(email, instrument[0], "{\"BRAND\":\"Northwind\"}", instrument[1]);
            long now = System.currentTimeMillis();
            for (int hour = 24; hour >= 0; hour--) {
                String date = iso.format(new Date(now - hour * 3600_000L));
                CloudServer.addReading(id, "ambient", "{\"date\":\"" + date + "\",\"temperature\":" + (20 + hour % 4)
                        + ",\"humidity\":" + instrument[2] + ",\"source\":\"CLOUD\"}");
            }
        }
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        app.initializeFramework();
        AtomicBoolean done = new AtomicBoolean();
        SystemManager.shared().getCloud().login(email, password, new Callback() {
            @Override
            public void onSuccess() {
                done.set(true);
            }

            @Override
            public void onFailure(Throwable throwable) {
                throw new IllegalStateException("sign in failed", throwable);
            }
        });
        long until = System.currentTimeMillis() + 10000;
        while (!done.get() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        System.out.println("START signed in as " + email);
    }

    /** The phone opening a link: its query parameters are its data, registered with the stand-in link service. */
    static Intent openedWith(String link) {
        Uri uri = Uri.parse(link);
        Map<String, String> data = new HashMap<>();
        for (String field : uri.getEncodedQuery() != null ? uri.getEncodedQuery().split("&") : new String[0]) {
            data.put(Uri.decode(field.split("=", 2)[0]), Uri.decode(field.substring(field.indexOf('=') + 1)));
        }
        LinkService.register(link, data);
        System.out.println("START link " + link + " with data " + data);
        return new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE);
    }
}
