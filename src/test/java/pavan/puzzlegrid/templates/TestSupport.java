package pavan.puzzlegrid.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** What the tests share: the home screen, clicks, picked pictures, the cropper and saved files. */
final class TestSupport {

    private TestSupport() {
    }

    /** The launcher screen, with the manifest's content provider that a device would create. */
    static Main2Activity home() {
        // Set up before the screen is built, so the provider exists when the screen starts.
        Robolectric.setupContentProvider(PicassoProvider.class, "pavan.puzzlegrid.templates.com.squareup.picasso");
        // setup() runs create, start and resume, so the screen is on show when returned.
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    /** Clicks the view and starts the screen it asked for, checking that it is the expected one. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        return start(from, expected);
    }

    static <T extends Activity> T open(Activity from, String word, Class<T> expected) {
        press(from, word);
        return start(from, expected);
    }

    /** Clicks the button that shows the word. */
    static void press(Activity activity, String word) {
        // Searches the whole window, depth first; the first button with that text wins.
        Button button = find(activity.getWindow().getDecorView(), word);
        assertNotNull("no button " + word, button);
        button.performClick();
        idle();
    }

    private static Button find(View view, String word) {
        // contentEquals compares by characters, so styled or spanned button text still matches.
        if (view instanceof Button && word.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Activity> T start(Activity from, Class<T> expected) {
        // The intent is taken off Robolectric's queue, so each click's intent is read once only.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so the screen sees the extras that assertGallery checks.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        // Runs work the screen posted during setup before the test looks at it.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A PNG in the cache folder: a red band on the left and right (width/8 each), green between, so
     * a centred crop of a wide picture shows green only.
     */
    static File picture(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        // For width 400 the red bands are x 0 to 50 and 350 to 400; green covers 50 to 350.
        canvas.drawRect(width / 8f, 0, width - width / 8f, height, green);
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Answers the gallery chooser that the screen started with the picture, then runs the crop
     * intent that the screen started through the cropper and hands its result back.
     */
    static void pickAndCrop(Activity activity, File picture) {
        crop(activity, pick(activity, picture));
    }

    /** Answers the gallery chooser that the screen started with the picture; returns the crop it asked for. */
    static Intent pick(Activity activity, File picture) {
        ShadowActivity screen = shadowOf(activity);
        ShadowActivity.IntentForResult chooser = screen.getNextStartedActivityForResult();
        assertNotNull("no picker started", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // A file Uri, which the cropper opens through the ContentResolver.
        screen.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The screen must start the crop from its result handler, or this is null.
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertNotNull("no crop started", crop);
        return crop.intent;
    }

    /** Runs the crop intent through the cropper and hands its result to the screen. */
    static void crop(Activity activity, Intent crop) {
        // Only create(): the cropper does all its work in onCreate and finishes there.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        // Hands on whatever the cropper set; a failed crop gives RESULT_CANCELED with no data
        // intent.
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
    }

    /** The picture an ImageView shows. */
    static Bitmap shown(ImageView view) {
        assertNotNull("slot is empty", view.getDrawable());
        // A slot holding a drawable of another kind fails here with ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Checks that the slot shows a crop of the asked ratio (to the rounding of a pixel). */
    static void assertRatio(ImageView view, int x, int y) {
        Bitmap bitmap = shown(view);
        // Half a pixel of rounding is allowed: at 127:131 a 400x300 picture crops to 291x300,
        // ratio 0.9700 against 0.9695, within (1 + 0.9695) * 0.5 / 291, about 0.0034.
        assertEquals("ratio " + x + ":" + y + " of " + bitmap.getWidth() + "x" + bitmap.getHeight(),
                (double) x / y, (double) bitmap.getWidth() / bitmap.getHeight(),
                (1.0 + (double) x / y) * 0.5 / Math.min(bitmap.getWidth(), bitmap.getHeight()));
    }

    /** The PNGs saved so far in the folder that SaveImages names, oldest first. */
    static File[] saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "Insta Maker").listFiles();
        // A folder that does not exist yet lists as null; it counts as no saved files.
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    /** The one saved PNG, decoded; it is a drawing of the frame, so it has the frame's size. */
    static Bitmap savedFrame(View frame) {
        File[] files = saved();
        // A second Save in the same test fails here.
        assertEquals("saved files", 1, files.length);
        Bitmap bitmap = BitmapFactory.decodeFile(files[0].getPath());
        assertNotNull("not a PNG", bitmap);
        assertEquals(frame.getWidth(), bitmap.getWidth());
        assertEquals(frame.getHeight(), bitmap.getHeight());
        return bitmap;
    }

    /** The saved frame's pixel at the middle of one of its child views. */
    static int centre(Bitmap frame, View view) {
        // getLeft and getTop are relative to the view's parent, so this fits only direct children
        // of the frame.
        return frame.getPixel(view.getLeft() + view.getWidth() / 2, view.getTop() + view.getHeight() / 2);
    }

    /** The extras' names; each table row lists a prefix of their values. */
    private static final String[] KEYS = {"Key", "1X", "1Y", "2X", "2Y", "3X", "3Y"};

    /**
     * Clicks each row's view {id, screen class, extras' values} and checks the screen it opened and
     * that screen's exact extras.
     */
    @SuppressWarnings("unchecked")
    static void assertGallery(Activity gallery, Object[][] table) {
        for (Object[] row : table) {
            Activity screen = open(gallery, (Integer) row[0], (Class<? extends Activity>) row[1]);
            int[] values = (int[]) row[2];
            String where = ((Class<?>) row[1]).getSimpleName() + " from "
                    + gallery.getResources().getResourceEntryName((Integer) row[0]);
            Bundle extras = screen.getIntent().getExtras();
            // With no extras the key set is empty, so only a row with an empty array passes.
            Set<String> keys = extras == null ? new HashSet<>() : new HashSet<>(extras.keySet());
            // The keys must be exactly the first values.length names: three values demand Key, 1X
            // and 1Y and nothing more.
            assertEquals(where, new HashSet<>(Arrays.asList(KEYS).subList(0, values.length)), keys);
            for (int i = 0; i < values.length; i++) {
                // A missing extra, or one that is not an int, reads as -1 and fails.
                assertEquals(where + " " + KEYS[i], values[i], extras.getInt(KEYS[i], -1));
            }
        }
    }
}
