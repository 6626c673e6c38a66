/*
 * Covers the grid templates gallery reached from the home screen: every preview opens its
 * template, each slot crops a picked picture at its own ratio, and the save button writes that
 * template's frame. PREVIEWS and TEMPLATES are parallel arrays, so index i of one must match index
 * i of the other. IMAGES gives the slot ids in the order fill taps them. The last test splits the
 * template's start around the crop result to stand for a screen recreated while the cropper was
 * open.
 */
package pavan.puzzlegrid.templates;

import static org.junit.Assert.assertEquals;
import static pavan.puzzlegrid.templates.TestSupport.assertRatio;
import static pavan.puzzlegrid.templates.TestSupport.centre;
import static pavan.puzzlegrid.templates.TestSupport.crop;
import static pavan.puzzlegrid.templates.TestSupport.home;
import static pavan.puzzlegrid.templates.TestSupport.open;
import static pavan.puzzlegrid.templates.TestSupport.pick;
import static pavan.puzzlegrid.templates.TestSupport.pickAndCrop;
import static pavan.puzzlegrid.templates.TestSupport.picture;
import static pavan.puzzlegrid.templates.TestSupport.saved;
import static pavan.puzzlegrid.templates.TestSupport.savedFrame;
import static pavan.puzzlegrid.templates.TestSupport.shown;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** J4 (and J13 for its templates): the grid templates gallery, its templates' slots and saves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridTemplatesTest {

    /**
     * Eighteen preview ids in gallery order; R.id.update2 has no place here. Each pairs by index
     * with TEMPLATES, so a new preview needs its template at the same index.
     */
    private static final int[] PREVIEWS = {
        R.id.update1, R.id.update3, R.id.update4, R.id.update5, R.id.update6, R.id.update7,
        R.id.update8, R.id.update9, R.id.update10, R.id.update11, R.id.update12, R.id.update13,
        R.id.update14, R.id.update15, R.id.update16, R.id.update17, R.id.update18, R.id.update19,
    };

    /**
     * Paired by index with PREVIEWS: for example update5 is index 3 and opens Main9Activity, and
     * update12 is index 10 and opens Main17Activity, as the tests below expect.
     */
    private static final Class<?>[] TEMPLATES = {
        Main6Activity.class, Main7Activity.class, Main8Activity.class, Main9Activity.class,
        Main10Activity.class, Main11Activity.class, Main12Activity.class, Main13Activity.class,
        Main14Activity.class, Main16Activity.class, Main17Activity.class, Main18Activity.class,
        Main19Activity.class, Main20Activity.class, Main22Activity.class, Main23Activity.class,
        Main24Activity.class, Main26Activity.class,
    };

    /**
     * Slot ids for fill's taps, in order; fill can take at most six ratio rows, as a seventh would
     * index past this array.
     */
    private static final int[] IMAGES = {
        R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6,
    };

    @Test
    public void everyPreviewOpensItsTemplate() {
        // One gallery serves every preview rather than a fresh one from home each time.
        Main4Activity gallery = gallery();
        for (int i = 0; i < PREVIEWS.length; i++) {
            // asSubclass gives the Class<? extends Activity> that open takes, and throws
            // ClassCastException for an entry that is not an Activity.
            open(gallery, PREVIEWS[i], TEMPLATES[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void threeFrameSlotsCropAndSave() throws Exception {
        Main6Activity screen = open(gallery(), R.id.update1, Main6Activity.class);
        // Row n is the width:height that slot n must show after the 400x300 picture is cropped,
        // e.g. 217:172 for the first slot.
        fill(screen, new int[][] {{217, 172}, {237, 184}, {235, 185}});
        // All three of Main6Activity's slots share save1 and frame1.
        assertSavesFrame(screen, R.id.save1, R.id.frame1);
    }

    @Test
    public void sixFrameSlotsCropAndSave() throws Exception {
        Main9Activity screen = open(gallery(), R.id.update5, Main9Activity.class);
        fill(screen, new int[][] {{193, 219}, {205, 196}, {228, 211}, {194, 195}, {166, 232}, {196, 195}});
        assertSavesFrame(screen, R.id.save6, R.id.frame6);
    }

    /** The seventh slot used to blank the second one, which shares its frame and save button. */
    @Test
    public void seventhSlotKeepsSecondSlotsPicture() throws Exception {
        Main17Activity screen = open(gallery(), R.id.update12, Main17Activity.class);
        // image2 and image7 share frame2 and save2, so filling one must not touch the other.
        ImageView image2 = screen.findViewById(R.id.image2);
        ImageView image7 = screen.findViewById(R.id.image7);
        image2.performClick();
        pickAndCrop(screen, picture(400, 300));
        image7.performClick();
        pickAndCrop(screen, picture(300, 400));

        // Both slots are 100:95, yet their bitmaps differ: 316 is 300 × 100 / 95 rounded, the
        // widest 100:95 box in the 300-high wide picture, and 300 is the full width of the tall
        // one.
        assertRatio(image2, 100, 95);
        assertEquals("the wide picture's crop", 316, shown(image2).getWidth());
        assertRatio(image7, 100, 95);
        assertEquals("the tall picture's crop", 300, shown(image7).getWidth());
        Bitmap frame = assertSavesFrame(screen, R.id.save2, R.id.frame2);
        // Green at each slot's centre in the saved PNG shows that both pictures reached the file.
        assertEquals(Color.GREEN, centre(frame, image2));
        assertEquals(Color.GREEN, centre(frame, image7));
    }

    /**
     * A turn of the device while the cropper is open recreates the template, and the crop comes
     * back before its first layout: save still writes the frame with the picture, as drawn then.
     */
    @Test
    public void cropThatArrivesBeforeLayoutIsSaved() throws Exception {
        Main4Activity gallery = gallery();
        // Previews and template classes paired by index, as in PREVIEWS and TEMPLATES.
        int[] previews = {R.id.update17, R.id.update18, R.id.update19};
        Class<?>[] templates = {Main23Activity.class, Main24Activity.class, Main26Activity.class};
        for (int i = 0; i < previews.length; i++) {
            Activity screen = open(gallery, previews[i], templates[i].asSubclass(Activity.class));
            screen.findViewById(R.id.image1).performClick();
            // pick hands back the cropper's intent without completing the crop, so its result can
            // go to a different instance.
            Intent cropIntent = pick(screen, picture(400, 300));
            // A second instance from the same intent, taken only through create and start, stands
            // for the template rebuilt after the turn and not yet laid out.
            ActivityController<? extends Activity> again = Robolectric
                    .buildActivity(templates[i].asSubclass(Activity.class), screen.getIntent()).create().start();
            // The crop result lands between start and resume, before the new screen's first
            // layout.
            crop(again.get(), cropIntent);
            Activity recreated = again.postCreate(null).resume().visible().get();
            TestSupport.idle();
            // Files from earlier rounds are deleted, so the check after save sees only this
            // template's PNG.
            for (File file : saved()) {
                file.delete();
            }
            Bitmap frame = assertSavesFrame(recreated, R.id.save1, R.id.frame1);
            // The template's class name labels a failure, telling which of the three templates
            // lost the picture.
            assertEquals(templates[i].getSimpleName(), Color.GREEN, centre(frame, recreated.findViewById(R.id.image1)));
        }
    }

    private static Main4Activity gallery() {
        // The gallery is reached by the home button labelled "Grid templates".
        return open(home(), "Grid templates", Main4Activity.class);
    }

    /** Taps slot n (image n), picks and crops a wide picture, and checks the slot's ratio. */
    private static void fill(Activity screen, int[][] ratios) throws Exception {
        // One wide picture file is reused for every slot.
        File picture = picture(400, 300);
        for (int n = 0; n < ratios.length; n++) {
            ImageView image = screen.findViewById(IMAGES[n]);
            image.performClick();
            pickAndCrop(screen, picture);
            // Each slot's ratio is checked right after its own crop, before the next slot is
            // tapped.
            assertRatio(image, ratios[n][0], ratios[n][1]);
        }
    }

    /** Presses save; the one PNG written has the frame's size. */
    private static Bitmap assertSavesFrame(Activity screen, int saveId, int frameId) {
        screen.findViewById(saveId).performClick();
        return savedFrame(screen.findViewById(frameId));
    }
}
