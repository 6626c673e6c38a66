/*
 * Lets the user fill a fixed layout with two cropped pictures and a typed name, then capture that
 * layout as a bitmap. onCreate shows a modal dialog whose two image buttons start a picker. Each
 * pick returns to onActivityResult, which starts the cropper at that slot's aspect ratio. Each
 * crop then returns there again to fill the dialog preview and the layout image. The request code
 * carries the slot through both hops: 25 then 22 for the first, 26 then 23 for the second. OK and
 * save get listeners only at the end of this chain, so they work only in that order.
 */
package pavan.puzzlegrid.templates;

import android.app.Dialog;
import android.content.Intent;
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

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.theartofdev.edmodo.cropper.CropImage;

public class newStyle6 extends AppCompatActivity {
    RelativeLayout frame1;
    TextView edit;
    Dialog dialog;
    Button save1, ok, cancel;
    ImageView profilepic, postpic,image1,image2;
    EditText editText;
    /**
     * Crop ratio for the first slot, width X1 to height Y1, here 174:253. The cropper is given the
     * pair as a ratio, so only their proportion matters, not the absolute numbers.
     */
    int X1=174;
    int Y1=253;
    /**
     * The second slot is cropped square, 78:78.
     */
    int X2=78;
    int Y2=78;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_style6);
        // The completion listener is empty, so nothing here waits for ad setup to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        frame1 = (RelativeLayout) findViewById(R.id.style1);
        edit = (TextView) findViewById(R.id.profilename);
        save1 = (Button) findViewById(R.id.save1);
        image1=(ImageView) findViewById(R.id.image1);
        image2=(ImageView) findViewById(R.id.image2);
        // The dialog is shown before its content view is set. The dialog.findViewById calls below
        // must come after setContentView, or they would search a window with no views and return
        // null.
        dialog = new Dialog(this);
        dialog.show();
        dialog.setContentView(R.layout.newstyle);
        // Back and outside taps cannot close the dialog, so besides OK, the cancel button is the
        // only way out, and it also finishes the activity.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        editText = (EditText) dialog.findViewById(R.id.editText);
        ok = (Button) dialog.findViewById(R.id.ok1);
        cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        profilepic = (ImageView) dialog.findViewById(R.id.profilepic);
        postpic = (ImageView) dialog.findViewById(R.id.postpic);
        profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picImage(25);
            }
        });
        postpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picImage(26);
            }
        });
    }
    /**
     * Opens a chooser for any image type; the code comes back as requestCode in onActivityResult.
     */
    public void picImage(int code) {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        // A back-out from the chooser returns a result other than RESULT_OK, which
        // onActivityResult ignores.
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), code);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch tests its own request code, so at most one runs per call. A cancelled pick
        // or crop fails the RESULT_OK test and leaves every view as it was.
        if (requestCode == 25 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            // Code 25 is swapped for 22 so the crop comes back to a different branch. For example,
            // a photo picked for the first slot is cropped to 174:253 and returns under 22.
            cropImage(selectedImage,X1,Y1,22);
        }
        if (requestCode == 26 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            cropImage(selectedImage,X2,Y2,23);
        }
        if (requestCode == 22 && resultCode == RESULT_OK && data != null) {
            // The cropper packs its output into the returned intent, and getActivityResult unpacks
            // it. The cropped image then goes to both the dialog preview and the layout image that
            // gets captured.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri resultUri = result.getUri();
            profilepic.setImageURI(resultUri);
            image1.setImageURI(resultUri);
        }
        if (requestCode == 23 && resultCode == RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri resultUri = result.getUri();
            postpic.setImageURI(resultUri);
            image2.setImageURI(resultUri);
            // The label is seeded with whatever is typed when the second crop returns. OK later
            // replaces it with the final trimmed text.
            edit.setText(editText.getText().toString().trim());
            // OK has no listener until a second-slot crop succeeds, so pressing it earlier does
            // nothing. Each later crop under 23 sets a new listener in place of the old one.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The empty check uses the trimmed text, so a name of only spaces is refused.
                    if (editText.getText().toString().trim().isEmpty()) {
                        Toast.makeText(newStyle6.this, "Please Enter the Username to display in the picture", Toast.LENGTH_LONG).show();
                    } else {
                        edit.setText(editText.getText().toString().trim());
                        // Save is armed only here, once a non-blank name has been set, so no
                        // capture can happen before that. Closing the dialog afterwards reveals
                        // the filled layout.
                        save1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Enabling the drawing cache lets getDrawingCache return a bitmap
                                // of frame1 as currently drawn, with both images and the name.
                                // That bitmap is handed to SaveImages.
                                frame1.setDrawingCacheEnabled(true);
                                new SaveImages().SaveImage(newStyle6.this, frame1.getDrawingCache());
                            }
                        });
                        dialog.dismiss();
                    }
                }
            });
        }
    }
    /**
     * The cropper returns under the given code, which onActivityResult uses to pick the slot to
     * fill.
     */
    private void cropImage(Uri uri,int X,int Y,int code) {
        startActivityForResult(
                CropImage.activity(uri).setAspectRatio(X,Y).getIntent(this),
                code
        );
    }
}
