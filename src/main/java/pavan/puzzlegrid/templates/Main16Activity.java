/*
 * Lets the user place cropped pictures into three slots and save any slot's frame as a bitmap.
 * temp1 to temp3 pick an image under codes 25 to 27. onActivityResult sends each pick to the
 * cropper at that slot's fixed ratio under codes 22 to 24. A crop result shows the image in the
 * slot and installs a save listener that passes the frame's drawing cache to SaveImages.
 */
package pavan.puzzlegrid.templates;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImage;

public class Main16Activity extends AppCompatActivity {

    /**
     * Slot n owns frame n, save button n, image n and the ratio Xn:Yn.
     */
    RelativeLayout frame1, frame2,frame3;
    Button save1, save2,save3;
    ImageView image1, image2,image3;
    /**
     * Ratios for setAspectRatio. Slot 1's 123:176 is taller than wide, slot 2's 175:126 wider than
     * tall, and slot 3's 179:174 close to square.
     */
    int X1 = 123;
    int Y1 = 176;
    int X2 = 175;
    int Y2 = 126;
    int X3 = 179;
    int Y3 = 174;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main16);
        save1 = (Button) findViewById(R.id.save1);
        save2 = (Button) findViewById(R.id.save2);
        save3 = (Button) findViewById(R.id.save3);
        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);
        image3 = (ImageView) findViewById(R.id.image3);
        frame1 = (RelativeLayout) findViewById(R.id.frame1);
        frame2 = (RelativeLayout) findViewById(R.id.frame2);
        frame3 = (RelativeLayout) findViewById(R.id.frame3);
    }

    /**
     * Takes a View so it fits a click handler. Codes 25, 26 and 27 tell onActivityResult which
     * slot the pick is for.
     */
    public void temp1(View view) {
        picImage(25);
    }

    public void temp2(View view) {
        picImage(26);
    }

    public void temp3(View view) {
        picImage(27);
    }

    /**
     * Asks for any image type through a chooser. The given code returns unchanged with the result
     * and picks the branch in onActivityResult.
     */
    public void picImage(int code) {
        Intent chooseIntent = new Intent();
        chooseIntent.setType("image/*");
        chooseIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(chooseIntent, "Select Picture"), code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the user cancels or no Intent comes back, nothing runs and the slot is unchanged. A
        // slot 1 pick is cropped at X1:Y1 and returns as code 22.
        if (requestCode == 25 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X1, Y1, 22);

        }
        if (requestCode == 26 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X2, Y2, 23);
        }
        if (requestCode == 27 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X3, Y3, 24);
        }
        // Crop codes 22 to 24 are distinct from the pick codes, so a result enters at most one
        // branch in the whole method.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            image1.setImageURI(uri);
            // With the cache on, getDrawingCache can build a bitmap of frame1 together with what
            // it contains.
            frame1.setDrawingCacheEnabled(true);
            // The bitmap is taken when save is pressed, by the new save listener. Cropping again
            // replaces it.
            save1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveImages saveImages = new SaveImages();
                    saveImages.SaveImage(Main16Activity.this, frame1.getDrawingCache());
                }
            });
        } else if (requestCode == 23 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            image2.setImageURI(uri);
            frame2.setDrawingCacheEnabled(true);
            save2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveImages saveImages = new SaveImages();
                    saveImages.SaveImage(Main16Activity.this, frame2.getDrawingCache());
                }
            });
        }else if(requestCode == 24 && resultCode == Activity.RESULT_OK && data != null ){
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            image3.setImageURI(uri);
            frame3.setDrawingCacheEnabled(true);
            save3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveImages saveImages = new SaveImages();
                    saveImages.SaveImage(Main16Activity.this, frame3.getDrawingCache());
                }
            });
        }
    }

    /**
     * Starts the cropper with the x:y ratio. Its result returns to this activity under the given
     * code.
     */
    private void cropImage(Uri uri, int x, int y, int code) {
        startActivityForResult(CropImage
                .activity(uri)
                .setAspectRatio(x, y)
                .getIntent(Main16Activity.this), code);
    }
}
