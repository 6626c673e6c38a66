/*
 * Opens the info screen from home's About button and presses each of its buttons by label, reading
 * the intent each press started. Mail and share come wrapped in a chooser, so chosen unwraps them
 * before their action, type and extras are checked; rate and follow are plain view intents. About
 * brings up the shared dialog with only the about text and OK shown, and OK closes it.
 */
package pavan.puzzlegrid.templates;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pavan.puzzlegrid.templates.TestSupport.home;
import static pavan.puzzlegrid.templates.TestSupport.open;
import static pavan.puzzlegrid.templates.TestSupport.press;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J12: the info screen's feedback, rating, share, about and follow buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoScreenTest {

    /**
     * The store listing that rating opens and share embeds, the same listing that
     * AppUpdateChecker's update dialog opens.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.gridapp";

    @Test
    public void buttonsSendMailViewShareAndAbout() {
        Main15Activity info = open(home(), "About", Main15Activity.class);

        Intent mail = chosen(sent(info, "Feedback"));
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback @ Puzzle Grid Templates", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent rate = sent(info, "Rate us");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        Intent follow = sent(info, "Follow");
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals("https://www.instagram.com/example.account/", follow.getDataString());

        Intent share = chosen(sent(info, "Share"));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only that the link appears in the shared text is checked, not the whole message.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));

        press(info, "About");
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals(View.VISIBLE, about.findViewById(R.id.about).getVisibility());
        assertEquals(View.VISIBLE, about.findViewById(R.id.ok1).getVisibility());
        // The resource entry name labels a failure, naming the view that stayed visible.
        for (int gone : new int[] {R.id.no, R.id.permission, R.id.permission2}) {
            assertEquals(info.getResources().getResourceEntryName(gone), View.GONE,
                    about.findViewById(gone).getVisibility());
        }
        about.findViewById(R.id.ok1).performClick();
        assertFalse(about.isShowing());
    }

    private static Intent sent(Activity screen, String button) {
        press(screen, button);
        // getNextStartedActivity removes the intent it returns from Robolectric's record, so each
        // call reads the intent started by its own press.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The intent that a chooser wraps. */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // EXTRA_INTENT holds the intent the chooser offers to the user.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }
}
