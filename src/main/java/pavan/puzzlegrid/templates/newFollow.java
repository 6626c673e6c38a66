/*
 * Runs the same two-picture template flow through a dialog with profile and post thumbnails, but
 * the name field is hidden and there is no name check. onCreate shows a dialog that cannot be
 * cancelled. Its thumbnails start gallery picks 25 and 26, which onActivityResult sends to the
 * cropper as 22 at 363:453 and 23 at 202:98. Each crop shows in the dialog and in the layout. OK
 * gets a handler only after a post crop (23) returns; that handler arms save1 and closes the
 * dialog, so saving needs the post crop first and then OK.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImage;

public class newFollow extends AppCompatActivity {
    ImageView image1,image2,profilepic,postpic;
    Dialog dialog;

    EditText editText;
    Button ok, cancel;

    TextView edit;
    RelativeLayout frame1;
    Button  save1;
    /**
     * X1:Y1 is the profile crop aspect and X2:Y2 the post crop aspect, both passed to cropImage.
     */
    int X1 = 363;
    int Y1 = 453;
    int X2 = 202;
    int Y2 = 98;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_follow);

        frame1 = (RelativeLayout)findViewById(R.id.style1);

        edit = (TextView)findViewById(R.id.profilename);

        //Buttons
        save1 = (Button)findViewById(R.id.save1);
        //ImageView
        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);




        dialog = new Dialog(this);
        dialog.show();
        dialog.setContentView(R.layout.newstyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        editText = dialog.findViewById(R.id.editText);
        // The text input is hidden, so the dialog asks only for pictures.
        editText.setVisibility(View.GONE);
        ok = dialog.findViewById(R.id.ok1);
        cancel = dialog.findViewById(R.id.cancel);

        // Until OK has a handler, cancel is the only way out of the dialog, and it also ends the
        // activity.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        //for changing profile picture of instagram box...
        profilepic = (ImageView)dialog.findViewById(R.id.profilepic);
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
        // Cancelled or failed results, or null data, do nothing.
        if (requestCode == 25 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X1, Y1, 22);
        }
        if (requestCode == 26 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X2, Y2, 23);
        }

        // The profile crop does not arm OK; only the 23 branch below does.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            profilepic.setImageURI(uri);
            image1.setImageURI(uri);
        }

        if (requestCode == 23 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            postpic.setImageURI(uri);
            image2.setImageURI(uri);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // OK runs no checks here. Pressing it sets the save handler and dismisses
                        // the dialog.
                        save1.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // Captures frame1 as drawn, with both crops, into a Bitmap that is
                                // passed to SaveImages.
                                frame1.setDrawingCacheEnabled(true);
                                Bitmap bitmap = frame1.getDrawingCache();
                                SaveImages saveImages = new SaveImages();

                                saveImages.SaveImage(newFollow.this, bitmap);
                            }
                        });
                        dialog.dismiss();


                }
            });
        }


    }


    private void cropImage(Uri uri, int width, int height, int code) {
        // setAspectRatio fixes the crop frame to width:height, e.g. 202:98 for the post picture.
        startActivityForResult(CropImage.activity(uri)
                .setAspectRatio(width, height)
                .getIntent(this), code);
    }
}
