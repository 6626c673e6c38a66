/*
 * Tests newTry and the home screen's recent styles. Home's update1 opens newTry on its sixth
 * variant, whose three slots crop at their own ratios before Save writes style6. Recent styles map
 * each home button to the screen it opens and a row of numbers that line up with the first test: 6
 * is the variant shown, and 117:179, 125:162 and 350:350 are the slot ratios checked. The last
 * test sets Key directly to check which variant shows.
 */
package pavan.puzzlegrid.templates;

import static org.junit.Assert.assertEquals;
import static pavan.puzzlegrid.templates.TestSupport.assertGallery;
import static pavan.puzzlegrid.templates.TestSupport.assertRatio;
import static pavan.puzzlegrid.templates.TestSupport.home;
import static pavan.puzzlegrid.templates.TestSupport.open;
import static pavan.puzzlegrid.templates.TestSupport.pickAndCrop;
import static pavan.puzzlegrid.templates.TestSupport.picture;
import static pavan.puzzlegrid.templates.TestSupport.press;
import static pavan.puzzlegrid.templates.TestSupport.savedFrame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** J9 and J11: the three-slot newTry screen and the home screen's recent styles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewTryTest {

    /**
     * Same order as newTry's hideIds: index n holds the wrapper of variant n + 1.
     */
    private static final int[] HIDES = {R.id.hide1, R.id.hide2, R.id.hide3, R.id.hide4, R.id.hide5, R.id.hide6,
        R.id.hide7};

    @Test
    public void threeSlotsCroppedAndSaved() throws Exception {
        newTry screen = open(home(), R.id.update1, newTry.class);
        // Only hide6 stays visible, and newTry shows index 5 only for Key 6, so update1 must send
        // Key 6.
        assertOnlyVisible(screen, R.id.hide6);
        File picture = picture(400, 300);
        // Each row is a slot id, then its expected width:height; slot63 is square.
        int[][] slots = {{R.id.slot61, 117, 179}, {R.id.slot62, 125, 162}, {R.id.slot63, 350, 350}};
        for (int[] slot : slots) {
            screen.findViewById(slot[0]).performClick();
            pickAndCrop(screen, picture);
        }
        // Ratios are checked only after all three are filled, so each slot must still hold its own
        // crop at the end.
        for (int[] slot : slots) {
            assertRatio((ImageView) screen.findViewById(slot[0]), slot[1], slot[2]);
        }

        // Save has a click listener only once a crop has arrived, which newTry sets in
        // onActivityResult.
        press(screen, "Save");
        savedFrame(screen.findViewById(R.id.style6));
    }

    @Test
    public void recentStylesOpenTheirTemplates() {
        Object[][] recents = {
            {R.id.update1, newTry.class, new int[] {6, 117, 179, 125, 162, 350, 350}},
            {R.id.update2, newTry.class, new int[] {7, 89, 105, 89, 105, 350, 350}},
            {R.id.update3, newStyle12.class, new int[] {4, 223, 259}},
        };
        assertGallery(home(), recents);
    }

    @Test
    public void keyShowsItsVariantElseTheFallback() {
        // Key 1 gives index 0, so hide1; 0 and 9 are outside 1 to 6, so both fall back to hide7.
        int[][] cases = {{1, R.id.hide1}, {0, R.id.hide7}, {9, R.id.hide7}};
        for (int[] c : cases) {
            // Only Key is set; the X and Y extras read as 0.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), newTry.class).putExtra("Key", c[0]);
            assertOnlyVisible(Robolectric.buildActivity(newTry.class, intent).setup().get(), c[1]);
        }
    }

    private static void assertOnlyVisible(Activity screen, int visible) {
        for (int hide : HIDES) {
            // Every wrapper but the expected one must be GONE, not merely hidden.
            assertEquals(hide == visible ? View.VISIBLE : View.GONE, screen.findViewById(hide).getVisibility());
        }
    }
}
