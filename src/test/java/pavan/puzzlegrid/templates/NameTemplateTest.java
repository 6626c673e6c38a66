/*
 * Walks the three-photo name template: each slot is filled by pick and crop and checked against
 * its own ratio, the name dialog refuses an empty field and then sets the name, and save writes
 * the style1 frame, shows a toast and broadcasts a media scan for the file. A second test fills a
 * slot after naming, showing that save draws the screen as it is when pressed. A third blocks the
 * save folder to reach the error toast.
 */
package pavan.puzzlegrid.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pavan.puzzlegrid.templates.TestSupport.assertRatio;
import static pavan.puzzlegrid.templates.TestSupport.centre;
import static pavan.puzzlegrid.templates.TestSupport.home;
import static pavan.puzzlegrid.templates.TestSupport.open;
import static pavan.puzzlegrid.templates.TestSupport.pickAndCrop;
import static pavan.puzzlegrid.templates.TestSupport.picture;
import static pavan.puzzlegrid.templates.TestSupport.saved;
import static pavan.puzzlegrid.templates.TestSupport.savedFrame;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** J3 and J13: the three-photo name template, and saving a frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameTemplateTest {

    @Test
    public void photosCroppedNamedAndSaved() throws Exception {
        // Reached by home's "Name template" button.
        Main3Activity screen = open(home(), "Name template", Main3Activity.class);
        File picture = picture(400, 300);
        // The middle slot is filled first; the order need not follow the layout.
        screen.findViewById(R.id.middle).performClick();
        pickAndCrop(screen, picture);
        screen.findViewById(R.id.left).performClick();
        pickAndCrop(screen, picture);
        screen.findViewById(R.id.right).performClick();
        pickAndCrop(screen, picture);
        // Though all three come from the same 400x300 picture, each slot keeps its own ratio, e.g.
        // middle 193:285, which is narrower than the picture.
        assertRatio((ImageView) screen.findViewById(R.id.middle), 193, 285);
        assertRatio((ImageView) screen.findViewById(R.id.left), 69, 230);
        assertRatio((ImageView) screen.findViewById(R.id.right), 69, 225);

        TextView name = screen.findViewById(R.id.name);
        name.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing OK with the field empty only toasts, and the dialog stays open.
        dialog.findViewById(R.id.ok1).performClick();
        assertEquals("Complete all fields", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.editText)).setText("Asha");
        dialog.findViewById(R.id.ok1).performClick();
        // The entered text becomes the label's text and the dialog closes.
        assertEquals("Asha", name.getText().toString());
        assertFalse(dialog.isShowing());

        screen.findViewById(R.id.button4).performClick();
        savedFrame(screen.findViewById(R.id.style1));
        // The toast text must match the app's string exactly, spelling included.
        assertEquals("Image sucessfully saved in Gallery", ShadowToast.getTextOfLatestToast());
        Intent scan = lastBroadcast();
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The scan is for the first file saved() lists, the PNG just written.
        assertEquals(Uri.fromFile(saved()[0]), scan.getData());
    }

    /** Save draws the frame when it is pressed: a photo cropped after the name is in the PNG. */
    @Test
    public void photoCroppedAfterTheNameIsSaved() throws Exception {
        Main3Activity screen = open(home(), "Name template", Main3Activity.class);
        screen.findViewById(R.id.middle).performClick();
        pickAndCrop(screen, picture(400, 300));
        screen.findViewById(R.id.name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Asha");
        dialog.findViewById(R.id.ok1).performClick();
        View left = screen.findViewById(R.id.left);
        // The left photo is cropped after the name dialog closed, so it arrives after the name was
        // set.
        left.performClick();
        pickAndCrop(screen, picture(400, 300));

        screen.findViewById(R.id.button4).performClick();
        Bitmap frame = savedFrame(screen.findViewById(R.id.style1));
        // The left slot's centre is green in the saved PNG, so the late photo was drawn into it.
        assertEquals(Color.GREEN, centre(frame, left));
    }

    @Test
    public void writeErrorIsShown() throws Exception {
        // A file where the folder should be: the folder can't be made, so the PNG can't be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Insta Maker").createNewFile());
        // SaveImages runs directly with home as its context; the blank 10x10 bitmap's content does
        // not matter, as the write fails first.
        new SaveImages().SaveImage(home(), Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // Only the prefix is checked, since the rest of the toast is the error's own message.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
    }

    private static Intent lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Throws IndexOutOfBoundsException when the app sent no broadcast at all.
        return sent.get(sent.size() - 1);
    }
}
