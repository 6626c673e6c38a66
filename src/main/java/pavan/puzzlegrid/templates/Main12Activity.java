/*
 * Fills three photo slots in two steps. A temp method launches the image picker under pick code 25
 * to 27. The pick result starts a crop at that slot's ratio under crop code 22 to 24. The crop
 * result shows the image and rebinds the slot's save button to the frame's drawing cache. Slot
 * identity travels between the steps only as the request code.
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

public class Main12Activity extends AppCompatActivity {

    Button save1,save2,save3;
    ImageView image1,image2,image3;
    RelativeLayout frame1,frame2,frame3;
    /**
     * Crop ratios for the three slots, all taller than wide. 160:214 is about 0.75 wide per unit
     * of height, 146:203 about 0.72, and 163:182 about 0.90.
     */
    int X1=160,Y1=214,X2=146,Y2=203,X3=163,Y3=182;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main12);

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
     * Matches the android:onClick handler form. The view is ignored, and pick code 25 identifies
     * slot 1.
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

    public void picImage(int givencode)
    {
        Intent in = new Intent();
        in.setType("image/*");
        in.setAction(Intent.ACTION_GET_CONTENT);
        // The chosen image comes back to onActivityResult under givencode; the chooser lets the
        // user choose which app supplies it.
        startActivityForResult(Intent.createChooser(in, "Select Picture"), givencode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Pick code 25 becomes a crop of the picked URI at 160:214 under crop code 22. A result
        // that is not RESULT_OK, or has a null intent, does nothing. The pick codes and crop codes
        // must stay disjoint because every check runs on each result.
        if (requestCode == 25 && resultCode == RESULT_OK && data!=null){
            cropImage(data.getData(),X1,Y1,22);
        }

        if (requestCode == 26 && resultCode == RESULT_OK && data!=null){
            cropImage(data.getData(),X2,Y2,23);
        }

        if (requestCode == 27 && resultCode == RESULT_OK && data!=null){
            cropImage(data.getData(),X3,Y3,24);
        }

        // Crop results on codes 22 to 24 display the image. They then rebind that slot's save
        // button, which snapshots the slot's frame, so a save writes the latest crop.
        if (requestCode == 22 && resultCode == RESULT_OK && data!=null)
        {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();

            image1.setImageURI(uri);
            // Enabled before the save button is bound, so the cache exists when save reads it.
            frame1.setDrawingCacheEnabled(true);

            save1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main12Activity.this,frame1.getDrawingCache());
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
                    new SaveImages().SaveImage(Main12Activity.this,frame2.getDrawingCache());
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
                    new SaveImages().SaveImage(Main12Activity.this,frame3.getDrawingCache());
                }
            });

        }


    }

    /**
     * Starts the cropper on uri with its box fixed at X:Y. The result returns under code, which
     * the else-if chain maps to one slot.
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
