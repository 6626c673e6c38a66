/*
 * Drives each post template screen the same way: open it from the style gallery or the updates
 * gallery, answer its picture picker and cropper with a 400x300 picture, then check each filled
 * slot's ratio. Where the template saves, Save must write one PNG the size of the frame. The
 * cropper keeps the largest centred rectangle of the asked ratio, so a slot's ratio shows which
 * ratio the screen asked for. Tests with a dialog reuse the latest dialog for every pick and for
 * its buttons.
 */
package pavan.puzzlegrid.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pavan.puzzlegrid.templates.TestSupport.assertRatio;
import static pavan.puzzlegrid.templates.TestSupport.home;
import static pavan.puzzlegrid.templates.TestSupport.open;
import static pavan.puzzlegrid.templates.TestSupport.pickAndCrop;
import static pavan.puzzlegrid.templates.TestSupport.picture;
import static pavan.puzzlegrid.templates.TestSupport.press;
import static pavan.puzzlegrid.templates.TestSupport.savedFrame;
import static pavan.puzzlegrid.templates.TestSupport.shown;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J6, J7 and J8: the post templates reached from Selectstyle and newTab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostTemplatesTest {

    @Test
    public void usernameTemplatePicturesNameAndSave() throws Exception {
        // update7 in the updates gallery opens this screen with Key 2 and ratios 127:131 and
        // 108:105, the same values StyleChooserTest expects for that entry.
        newInstatag screen = open(updates(), R.id.update7, newInstatag.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(screen, dialog, R.id.profilepic);
        pick(screen, dialog, R.id.postpic);
        // The 400x300 picture is wider than 127:131, so the cropper keeps the full 300 height and
        // cuts round(300*127/131) = 291 wide.
        assertRatio((ImageView) screen.findViewById(R.id.august20a), 127, 131);
        assertRatio((ImageView) screen.findViewById(R.id.august20b), 108, 105);

        // OK with an empty name only shows the toast and leaves the dialog open; once a name is
        // set, the same button copies it to the screen and closes the dialog.
        dialog.findViewById(R.id.ok1).performClick();
        assertEquals("Please Enter the Username to display in the picture", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editText)).setText("Asha");
        dialog.findViewById(R.id.ok1).performClick();
        assertEquals("Asha", ((TextView) screen.findViewById(R.id.profilename1)).getText().toString());
        assertFalse(dialog.isShowing());

        press(screen, "Save");
        savedFrame(screen.findViewById(R.id.style2));
    }

    @Test
    public void cancelClosesTheScreen() throws Exception {
        newStyle8 screen = open(styles(), R.id.update8, newStyle8.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keyShowsOnlyItsVariant() throws Exception {
        // Key 3 from this entry must leave only the third variant's block visible.
        newInstagram2 screen = open(styles(), R.id.update3, newInstagram2.class);
        int[] hides = {R.id.hide1, R.id.hide2, R.id.hide3, R.id.hide4};
        for (int hide : hides) {
            assertEquals(hide == R.id.hide3 ? View.VISIBLE : View.GONE, screen.findViewById(hide).getVisibility());
        }
        pick(screen, ShadowDialog.getLatestDialog(), R.id.postpic);
        // Both slots get the picked picture: at 150:300 the 400x300 picture keeps its height and
        // is cut 150 wide, starting at x=125.
        assertRatio((ImageView) screen.findViewById(R.id.image7a), 150, 300);
        assertRatio((ImageView) screen.findViewById(R.id.image7b), 150, 300);
    }

    @Test
    public void fourthVariantShowsThePictureGrey() throws Exception {
        newStyle12 screen = open(updates(), R.id.update19, newStyle12.class);
        pick(screen, ShadowDialog.getLatestDialog(), R.id.postpic);
        ImageView image4 = screen.findViewById(R.id.image4);
        assertRatio(image4, 223, 259);
        // Drawing the view checks what it renders, not only the bitmap it holds; the centre pixel
        // needs equal channels and must not be black.
        Bitmap drawn = Bitmap.createBitmap(image4.getWidth(), image4.getHeight(), Bitmap.Config.ARGB_8888);
        image4.draw(new Canvas(drawn));
        int pixel = drawn.getPixel(image4.getWidth() / 2, image4.getHeight() / 2);
        assertTrue("not grey: " + Integer.toHexString(pixel),
                Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel) && Color.green(pixel) > 0);
    }

    @Test
    public void squareCropIsTakenFromTheMiddle() throws Exception {
        newStyle12 screen = open(styles(), R.id.update10, newStyle12.class);
        pick(screen, ShadowDialog.getLatestDialog(), R.id.postpic);
        // At 1:1 the crop keeps height 300 and starts at x=(400-300)/2=50, where the red band of
        // width 400/8=50 ends, so all four corners must be green; an off-centre cut would take
        // red.
        Bitmap shown = shown((ImageView) screen.findViewById(R.id.image1));
        assertEquals(300, shown.getWidth());
        assertEquals(300, shown.getHeight());
        for (int[] corner : new int[][] {{0, 0}, {299, 0}, {0, 299}, {299, 299}}) {
            assertEquals(Color.GREEN, shown.getPixel(corner[0], corner[1]));
        }
    }

    @Test
    public void pictureWithoutNameClosesAndSaves() throws Exception {
        newStyle5 screen = open(styles(), R.id.update6, newStyle5.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This entry's dialog hides the name field and both labels, so OK closes it with only a
        // picture.
        for (int id : new int[] {R.id.editText, R.id.one, R.id.two}) {
            assertEquals(View.GONE, dialog.findViewById(id).getVisibility());
        }
        pick(screen, dialog, R.id.profilepic);
        assertRatio((ImageView) screen.findViewById(R.id.image1), 192, 300);
        dialog.findViewById(R.id.ok1).performClick();
        assertFalse(dialog.isShowing());
        press(screen, "Save");
        savedFrame(screen.findViewById(R.id.style1));
    }

    @Test
    public void profileTemplateCropsAndSaves() throws Exception {
        instaprofile screen = open(styles(), R.id.update9, instaprofile.class);
        // Here the slot is tapped on the screen itself rather than through a dialog.
        screen.findViewById(R.id.image1).performClick();
        pickAndCrop(screen, picture(400, 300));
        assertRatio((ImageView) screen.findViewById(R.id.image1), 127, 157);
        press(screen, "Save");
        savedFrame(screen.findViewById(R.id.style1));
    }

    @Test
    public void secondPictureFillsThreeViews() throws Exception {
        newToken screen = open(updates(), R.id.update3, newToken.class);
        pick(screen, ShadowDialog.getLatestDialog(), R.id.postpic);
        // At 87:42 the full 400 width stays (400*42 < 300*87) and the height is round(400*42/87) =
        // 193; image3 and image4 must match it pixel for pixel.
        Bitmap post = shown((ImageView) screen.findViewById(R.id.image2));
        assertRatio((ImageView) screen.findViewById(R.id.image2), 87, 42);
        for (int id : new int[] {R.id.image3, R.id.image4}) {
            assertTrue(post.sameAs(shown((ImageView) screen.findViewById(id))));
        }
    }

    @Test
    public void twoPicturesNoNameSaved() throws Exception {
        newFollow screen = open(updates(), R.id.update2, newFollow.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(screen, dialog, R.id.profilepic);
        pick(screen, dialog, R.id.postpic);
        assertRatio((ImageView) screen.findViewById(R.id.image1), 363, 453);
        assertRatio((ImageView) screen.findViewById(R.id.image2), 202, 98);
        dialog.findViewById(R.id.ok1).performClick();
        assertFalse(dialog.isShowing());
        press(screen, "Save");
        savedFrame(screen.findViewById(R.id.style1));
    }

    /**
     * Each call builds a fresh home screen, so every test starts from launch.
     */
    private static Selectstyle styles() {
        return open(home(), "Post styles", Selectstyle.class);
    }

    private static newTab updates() {
        return open(styles(), "More updates", newTab.class);
    }

    /** Taps the dialog's picture view and answers the picker and the cropper with a 400x300 PNG. */
    private static void pick(Activity screen, Dialog dialog, int viewId) throws Exception {
        // The click must come first: the picker it starts is what pickAndCrop answers.
        dialog.findViewById(viewId).performClick();
        pickAndCrop(screen, picture(400, 300));
    }
}
