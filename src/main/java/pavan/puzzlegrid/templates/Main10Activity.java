/*
 * Fills six photo slots through a two-step chain of activity results. A temp method opens an image
 * picker under a pick code from 31 to 36. When the pick returns, onActivityResult sends the picked
 * image to the cropper at that slot's X:Y ratio under a crop code from 22 to 27. The crop result
 * then shows the image and binds the slot's save button. Nothing but the request code carries a
 * slot's identity from one step to the next.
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
 * Collage template with six photo slots. Each slot is filled in two steps: pick an image from the
 * gallery, then crop it to that slot's aspect ratio. That slot's save button then renders the
 * slot's frame to a bitmap and saves it.
 */
public class Main10Activity extends AppCompatActivity {

    Button save1,save2,save3,save4,save5,save6;
    ImageView image1,image2,image3,image4,image5,image6;
    RelativeLayout frame1,frame2,frame3,frame4,frame5,frame6;
    /**
     * Width and height pairs, one per slot, given to the cropper as an aspect ratio, so only their
     * proportion matters. Slot 1's 202:160 gives a box about 1.26 times as wide as it is tall.
     * Slot 2's 186:237 gives about 0.78, a box taller than it is wide.
     */
    int X1=202,Y1=160,X2=186,Y2=237,X3=192,Y3=194,X4=200,Y4=208,X5=168,Y5=233,X6=216,Y6=184;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main10);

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
     * Public with a single View parameter, the form an android:onClick layout handler takes. The
     * view is unused; pick code 31 alone marks slot 1 when the picker returns, and temp2 to temp6
     * use 32 to 36.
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
     * Asks for any image type through ACTION_GET_CONTENT, wrapped in a chooser titled Select
     * Picture so the user chooses the source app. The answer reaches onActivityResult with
     * givencode as its request code.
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

        // Pick results: code 31 sends the picked URI from data.getData() to the cropper at slot
        // 1's ratio 202:160 under crop code 22. A cancelled pick or a null intent starts nothing
        // and leaves the slot as it was. Pick codes 31 to 36 must stay disjoint from crop codes 22
        // to 27, because these ifs and the else-if chain below are all checked for every result.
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

        // Crop results with codes 22 to 27 fill slots 1 to 6. Each one shows the cropped image and
        // enables the frame's drawing cache. It then rebinds that slot's save button, replacing any
        // earlier listener; a save reads the frame's cache, so it shows the frame as it is then.
        if (requestCode == 22 && resultCode == RESULT_OK && data!=null)
        {
            // getUri gives the cropped output, not the originally picked image, so the slot shows
            // the cropped version.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();

            image1.setImageURI(uri);
            // The drawing cache must be enabled before getDrawingCache is called on save.
            // Otherwise no cached bitmap of the frame is kept.
            frame1.setDrawingCacheEnabled(true);

            save1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Main10Activity.this passes the activity; a bare this here would be the
                    // anonymous listener. A new SaveImages is created on each click.
                    new SaveImages().SaveImage(Main10Activity.this,frame1.getDrawingCache());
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
                    new SaveImages().SaveImage(Main10Activity.this,frame2.getDrawingCache());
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
                    new SaveImages().SaveImage(Main10Activity.this,frame3.getDrawingCache());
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
                    new SaveImages().SaveImage(Main10Activity.this,frame4.getDrawingCache());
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
                    new SaveImages().SaveImage(Main10Activity.this,frame5.getDrawingCache());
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
                    new SaveImages().SaveImage(Main10Activity.this,frame6.getDrawingCache());
                }
            });

        }


    }



    /**
     * Opens the cropper on the picked image with its box locked to X:Y and reports back under
     * code. For slot 3 the full chain is pick code 33, ratio 192:194, then crop code 24 into the
     * else-if chain.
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
