/*
 * Lets the user pick one gallery image, crop it, show it in the template and save the framed
 * result. A tap on image1 calls picImage with request 25. The result for 25 opens the cropper at
 * aspect X1:Y1 under request 22, and the result for 22 shows the crop and arms the save button.
 * Saving only works after a crop has finished, because save1 has no listener until then.
 */
package pavan.puzzlegrid.templates;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImage;

public class instaprofile extends AppCompatActivity {
    ImageView image1;

    RelativeLayout frame1;
    Button  save1;
    /**
     * Crop aspect ratio, width:height 127:157, passed to cropImage.
     */
    int X1 = 127;
    int Y1 = 157;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instaprofile);
        frame1 = (RelativeLayout)findViewById(R.id.style1);

        //Buttons
        save1 = (Button)findViewById(R.id.save1);
        //ImageView
        image1 = (ImageView) findViewById(R.id.image1);

        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picImage(25);
            }
        });


    }

    //Selecting from gallery
    public void picImage(int requestcode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser lists apps that handle ACTION_GET_CONTENT for any image type. The
        // requestcode comes back in onActivityResult so results can be told apart.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestcode);


    }

    //After getting image
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or a null Intent are ignored, which leaves the previous image in place.
        if (requestCode == 25 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X1, Y1, 22);
        }

        // 22 is the code that cropImage was given above, so this branch handles the cropper's
        // result.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            image1.setImageURI(uri);

            // Each new crop result sets a fresh listener that replaces the previous one.
            save1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Enabling the drawing cache lets getDrawingCache return a Bitmap of the frame
                    // as it is drawn now, including the cropped photo.
                    frame1.setDrawingCacheEnabled(true);
                    Bitmap bitmap = frame1.getDrawingCache();
                    SaveImages saveImages = new SaveImages();
                    saveImages.SaveImage(instaprofile.this, bitmap);
                }
            });

        }


    }


    private void cropImage(Uri uri, int width, int height, int code) {
        // The cropper locks its frame to width:height, e.g. 127:157 for this screen.
        startActivityForResult(CropImage.activity(uri)
                .setAspectRatio(width, height)
                .getIntent(this), code);
    }
}
