/*
 * Fills a single fixed template with two cropped pictures and a name, then saves the template as a
 * bitmap. Each dialog image starts a picture picker under its own request code. onActivityResult
 * forwards each pick to the cropper with that slot's aspect ratio and places the crop in the
 * template. Only the postpic crop arms ok, and only a non-empty name on ok arms save1, so saving
 * needs the postpic crop and then a name, while the profilepic crop is optional.
 */
package pavan.puzzlegrid.templates;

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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.theartofdev.edmodo.cropper.CropImage;

public class newStyle4 extends AppCompatActivity {
    RelativeLayout frame1;
    TextView edit;
    ImageView image1, image2, image4;
    Dialog dialog;
    ImageView profilepic, postpic;
    Button save1, cancel, ok;

    EditText editText;
    /**
     * X1:Y1 is the crop ratio for the profilepic slot, 182 by 118. X2:Y2 is the square ratio for
     * the postpic slot.
     */
    int X1 = 182, Y1 = 118,X2 = 100,Y2 = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_style4);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        frame1 = (RelativeLayout) findViewById(R.id.style1);
        edit = (TextView) findViewById(R.id.profilename);
        save1 = (Button) findViewById(R.id.save1);
        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);
        image4 = (ImageView) findViewById(R.id.image4);


        //Dialog box to add images
        dialog = new Dialog(this);
        // The dialog is shown before its content is set and is not cancelable. Only cancel, which
        // also finishes the activity, or an accepted ok closes it.
        dialog.show();
        dialog.setContentView(R.layout.newstyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        editText = dialog.findViewById(R.id.editText);
        ok = (Button) dialog.findViewById(R.id.ok1);
        cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        profilepic = (ImageView) dialog.findViewById(R.id.profilepic);
        postpic = (ImageView) dialog.findViewById(R.id.postpic);

        profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Codes 25 and 26 keep the two pickers apart, and onActivityResult turns them into
                // crop codes 22 and 23.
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

    /**
     * Opens a chooser for any image type, and the pick comes back to onActivityResult under code.
     */
    public void picImage(int code) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Each stage checks both its code and RESULT_OK, so a cancelled pick or crop leaves the
        // slot unchanged.
        if (requestCode == 25 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X1, Y1, 22);
        }
        if (requestCode == 26 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X2, Y2, 23);
        }
        if (requestCode == 22 && resultCode == RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri imageUri = result.getUri();
            // One profilepic crop fills both image1 and image2, as well as the dialog preview.
            profilepic.setImageURI(imageUri);
            image1.setImageURI(imageUri);
            image2.setImageURI(imageUri);
        }

        if (requestCode == 23 && resultCode == RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri imageUri1 = result.getUri();
            postpic.setImageURI(imageUri1);
            image4.setImageURI(imageUri1);
            // The name typed so far is copied now and again when ok is accepted, so text edited
            // after the crop still reaches the template.
            edit.setText(editText.getText().toString().trim());

            // This listener is set on each postpic crop and replaces the earlier one. A profilepic
            // crop alone leaves ok without a listener from this class.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimmed test: a name of only spaces is refused.
                    if(editText.getText().toString().trim().isEmpty()){
                        Toast.makeText(newStyle4.this, "Please Enter the Username to display in the picture", Toast.LENGTH_LONG).show();
                    }else{

                        edit.setText(editText.getText().toString().trim());
                        // Each accepted ok replaces the save listener, while a blank name leaves
                        // any earlier save listener in place.
                        save1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // With the cache enabled, getDrawingCache returns a bitmap of
                                // frame1 as drawn, with both pictures and the name included.
                                frame1.setDrawingCacheEnabled(true);
                                Bitmap bitmap = frame1.getDrawingCache();



                                SaveImages saveImages = new SaveImages();
                                saveImages.SaveImage(newStyle4.this, bitmap);
                            }
                        });
                        // Because the dialog is closed only here, it stays open until a name is
                        // accepted.
                        dialog.dismiss();
                    }
                }
            });

        }
    }

    /**
     * Starts the cropper with the given aspect ratio under code, and its result returns to
     * onActivityResult.
     */
    private void cropImage(Uri uri, int x, int y, int code) {
        Intent intent = CropImage.activity(uri).setAspectRatio(x, y).getIntent(this);
        startActivityForResult(intent, code);

    }

}
