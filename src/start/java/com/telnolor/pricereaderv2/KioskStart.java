/*
 * Runs the app as a headless kiosk inside a JUnit test. The TestApp rule starts the stub server,
 * and the activity to start is taken from the package's launch intent. Each code is replayed as a
 * scan. After each scan it waits until no progress dialog is showing and either a new dialog or a
 * result layout is up. It then prints the visible texts and writes a PNG of the window, with any
 * new dialog drawn centred on top.
 */
package com.telnolor.pricereaderv2;

import static com.telnolor.pricereaderv2.TestApp.network;
import static com.telnolor.pricereaderv2.TestApp.scan;
import static com.telnolor.pricereaderv2.TestApp.visibleTexts;
import static com.telnolor.pricereaderv2.TestApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.telnolor.pricereaderv2.activities.FullscreenActivity;
import com.telnolor.pricereaderv2.utils.IpDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The program's start, apart from the tests: the stub server, and the kiosk's screen under
 * Robolectric from the manifest's launcher intent. With Wi-Fi connected it types the stub's
 * address into the IP dialog, then scans each code of -Dcodes and after each prints what the
 * screen shows and saves a screenshot under target/screens/ (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KioskStart {
    @Rule
    public final TestApp app = new TestApp();

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Taking the class from the launch intent starts whichever activity the manifest launches,
        // rather than a fixed class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Wi-Fi must read as connected before accept, otherwise the address is stored but a
        // no-network message shows instead of loading.
        network(screen, ConnectivityManager.TYPE_WIFI, true);
        // Idling runs the pending fragment transaction, so the IP dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        IpDialog ipDialog = (IpDialog) screen.getFragmentManager().findFragmentByTag("ip");
        ipDialog.editText.setText(app.address());
        ipDialog.accept.performClick();
        // Waits for the adverts as the sign that loading reached the server.
        waitFor(() -> FullscreenActivity.adverts != null);

        File screens = new File("target/screens");
        screens.mkdirs();
        // An empty or missing property splits into a single empty code.
        String[] codes = System.getProperty("codes", "").split(",");
        for (int i = 0; i < codes.length; i++) {
            // The dialog already showing before this scan, kept so a new one can be told apart.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            scan(screen, codes[i]);
            waitFor(() -> {
                AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
                // A showing ProgressDialog means a request is still running; the scan is done when
                // a new dialog appears or a result layout is visible.
                return !(last instanceof ProgressDialog && last.isShowing()) && (last != before
                        || screen.findViewById(R.id.productLayout).isShown()
                        || screen.findViewById(R.id.customerLayout).isShown());
            });
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // A dialog counts only if it is new since the scan and is still showing.
            boolean dialogShows = dialog != before && dialog.isShowing();
            List<String> texts = visibleTexts(screen.getWindow().getDecorView());
            if (dialogShows)
                texts.addAll(visibleTexts(dialog.getWindow().getDecorView()));
            System.out.println(codes[i] + ": " + String.join(" | ", texts));

            View root = screen.getWindow().getDecorView();
            // The window is drawn into an ARGB bitmap of its own size; native graphics mode makes
            // Robolectric render real pixels.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shot);
            root.draw(canvas);
            if (dialogShows) {
                View dialogRoot = dialog.getWindow().getDecorView();
                // A dialog has its own window, so its view is drawn separately and shifted by half
                // the size difference: a 600-wide dialog on a 1280-wide screen moves 340 pixels
                // right.
                canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
                dialogRoot.draw(canvas);
            }
            // Files are numbered from 1 in scan order, for example 1-7460001000011.png.
            File file = new File(screens, (i + 1) + "-" + codes[i] + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: " + file);
        }
    }
}
