/*
 * Lets the user fill six photo slots, each through a chain of two activity results. A temp method
 * opens an image picker under pick code 31 to 36. The pick result launches the cropper at that
 * slot's X:Y ratio under crop code 22 to 27. The crop result shows the image in the slot's
 * ImageView, enables the frame's drawing cache, and binds the slot's save button. The request code
 * is the only link from one step to the next.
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
 * Six-slot collage template. A slot is filled by picking an image, cropping it to the slot's
 * ratio, and binding the slot's save button, which saves a bitmap of its frame.
 */
public class Main13Activity extends AppCompatActivity {

    Button save1,save2,save3,save4,save5,save6;
    ImageView image1,image2,image3,image4,image5,image6;
    RelativeLayout frame1,frame2,frame3,frame4,frame5,frame6;
    /**
     * One width and height pair per slot, used only as the cropper's aspect ratio; every pair is
     * taller than wide. Slot 1's 195:238 is about 0.82 wide per unit of height, and slot 6's
     * 166:240 is narrowest at about 0.69.
     */
    int X1=195,Y1=238,X2=186,Y2=234,X3=192,Y3=235,X4=186,Y4=215,X5=179,Y5=224,X6=166,Y6=240;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main13);

        save1 = findViewById(R.id.save1);
        save2 = findViewById(R.id.save2);
        save3 = findViewById(R.id.save3);
        save4 = findViewById(R.id.save4);
        save5 = findViewById(R.id.save5);
        save6 = findViewById(R.id.save6);
        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        image4 = findViewById(R.id.image4);
        image5 = findViewById(R.id.image5);
        image6 = findViewById(R.id.image6);
        frame1 = findViewById(R.id.frame1);
        frame2 = findViewById(R.id.frame2);
        frame3 = findViewById(R.id.frame3);
        frame4 = findViewById(R.id.frame4);
        frame5 = findViewById(R.id.frame5);
        frame6 = findViewById(R.id.frame6);
    }

    /**
     * Has the single View parameter that an android:onClick handler takes. The view is ignored,
     * and pick code 31 is all that marks slot 1; temp2 to temp6 use 32 to 36.
     */
    public void temp1(View view){
        picImage(31);
    }

    public void temp2(View view){
        picImage(32);
    }

    public void temp3(View view){
        picImage(33);
    }

    public void temp4(View view){
        picImage(34);
    }

    public void temp5(View view){
        picImage(35);
    }

    public void temp6(View view){
        picImage(36);
    }

    /**
     * Requests any image type through ACTION_GET_CONTENT inside a chooser. The picked image
     * returns to onActivityResult with givencode as its request code.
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

        // Pick results: code 31 crops the URI from data.getData() at 195:238 and asks for crop
        // code 22 back. A cancelled pick or a null intent starts no crop. Codes 31 to 36 must not
        // collide with 22 to 27, because these ifs and the else-if chain below are checked for
        // every result.
        if (requestCode == 31 && resultCode == RESULT_OK && data!=null){
            cropImage(data.getData(),X1,Y1,22);
        }

        if (requestCode == 32 && resultCode == RESULT_OK && data!=null){
            cropImage(data.getData(),X2,Y2,23);
        }

        if (requestCode == 33 && resultCode == RESULT_OK && data!=null){
            cropImage(data.getData(),X3,Y3,24);
        }

        if (requestCode == 34 && resultCode == RESULT_OK && data!=null){
            cropImage(data.getData(),X4,Y4,25);
        }

        if (requestCode == 35 && resultCode == RESULT_OK && data!=null){
            cropImage(data.getData(),X5,Y5,26);
        }

        if (requestCode == 36 && resultCode == RESULT_OK && data!=null){
            cropImage(data.getData(),X6,Y6,27);
        }

        // A crop result fills its slot. It then replaces the slot's save listener, which captures
        // the slot frame's cached bitmap, so the newest crop is the one saved.
        if (requestCode == 22 && resultCode == RESULT_OK && data!=null)
        {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // getUri points at the cropped output, so the slot shows the crop rather than the
            // original pick.
            Uri uri = result.getUri();

            image1.setImageURI(uri);
            // The drawing cache is enabled before save reads it, so the frame's rendering can be
            // captured.
            frame1.setDrawingCacheEnabled(true);

            save1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Main13Activity.this supplies the activity, since this alone would be the
                    // listener. getDrawingCache is called only on click, so each click gives
                    // SaveImages a fresh SaveImages instance and the cache as it is then.
                    new SaveImages().SaveImage(Main13Activity.this,frame1.getDrawingCache());
                }
            });

        }

        else if (requestCode == 23 && resultCode == RESULT_OK && data!=null)
        {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();

            image2.setImageURI(uri);
            // Same steps as slot 1. Until a slot's first crop succeeds, this class sets no
            // listener on its save button.
            frame2.setDrawingCacheEnabled(true);

            save2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main13Activity.this,frame2.getDrawingCache());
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
                    new SaveImages().SaveImage(Main13Activity.this,frame3.getDrawingCache());
                }
            });

        }

        else if (requestCode == 25 && resultCode == RESULT_OK && data!=null)
        {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();

            image4.setImageURI(uri);
            frame4.setDrawingCacheEnabled(true);

            save4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main13Activity.this,frame4.getDrawingCache());
                }
            });

        }

        else if (requestCode == 26 && resultCode == RESULT_OK && data!=null)
        {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();

            image5.setImageURI(uri);
            frame5.setDrawingCacheEnabled(true);

            save5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main13Activity.this,frame5.getDrawingCache());
                }
            });

        }

        else if (requestCode == 27 && resultCode == RESULT_OK && data!=null)
        {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();

            image6.setImageURI(uri);
            frame6.setDrawingCacheEnabled(true);

            save6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main13Activity.this,frame6.getDrawingCache());
                }
            });

        }


    }



    /**
     * Opens the cropper on uri with its box locked to the X:Y proportion and asks for the result
     * under code. For slot 4 the chain is pick code 34, then ratio 186:215, then crop code 25 into
     * the else-if chain.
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
