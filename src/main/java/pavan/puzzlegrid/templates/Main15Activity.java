/*
 * Backs a screen of outside actions: mail feedback, a store listing, sharing, an about dialog and
 * a profile page. Each public method takes a View so it can act as a click handler, and each
 * starts one action. The dialog view fields are the only shared state.
 */
package pavan.puzzlegrid.templates;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Main15Activity extends AppCompatActivity {

    /**
     * Set only by about, which rebinds them to its new dialog on every call.
     */
    Button button1;
    Button button;
    TextView textView, textView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main15);
    }

    public void feedback(View view) {


        // ACTION_SEND with a fixed recipient and subject. The message/rfc822 type narrows the
        // chooser to apps that handle mail messages.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback @ Puzzle Grid Templates");

        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, "Choose as Email client"));
    }

    /**
     * ACTION_VIEW on the listing link lets the system pick an app that can open it.
     */
    public void rating(View view) {
        Intent viewIntent =
                new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.gridapp"));
        startActivity(viewIntent);
    }

    public void share(View view) {

        // Sends a plain-text message whose body ends with the listing link. The chooser asks every
        // time instead of using a default app.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Puzzle Grid Templates");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "\n\nPuzzle Grid Templates. Click below link to open the application\n\n" +
                "https://play.google.com/store/apps/details?id=com.example.gridapp");
        startActivity(Intent.createChooser(sendIntent, "Choose one"));

    }
    public void about(View view) {
        // The dialog is shown before its layout is set. The findViewById lookups below need the
        // layout, so setContentView must come before them.
        final Dialog dialog = new Dialog(Main15Activity.this);
        dialog.show();
        dialog.setContentView(R.layout.about1);
        // Touches outside the dialog don't close it, so the ok button is what dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        button1 = (Button) dialog.findViewById(R.id.no);
        textView = (TextView) dialog.findViewById(R.id.permission);
        textView1 = (TextView) dialog.findViewById(R.id.permission2);
        button = (Button) dialog.findViewById(R.id.ok1);

        // The layout also holds a no button and two permission texts. Hiding them leaves the ok
        // button as the only control.
        button1.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        textView1.setVisibility(View.GONE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Opens the profile page link through ACTION_VIEW.
     */
    public void follow(View view) {
        Intent viewIntent =
                new Intent("android.intent.action.VIEW",
                        Uri.parse("https://www.instagram.com/example.account/"));
        startActivity(viewIntent);

    }
}
