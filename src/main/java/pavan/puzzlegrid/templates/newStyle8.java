/*
 * Fills a fixed layout with two cropped pictures and a user-entered name, then captures the layout
 * as a bitmap. A modal dialog's two image buttons open a picker under codes 25 and 26.
 * onActivityResult sends each pick to the cropper under 22 or 23, at that slot's ratio. When the
 * crop returns, it puts the image into both the dialog preview and the layout. OK is wired only
 * after a second-slot crop, and save only after OK accepts a non-blank name.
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

import com.theartofdev.edmodo.cropper.CropImage;

public class newStyle8 extends AppCompatActivity {
    RelativeLayout frame1;
    TextView edit;
    Dialog dialog;
    Button save1, ok, cancel;
    ImageView profilepic, postpic,image1,image2;
    EditText editText;
    /**
     * Crop ratio for the first slot, 300:228, a wide frame. The second slot's 70:74 is close to
     * square.
     */
    int X1=300;
    int Y1=228;
    int X2=70;
    int Y2=74;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_style8);
        frame1 = (RelativeLayout) findViewById(R.id.style1);
        edit = (TextView) findViewById(R.id.profilename);
        save1 = (Button) findViewById(R.id.save1);
        image1=(ImageView) findViewById(R.id.image1);
        image2=(ImageView) findViewById(R.id.image2);
        // show() runs before setContentView. The dialog.findViewById lookups below depend on
        // coming after setContentView, since before it the dialog holds no views.
        dialog = new Dialog(this);
        dialog.show();
        dialog.setContentView(R.layout.newstyle);
        // Back and outside taps are blocked, so the dialog closes only through cancel, which also
        // ends the activity, or through an accepted OK.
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
     * The code is returned as requestCode and decides which slot the picked image goes to.
     */
    public void picImage(int code) {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        // If the user backs out of the chooser, the result is not RESULT_OK and nothing changes.
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), code);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are separate ifs on distinct codes, so one result triggers at most one. A
        // failed or cancelled step is skipped by the RESULT_OK and null checks.
        if (requestCode == 25 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            // The first slot's pick is re-sent to the cropper under code 22 with ratio 300:228, so
            // its result lands in the branch that fills profilepic and image1.
            cropImage(selectedImage,X1,Y1,22);
        }
        if (requestCode == 26 && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            cropImage(selectedImage,X2,Y2,23);
        }
        if (requestCode == 22 && resultCode == RESULT_OK && data != null) {
            // The cropper's output comes back packed in the intent. getUri gives the cropped
            // image, which is shown in the dialog and in the captured layout.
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
            // Seeds the label with the current text when the second crop returns. OK overwrites it
            // with the final trimmed name.
            edit.setText(editText.getText().toString().trim());
            // Until a second-slot crop succeeds, OK has no listener and does nothing. A repeat
            // crop replaces this listener with an identical new one.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A field that is empty after trimming is refused, so no blank label is left.
                    if (editText.getText().toString().trim().isEmpty()) {
                        Toast.makeText(newStyle8.this, "Please Enter the Username to display in the picture", Toast.LENGTH_LONG).show();
                    } else {
                        edit.setText(editText.getText().toString().trim());

                        // Save gets its listener only after a non-blank name is accepted, so
                        // capture cannot run before that.
                        save1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // With the drawing cache enabled, getDrawingCache returns a bitmap
                                // of frame1 with both pictures and the name. That bitmap is passed
                                // to SaveImages.
                                frame1.setDrawingCacheEnabled(true);
                                new SaveImages().SaveImage(newStyle8.this, frame1.getDrawingCache());
                            }
                        });
                        dialog.dismiss();
                    }
                }
            });
        }
    }
    /**
     * Starts the cropper locked to an X:Y ratio, for example 300:228 for the first slot. The
     * result arrives in onActivityResult under code, 22 or 23.
     */
    private void cropImage(Uri uri,int X,int Y,int code) {
        startActivityForResult(
                CropImage.activity(uri).setAspectRatio(X,Y).getIntent(this),
                code
        );
    }
}
