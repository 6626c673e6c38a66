/*
 * Lets the user put cropped images into three slots and save each slot's frame as a bitmap. temp1
 * to temp3 open an image chooser under codes 25 to 27. onActivityResult sends each pick to the
 * cropper at the slot's fixed ratio under codes 22 to 24. The crop result shows the image and arms
 * the slot's save button, which passes the frame's drawing cache to SaveImages.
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

public class Main18Activity extends AppCompatActivity {
    /**
     * Frame, save button and image with index n all serve slot n, cropped at Xn:Yn.
     */
    RelativeLayout frame1, frame2,frame3;
    Button save1, save2,save3;
    ImageView image1, image2,image3;
    /**
     * Ratios for setAspectRatio. Slot 1's 161:166 is nearly square, slot 2's 250:199 is wider than
     * tall, and slot 3's 210:202 is almost square.
     */
    int X1 = 161;
    int Y1 = 166;
    int X2 = 250;
    int Y2 = 199;
    int X3 = 210;
    int Y3 = 202;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main18);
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
     * Takes a View so it can be a click handler. 25, 26 and 27 are the pick codes for slots 1, 2
     * and 3.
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
     * Starts a chooser over apps that return an image of any type. The result comes back with this
     * same code, which must match a pick test in onActivityResult.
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
        // A cancelled pick or a null Intent leaves the slot unchanged. A slot 1 pick goes to the
        // cropper at 161:166 and comes back as code 22.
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
        // Crop codes 22 to 24 differ from the pick codes above, so each result enters at most one
        // branch.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            image1.setImageURI(uri);
            // Turning the cache on lets getDrawingCache build a bitmap of frame1 with its
            // contents.
            frame1.setDrawingCacheEnabled(true);
            // The bitmap is captured when save is pressed, by the listener; a later crop for the
            // slot installs a new one.
            save1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveImages saveImages = new SaveImages();
                    saveImages.SaveImage(Main18Activity.this, frame1.getDrawingCache());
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
                    saveImages.SaveImage(Main18Activity.this, frame2.getDrawingCache());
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
                    saveImages.SaveImage(Main18Activity.this, frame3.getDrawingCache());
                }
            });
        }
    }

    /**
     * The cropper locks its window to the x:y ratio and replies under the given code.
     */
    private void cropImage(Uri uri, int x, int y, int code) {
        startActivityForResult(CropImage
                .activity(uri)
                .setAspectRatio(x, y)
                .getIntent(Main18Activity.this), code);
    }
}
