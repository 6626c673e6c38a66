/*
 * Runs the app's update check against a local HTTP server bound to the host, port and path of the
 * update_url string, which answers with a version name as plain text. An answer of 2.0 makes the
 * launch check show a dialog. The installed version's name, or no answer, keeps the launch quiet,
 * and in both of those cases the Updates button answers with a toast. Each test polls with
 * waitFor, which idles the main looper between tries.
 */
package pavan.puzzlegrid.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pavan.puzzlegrid.templates.TestSupport.home;
import static pavan.puzzlegrid.templates.TestSupport.idle;
import static pavan.puzzlegrid.templates.TestSupport.press;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** J2: the update check at launch and from the Updates button, against the update_url setting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateCheckTest {

    private HttpServer store;
    /**
     * Counts answered requests; it goes up only after the body is written, so requests == 1 means
     * the launch check has had its answer.
     */
    private int requests;

    @After
    public void stopStore() {
        // Stopping with no delay frees the port, so the next test's server can bind the same
        // address.
        if (store != null) {
            store.stop(0);
        }
    }

    @Test
    public void newerVersionAtLaunchOffersTheStore() throws Exception {
        publish("2.0");
        Main2Activity home = home();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("2.0"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button must start an ACTION_VIEW intent for the store page.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.gridapp"), store.getData());
    }

    @Test
    public void sameVersionIsSilentAtLaunchAndAnsweredWhenAsked() throws Exception {
        publish(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("pavan.puzzlegrid.templates", 0).versionName);
        Main2Activity home = home();
        // Waiting on the server alone is not enough: resetting toasts and then idling lets the
        // posted answer run, so silence shows as neither a dialog nor a toast.
        waitFor(() -> requests == 1);
        ShadowToast.reset();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());

        press(home, "Updates");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("You have the latest version", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noAnswerIsToldOnlyWhenAsked() throws Exception {
        Main2Activity home = home();
        // Clears whatever the launch showed, so the toast checked below can only come from the
        // button; no server is published in this test.
        ShadowToast.reset();
        press(home, "Updates");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not check for updates", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog != null && dialog.isShowing());
    }

    /** Answers at the address of the update_url setting with the version name. */
    private void publish(String version) throws Exception {
        URI address = URI.create(RuntimeEnvironment.getApplication().getString(R.string.update_url));
        store = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        store.createContext(address.getPath(), exchange -> {
            byte[] body = version.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            requests++;
        });
        store.start();
    }

    /** The check runs on its own thread and posts its answer to the main thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 tries 10 ms apart, about five seconds, before the final assertion fails with
        // timed out.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
