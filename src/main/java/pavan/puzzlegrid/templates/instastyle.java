/*
 * Builds a styled post: a post picture, a profile picture and a username are filled in through a
 * dialog, then the framed layout is saved. onCreate shows a dialog that cannot be cancelled, whose
 * two thumbnails start gallery picks under requests 25 and 26. onActivityResult sends 25 and 26 to
 * the cropper as 22 and 23, each with its own aspect ratio, and shows each crop both in the dialog
 * and in the layout. The dialog's OK button only gets a handler once a post-picture crop (23) has
 * come back. save1 only gets a handler after OK accepts a non-blank name, so saving needs both
 * steps in that order.
 */
package pavan.puzzlegrid.templates;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImage;

public class instastyle extends AppCompatActivity {
    ImageView image1,image2,profilepic,postpic;

    Dialog dialog;

    EditText editText;
    Button ok, cancel;

    TextView edit;
    RelativeLayout frame1;
    Button  save1;
    /**
     * Profile crop aspect is 142:144, and the post crop uses 12:12, which is square.
     */
    int X1 = 142;
    int Y1 = 144;
    int X2 = 12;
    int Y2 = 12;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instastyle);
        frame1 = (RelativeLayout)findViewById(R.id.style1);

        edit = (TextView)findViewById(R.id.profilename);

        //Buttons
        save1 = (Button)findViewById(R.id.save1);
        //ImageView
        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);




        dialog = new Dialog(this);
        // The dialog is shown before setContentView, and its views are looked up only after the
        // content is set.
        dialog.show();
        dialog.setContentView(R.layout.newstyle);
        // With both flags off, the back button and outside taps cannot close the dialog. Only
        // cancel, which also finishes the activity, or an accepted OK closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        editText = dialog.findViewById(R.id.editText);
        ok = dialog.findViewById(R.id.ok1);
        cancel = dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        //for changing profile picture of instagram box...
        profilepic = (ImageView)dialog.findViewById(R.id.profilepic);
        // profilepic and postpic are views inside the dialog, not in the activity layout.
        postpic = (ImageView)dialog.findViewById(R.id.postpic);

        profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picImage(25);
            }
        });

        postpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picImage(26);
            }
        });
    }

    //Selecting from gallery
    public void picImage(int requestcode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestcode);


    }

    //After getting image
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each pick code maps to its own crop code: 25 goes to 22 with X1:Y1, and 26 goes to 23
        // with X2:Y2.
        if (requestCode == 25 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X1, Y1, 22);
        }
        if (requestCode == 26 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X2, Y2, 23);
        }

        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            // The crop fills both the dialog thumbnail and the matching view inside the frame that
            // gets saved.
            profilepic.setImageURI(uri);
            image1.setImageURI(uri);
        }

        if (requestCode == 23 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            postpic.setImageURI(uri);
            image2.setImageURI(uri);
            // Copies the name typed so far, trimmed, e.g. "  name  " becomes "name".
            edit.setText(editText.getText().toString().trim());

            // A later post crop replaces this listener with an identical one.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty username, or one of only whitespace, blocks closing the dialog and
                    // enabling save.
                    if(editText.getText().toString().trim().isEmpty())
                        Toast.makeText(instastyle.this, "Please Enter the Username to display in the picture", Toast.LENGTH_LONG).show();
                    else {
                        edit.setText(editText.getText().toString().trim());


                        save1.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // The cache is read only after the name and pictures are set, so
                                // the bitmap includes them.
                                frame1.setDrawingCacheEnabled(true);
                                Bitmap bitmap = frame1.getDrawingCache();
                                SaveImages saveImages = new SaveImages();

                                saveImages.SaveImage(instastyle.this, bitmap);
                            }
                        });
                        dialog.dismiss();
                    }

                }
            });
        }


    }


    private void cropImage(Uri uri, int width, int height, int code) {
        startActivityForResult(CropImage.activity(uri)
                .setAspectRatio(width, height)
                .getIntent(this), code);
    }
}
