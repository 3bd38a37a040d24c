// Stand-in for the phone: starts the stand-in cloud server, then launches the manifest's launcher activity under
// Robolectric as Android would, follows every activity the app starts, and saves a PNG of each screen it reaches.
// Run it with the README's start command; -Dstart.account=email:password signs that account in first, -Dstart.link=URL
// opens the app with that link instead of from the launcher.

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StartHost.startServer(System.getProperty("start.account", ""));
        android.app.Application app = RuntimeEnvironment.getApplication();
        String link = System.getProperty("start.link", "");
        Intent launch = (link.isEmpty() ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : StartHost.openedWith(link)).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        Intent intent = new Intent(launch).setClassName(app, launchers.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int screens = Integer.getInteger("start.screens", 4);
        for (int n = 1; intent != null && n <= screens; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup().visible();
            Intent next = settle(app, controller.get());
            File png = save(controller.get(), n);
            System.out.println("START screen " + n + ": " + cls.getName() + " -> " + png);
            intent = next;
        }
    }

    /**
     * Lets the main looper and the app's background threads run until the app starts another activity. The person
     * answers a dialog with its button; a system screen the app asks for (no component) answers RESULT_OK,
     * permissions asked for are allowed.
     */
    private static Intent settle(android.app.Application app, Activity current) throws Exception {
        long until = System.currentTimeMillis() + Long.getLong("start.wait", 15000);
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            if (next != null) {
                System.out.println("START system screen " + next.getAction() + " answers OK");
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    shadowOf(app).grantPermissions(next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
                }
                if (Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS.equals(next.getAction())) {
                    shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                            .setIgnoringBatteryOptimizations(app.getPackageName(), true);
                }
                shadowOf(current).receiveResult(next, Activity.RESULT_OK, null);
            }
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("START dialog on " + current.getClass().getSimpleName() + ": pressing "
                        + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Robolectric ran the views' animations already; a first real draw would start them again from frame one. */
    private static void settleAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                settleAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static File save(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        settleAnimations(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("start.dir", "target/start"), n + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out.getAbsoluteFile();
    }
}
