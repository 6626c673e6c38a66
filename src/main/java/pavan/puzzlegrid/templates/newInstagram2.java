/*
 * Builds a post-style picture from two images the user picks and a name they type, then hands a
 * capture of the finished frame to SaveImages. onCreate reads a style number and two crop ratios
 * from the launching Intent, hides every style container but the chosen one, and opens a dialog
 * whose two image views start the picker. onActivityResult sends each pick through the cropper and
 * places the cropped result into the chosen style's views. OK only gets a listener after the
 * second image is cropped, and Save only after OK accepts a name, so these steps must run in that
 * order.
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

import com.theartofdev.edmodo.cropper.CropImage;

public class newInstagram2 extends AppCompatActivity{

    RelativeLayout frame1, frame2, frame3, frame4, frame5;
    /**
     * hideN is the container switched for style N; onCreate sets every one except the chosen
     * style's to GONE, so a single layout stays on screen.
     */
    RelativeLayout hide1, hide2, hide3, hide4, hide5;
    TextView edit, edit1, edit2, edit3, edit4;
    Button save1, cancel, ok;
    EditText editText;
    ImageView image1,image2,image3,image4,image5,image6,image7b,image7a,image8,image9,image10;
    /**
     * styleIndex picks the style: 1, 2 and 3 match their own branches and any other value falls to
     * the fourth. X1:Y1 is the crop aspect for the first (profile) image and X2:Y2 for the second
     * (post) image.
     */
    int styleIndex,X1,Y1,X2,Y2;
    ImageView profilepic, postpic;
    /**
     * editText, ok, cancel, profilepic and postpic are all looked up through this dialog, not the
     * activity layout, so they exist only once the dialog has its content view.
     */
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_instagram2);

        frame1 = findViewById(R.id.style1);
        frame2 = findViewById(R.id.style2);
        frame3 = findViewById(R.id.style3);
        frame4 = findViewById(R.id.style4);
        hide1 = findViewById(R.id.hide1);
        hide2 = findViewById(R.id.hide2);
        hide3 = findViewById(R.id.hide3);
        hide4 = findViewById(R.id.hide4);
        edit = findViewById(R.id.profilename);
        edit1 = findViewById(R.id.profilename1);
        edit2 = findViewById(R.id.profilename2);
        edit3 = findViewById(R.id.profilename3);
        edit4 = findViewById(R.id.profilename4);

        save1 = findViewById(R.id.save1);

        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        image4 = findViewById(R.id.image4);
        image5 = findViewById(R.id.image5);
        image6 = findViewById(R.id.image6);
        image7a = findViewById(R.id.image7a);
        image7b = findViewById(R.id.image7b);
        image8 = findViewById(R.id.image8);
        image9 = findViewById(R.id.image9);
        image10 = findViewById(R.id.image10);

        //Intializing the Displaying image Ratios
        Intent intent = getIntent();
        // A missing extra reads as 0, which matches none of 1 to 3 and takes every else branch, so
        // the fourth style is the default.
        styleIndex = intent.getIntExtra("Key", 0);
        X1 = intent.getIntExtra("1X", 0);
        Y1 = intent.getIntExtra("1Y", 0);
        X2 = intent.getIntExtra("2X", 0);
        Y2 = intent.getIntExtra("2Y", 0);

        //Hiding the invisible frames
        if (styleIndex == 1) {
            hide2.setVisibility(View.GONE);
            hide3.setVisibility(View.GONE);
            hide4.setVisibility(View.GONE);
        } else if (styleIndex == 2) {
            hide1.setVisibility(View.GONE);
            hide3.setVisibility(View.GONE);
            hide4.setVisibility(View.GONE);
        } else if (styleIndex == 3) {
            hide1.setVisibility(View.GONE);
            hide2.setVisibility(View.GONE);
            hide4.setVisibility(View.GONE);
        }else {
            hide1.setVisibility(View.GONE);
            hide2.setVisibility(View.GONE);
            hide3.setVisibility(View.GONE);
        }

        //Calling Dialog pop up
        //Calling picture picker
        dialog=new Dialog(this);
        dialog.show();
        dialog.setContentView(R.layout.newstyle);
        // Neither the back key nor a tap outside closes the dialog, so the only ways out are
        // Cancel, which also ends the activity, and OK after a non-blank name.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        editText=dialog.findViewById(R.id.editText);
        ok=dialog.findViewById(R.id.ok1);
        cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });


        profilepic = dialog.findViewById(R.id.profilepic);
        postpic = dialog.findViewById(R.id.postpic);

        // The profile picker returns under code 21 and the post picker under 25; onActivityResult
        // uses these codes to pick the crop ratio and the target views.
        profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 21);
            }
        });

        postpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent();
                intent1.setType("image/*");
                intent1.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent1, "Select Picture"), 25);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Crop Selected Grid Image

        if (requestCode == 21 && resultCode == RESULT_OK && data != null) {
            cropImage(data.getData(), X1, Y1, 24);
        } else if (requestCode == 24 && resultCode == RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri imageUri = result.getUri();
            // The cropped image also replaces the dialog's profile thumbnail, so the user sees
            // which picture was chosen.
            profilepic.setImageURI(imageUri);
            // Style 1 shows the profile image in two views (image1 and image2); each of the other
            // styles uses one view.
            if (styleIndex== 1) {
                image1.setImageURI(imageUri);
                image2.setImageURI(imageUri);
            }else if (styleIndex == 2) {
                image5.setImageURI(imageUri);
            } else if (styleIndex == 3) {
                image8.setImageURI(imageUri);
            }else {
                image9.setImageURI(imageUri);
            }
        }
        if (requestCode == 25 && resultCode == RESULT_OK && data != null) {
            cropImage(data.getData(), X2, Y2, 23);
        }

        if (requestCode == 23 && resultCode == RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri imageUri = result.getUri();
            postpic.setImageURI(imageUri);
            if (styleIndex==1){
                image3.setImageURI(imageUri);
                image4.setImageURI(imageUri);
                // The name labels are filled from whatever is typed at this moment, even blank
                // text; the OK handler writes them again once the name has been checked.
                edit.setText(editText.getText().toString().trim());
                edit1.setText(editText.getText().toString().trim());
            } else if (styleIndex==2){
                image6.setImageURI(imageUri);
                edit2.setText(editText.getText().toString().trim());
            } else if (styleIndex==3) {
                image7a.setImageURI(imageUri);
                image7b.setImageURI(imageUri);
                edit3.setText(editText.getText().toString().trim());
            }
            else {
                image10.setImageURI(imageUri);
                edit4.setText(editText.getText().toString().trim());
            }
            // OK is wired only here, so before a post image has been cropped a tap on OK does
            // nothing. Cropping another post image registers a new listener that replaces the
            // previous one.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The empty check uses the trimmed text, as written, so a whitespace-only name is
                    // refused.
                    if (editText.getText().toString().trim().isEmpty()){
                        Toast.makeText(newInstagram2.this,"Please Enter the Username to display in the picture",Toast.LENGTH_LONG).show();
                    }else {

                        if (styleIndex==1){
                            edit.setText(editText.getText().toString().trim());
                            edit1.setText(editText.getText().toString().trim());
                        } else if (styleIndex==2){
                            edit2.setText(editText.getText().toString().trim());
                        } else if (styleIndex==3) {
                            edit3.setText(editText.getText().toString().trim());
                        } else {
                            edit4.setText(editText.getText().toString().trim());
                        }
                        // Save gets its listener only after a name passes the check, and it
                        // captures whichever frame matches styleIndex.
                        save1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (styleIndex == 1){

                                    // The drawing cache is switched on first so that
                                    // getDrawingCache returns a bitmap of the frame with the
                                    // images and names set above.
                                    frame1.setDrawingCacheEnabled(true);

                                    Bitmap newBitmap = frame1.getDrawingCache();
                                    //Save Image
                                    SaveImages saveImages = new SaveImages();
                                    saveImages.SaveImage(newInstagram2.this, newBitmap);
                                } else if (styleIndex == 2){

                                    frame2.setDrawingCacheEnabled(true);

                                    Bitmap newBitmap = frame2.getDrawingCache();
                                    //Save Image
                                    SaveImages saveImages = new SaveImages();
                                    saveImages.SaveImage(newInstagram2.this, newBitmap);
                                } else if (styleIndex == 3){

                                    frame3.setDrawingCacheEnabled(true);

                                    Bitmap newBitmap = frame3.getDrawingCache();
                                    //Save Image
                                    SaveImages saveImages = new SaveImages();
                                    saveImages.SaveImage(newInstagram2.this, newBitmap);
                                } else{

                                    frame4.setDrawingCacheEnabled(true);

                                    Bitmap newBitmap = frame4.getDrawingCache();
                                    //Save Image
                                    SaveImages saveImages = new SaveImages();
                                    saveImages.SaveImage(newInstagram2.this, newBitmap);
                                }
                            }
                        });
                        // The dialog closes only on this branch, leaving the finished frame and
                        // the Save button in view.
                        dialog.dismiss();
                    }
                }
            });
        }
    }
    /**
     * Crops the given URI at the given aspect and returns the result to onActivityResult under
     * the given code. Callers pair 21 with 24 and 25 with 23.
     */
    private void cropImage(Uri uri, int x, int y, int code) {
        // setAspectRatio fixes the crop box to x:y; for example, 1X=4 and 1Y=5 lock the profile
        // crop to a 4:5 box.
        Intent cropIntent = CropImage.activity(uri).setAspectRatio(x, y).getIntent(this);
        startActivityForResult(cropIntent, code);
    }
}
