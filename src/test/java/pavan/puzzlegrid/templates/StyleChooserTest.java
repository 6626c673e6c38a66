/*
 * Checks that every preview in the style gallery and every entry in the updates gallery opens the
 * expected screen with exactly the expected extras. Each table row is {clicked view, screen class,
 * extras' values}. The values fill the keys Key, 1X, 1Y, 2X, 2Y, 3X and 3Y in that order, so the
 * number of values fixes which keys must be present.
 */
package pavan.puzzlegrid.templates;

import static pavan.puzzlegrid.templates.TestSupport.assertGallery;
import static pavan.puzzlegrid.templates.TestSupport.home;
import static pavan.puzzlegrid.templates.TestSupport.open;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J5 and J10: the style chooser's previews and its updates gallery (newTab). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StyleChooserTest {

    /**
     * Three values, as for update6, mean the intent carries Key=1, 1X=192, 1Y=300 and nothing
     * else; an empty array means it carries no extras at all.
     */
    private static final Object[][] STYLES = {
        {R.id.update1, newInstagram2.class, new int[] {1, 23, 22, 118, 118}},
        {R.id.update2, newInstagram2.class, new int[] {2, 195, 195, 75, 75}},
        {R.id.update3, newInstagram2.class, new int[] {3, 122, 131, 150, 300}},
        {R.id.update4, newInstagram2.class, new int[] {4, 198, 198, 81, 76}},
        {R.id.update5, newStyle4.class, new int[] {}},
        {R.id.update6, newStyle5.class, new int[] {1, 192, 300}},
        {R.id.update7, newStyle6.class, new int[] {}},
        {R.id.update8, newStyle8.class, new int[] {}},
        {R.id.update9, instaprofile.class, new int[] {}},
        {R.id.update10, newStyle12.class, new int[] {1, 300, 300}},
        {R.id.update11, newTry.class, new int[] {1, 139, 66, 139, 92, 229, 286}},
    };

    /**
     * Six entries open newTry, so only Key and the ratios tell them apart.
     */
    private static final Object[][] UPDATES = {
        {R.id.update1, instastyle.class, new int[] {}},
        {R.id.update2, newFollow.class, new int[] {}},
        {R.id.update3, newToken.class, new int[] {}},
        {R.id.update4, newStyle12.class, new int[] {2, 100, 109}},
        {R.id.update5, newStyle5.class, new int[] {2, 141, 217}},
        {R.id.update6, newInstatag.class, new int[] {1, 115, 157, 46, 46}},
        {R.id.update7, newInstatag.class, new int[] {2, 127, 131, 108, 105}},
        {R.id.update8, newInstatag.class, new int[] {3, 120, 181, 125, 157}},
        {R.id.update9, newTry.class, new int[] {3, 103, 104, 105, 107, 105, 107}},
        {R.id.update10, newTry.class, new int[] {2, 143, 143, 137, 137, 142, 142}},
        {R.id.update11, newTry.class, new int[] {4, 192, 192, 148, 148, 105, 105}},
        {R.id.update12, newTry.class, new int[] {6, 117, 179, 125, 162, 350, 350}},
        {R.id.update13, newTry.class, new int[] {5, 95, 95, 87, 87, 79, 85}},
        {R.id.update14, newInstatag.class, new int[] {4, 233, 171, 122, 125}},
        {R.id.update15, newInstatag.class, new int[] {5, 133, 161, 328, 350}},
        {R.id.update16, newStyle5.class, new int[] {3, 216, 271}},
        {R.id.update17, newInstatag.class, new int[] {6, 363, 453, 291, 189}},
        {R.id.update18, newTry.class, new int[] {7, 89, 105, 89, 105, 350, 350}},
        {R.id.update19, newStyle12.class, new int[] {4, 223, 259}},
    };

    @Test
    public void previewsOpenTheirStylesAndButtonOpensUpdates() {
        Selectstyle styles = open(home(), "Post styles", Selectstyle.class);
        assertGallery(styles, STYLES);
        // The button is pressed on the same gallery screen after all row clicks, since each
        // click's started screen has already been taken from the queue.
        open(styles, "More updates", newTab.class);
    }

    @Test
    public void updatesOpenTheirTemplates() {
        Selectstyle styles = open(home(), "Post styles", Selectstyle.class);
        assertGallery(open(styles, "More updates", newTab.class), UPDATES);
    }
}
