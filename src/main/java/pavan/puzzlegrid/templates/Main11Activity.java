/*
 * Runs a three-slot fill chain through activity results. A temp method opens the image picker
 * under pick code 25, 26 or 27. The pick result starts a crop at that slot's ratio under crop code
 * 22, 23 or 24. The crop result shows the image and binds that slot's save button. Views are
 * looked up once in onCreate, and the request code is the only thing linking each step to its
 * slot.
 */
package pavan.puzzlegrid.templates;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImage;

/**
 * Three-slot collage template. Each slot is filled by picking an image, cropping it to the slot's
 * ratio, and then binding the slot's save button, which saves a bitmap of its frame.
 */
public class Main11Activity extends AppCompatActivity {

    Button save1,save2,save3;
    ImageView image1,image2,image3;
    RelativeLayout frame1,frame2,frame3;
    /**
     * Per-slot crop ratios. Slot 1's 212:206 is nearly square at about 1.03 wide per unit of
     * height. Slot 2's 160:234 is tall at about 0.68, and slot 3's 230:181 is wide at about 1.27.
     */
    int X1=212,Y1=206,X2=160,Y2=234,X3=230,Y3=181;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main11);

        save1 = findViewById(R.id.save1);
        save2 = findViewById(R.id.save2);
        save3 = findViewById(R.id.save3);
        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        frame1 = findViewById(R.id.frame1);
        frame2 = findViewById(R.id.frame2);
        frame3 = findViewById(R.id.frame3);
    }

    /**
     * Takes a View in the form an android:onClick handler needs. The view is unused, and pick code
     * 25 alone marks slot 1.
     */
    public void temp1(View view){
        picImage(25);
    }

    public void temp2(View view){
        picImage(26);
    }

    public void temp3(View view){
        picImage(27);
    }

    /**
     * Opens a chooser for any image type; the chosen image returns to onActivityResult under
     * givencode.
     */
    public void picImage(int givencode)
    {
        Intent in = new Intent();
        in.setType("image/*");
        in.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(in, "Select Picture"), givencode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful pick becomes a crop request: code 25 sends the picked URI at ratio 212:206
        // under crop code 22. Pick codes 25 to 27 must not overlap crop codes 22 to 24, since both
        // sets of checks run on every result. A cancelled or empty result does nothing.
        if (requestCode == 25 && resultCode == RESULT_OK && data!=null){
            cropImage(data.getData(),X1,Y1,22);
        }

        if (requestCode == 26 && resultCode == RESULT_OK && data!=null){
            cropImage(data.getData(),X2,Y2,23);
        }

        if (requestCode == 27 && resultCode == RESULT_OK && data!=null){
            cropImage(data.getData(),X3,Y3,24);
        }

        // A finished crop, on codes 22 to 24, shows the image in its slot. It then points that
        // slot's save button at a snapshot of the enclosing frame, taken on save, replacing the
        // previous listener.
        if (requestCode == 22 && resultCode == RESULT_OK && data!=null)
        {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // The cropped output's URI, which is what the slot displays.
            Uri uri = result.getUri();

            image1.setImageURI(uri);
            // The cache has to be turned on before save reads it, so the frame's rendered bitmap
            // can be captured.
            frame1.setDrawingCacheEnabled(true);

            save1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Main11Activity.this is the activity; this alone would be the listener.
                    new SaveImages().SaveImage(Main11Activity.this,frame1.getDrawingCache());
                }
            });

        }

        else if (requestCode == 23 && resultCode == RESULT_OK && data!=null)
        {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();

            image2.setImageURI(uri);
            frame2.setDrawingCacheEnabled(true);

            save2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main11Activity.this,frame2.getDrawingCache());
                }
            });

        }

        else if (requestCode == 24 && resultCode == RESULT_OK && data!=null)
        {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();

            image3.setImageURI(uri);
            frame3.setDrawingCacheEnabled(true);

            save3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main11Activity.this,frame3.getDrawingCache());
                }
            });

        }


    }



    /**
     * Locks the cropper's box to X:Y and reports back under code, which the else-if chain maps to
     * exactly one slot.
     */
    private void cropImage(Uri uri, int X, int Y, int code)
    {
        startActivityForResult(
                CropImage
                        .activity(uri)
                        .setAspectRatio(X, Y)
                        .getIntent(this),
                code
        );
    }
}
