/*
 * Fills a fixed layout from two cropped pictures with no typed text, then captures it as a bitmap.
 * A modal dialog's two image buttons start a picker under codes 25 and 26. onActivityResult sends
 * each pick to the cropper under 22 or 23 and places the cropped result. The first crop fills one
 * layout image and the second fills three. OK is wired only after a second-slot crop, and save
 * only after OK is pressed.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.theartofdev.edmodo.cropper.CropImage;

public class newToken extends AppCompatActivity {
    RelativeLayout frame1;
    TextView edit;
    Dialog dialog;
    Button save1, ok, cancel;
    ImageView profilepic, postpic,image1,image2,image3,image4;
    EditText editText;
    /**
     * The first crop ratio, 118:202, is taller than wide. The second, 87:42, is about twice as
     * wide as tall.
     */
    int X1=118;
    int Y1=202;
    int X2=87;
    int Y2=42;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_token);
        // The empty completion listener means nothing here depends on ad setup having finished.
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
        image3=(ImageView) findViewById(R.id.image3);
        image4=(ImageView) findViewById(R.id.image4);
        // The content view is set after show(). The dialog.findViewById lookups that follow rely
        // on that order, since the dialog has no views before setContentView.
        dialog = new Dialog(this);
        dialog.show();
        dialog.setContentView(R.layout.newstyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        editText = (EditText) dialog.findViewById(R.id.editText);
        // The name field is hidden and not read anywhere in this class, so no name check guards OK
        // here.
        editText.setVisibility(View.GONE);
        ok = (Button) dialog.findViewById(R.id.ok1);
        cancel = (Button) dialog.findViewById(R.id.cancel);
        // Back and outside taps cannot dismiss the dialog, so cancel is the exit short of OK, and
        // it closes the whole activity.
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
     * Opens a chooser for any image type. Code 25 or 26 comes back as requestCode and selects the
     * slot.
     */
    public void picImage(int code) {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), code);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each if matches one code, so a result runs at most one branch. Cancelled picks or crops
        // fail the RESULT_OK test and change nothing.
        if (requestCode == 25 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            // A first-slot pick is re-sent to the cropper at 118:202 under code 22, whose branch
            // fills profilepic and image1.
            cropImage(selectedImage,X1,Y1,22);
        }
        if (requestCode == 26 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            cropImage(selectedImage,X2,Y2,23);
        }
        if (requestCode == 22 && resultCode == RESULT_OK && data != null) {
            // The cropper returns its output packed in the intent. getUri gives the cropped image
            // that the views display.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri resultUri = result.getUri();
            profilepic.setImageURI(resultUri);
            image1.setImageURI(resultUri);
        }
        if (requestCode == 23 && resultCode == RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri resultUri = result.getUri();
            postpic.setImageURI(resultUri);
            // The same cropped image is set on image2, image3 and image4, so the layout repeats
            // the second picture three times.
            image2.setImageURI(resultUri);
            image3.setImageURI(resultUri);
            image4.setImageURI(resultUri);
            // OK has no listener until this branch runs, so pressing it earlier does nothing. A
            // later second-slot crop replaces this listener.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    save1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Enabling the drawing cache makes getDrawingCache return a bitmap of
                            // frame1 with all four images. That bitmap is passed to SaveImages.
                            frame1.setDrawingCacheEnabled(true);
                            new SaveImages().SaveImage(newToken.this, frame1.getDrawingCache());
                        }
                    });
                    dialog.dismiss();
                }
            });
        }
    }
    /**
     * The code comes back as requestCode so onActivityResult can route the crop to its slot.
     */
    private void cropImage(Uri uri,int X,int Y,int code) {
        startActivityForResult(
                CropImage.activity(uri).setAspectRatio(X,Y).getIntent(this),
                code
        );
    }
}
