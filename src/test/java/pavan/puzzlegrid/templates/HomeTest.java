/*
 * Tests the home screen: the manifest's launcher intent leads to it, its storage permission
 * request is answered with a denial that asks again, and Back exits only when pressed twice within
 * two seconds. The clock is moved with the shadow system clock rather than by waiting.
 */
package pavan.puzzlegrid.templates;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pavan.puzzlegrid.templates.TestSupport.home;
import static pavan.puzzlegrid.templates.TestSupport.idle;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J1: the home screen, its permission request and its double Back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /**
     * The single permission the home screen asks for, also passed back as the permissions of the
     * result.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void launcherIntentOpensHome() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("pavan.puzzlegrid.templates");
        // The class comes from the launcher intent's component, so the test follows the manifest
        // instead of naming the home class.
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(home instanceof Main2Activity);
        assertEquals("Puzzle Grid Templates", home.getTitle().toString());
    }

    @Test
    public void storageDenialWithRationaleAsksAgain() {
        Main2Activity home = home();
        ShadowActivity shadow = shadowOf(home);
        // The request is already recorded once home is set up, with no tap needed.
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        assertArrayEquals(STORAGE, first.requestedPermissions);

        // A rationale flag of true marks a denial the user can still revisit, the case in which
        // home explains and asks again.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        home.onRequestPermissionsResult(first.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The same dialog layout carries the about text; here that text is gone and the no button
        // is shown.
        assertEquals(View.GONE, dialog.findViewById(R.id.about).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.no).getVisibility());

        dialog.findViewById(R.id.ok1).performClick();
        ShadowActivity.PermissionsRequest again = shadow.getLastRequestedPermission();
        // assertNotSame proves a second request was made rather than the first being read again;
        // the same request code sends its answer to the same handler.
        assertNotSame(first, again);
        assertArrayEquals(STORAGE, again.requestedPermissions);
        assertEquals(first.requestCode, again.requestCode);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        Main2Activity home = home();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // After two seconds the first press is forgotten.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2001));
        // Runs what became due when the clock moved on.
        idle();
        // 2001 ms is just past the window, so this press counts as a first press again and only
        // warns.
        home.onBackPressed();
        assertFalse(home.isFinishing());

        // A second press inside the window finishes home.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
