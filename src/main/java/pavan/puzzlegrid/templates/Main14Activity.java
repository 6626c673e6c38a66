/*
 * Lets the user fill three picture slots and save each slot's frame as a bitmap. A tap handler
 * such as temp1 opens an image chooser under a pick code from 25 to 27. onActivityResult sends the
 * picked image to the cropper with that slot's fixed ratio under a crop code from 22 to 24. The
 * crop result puts the image into the slot's ImageView and arms its save button, which hands the
 * frame's drawing cache to SaveImages.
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

public class Main14Activity extends AppCompatActivity {

    /**
     * Index n of frame, save button and image belongs to slot n, and the X/Y pair with the same
     * number.
     */
    RelativeLayout frame1, frame2,frame3;
    Button save1, save2,save3;
    ImageView image1, image2,image3;
    /**
     * Each X/Y pair is passed to setAspectRatio. Slot 1's 177:249 gives a window taller than wide,
     * while slot 2's 250:178 is wider than tall.
     */
    int X1 = 177;
    int Y1 = 249;
    int X2 = 250;
    int Y2 = 178;
    int X3 = 165;
    int Y3 = 240;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main14);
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
     * Takes a View so it can serve as a click handler. Code 25 marks a pick for slot 1, as 26 and
     * 27 do for slots 2 and 3.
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
     * Opens a chooser over apps that return content of any image type. The code comes back
     * unchanged with the result, so it must be one that a pick branch in onActivityResult tests.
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
        // A cancelled pick or a null Intent fails every test, so the slot keeps what it showed. A
        // slot 1 pick is cropped at X1:Y1 and comes back as code 22.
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
        // Pick codes 25 to 27 and crop codes 22 to 24 never overlap, so no single result runs both
        // a pick branch and a crop branch.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            image1.setImageURI(uri);
            // With the cache enabled, getDrawingCache in the listener builds a bitmap of frame1
            // and all it draws.
            frame1.setDrawingCacheEnabled(true);
            // The bitmap is captured when save is pressed, so it shows the frame as drawn then.
            // Each new crop replaces the earlier listener.
            save1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveImages saveImages = new SaveImages();
                    saveImages.SaveImage(Main14Activity.this, frame1.getDrawingCache());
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
                    saveImages.SaveImage(Main14Activity.this, frame2.getDrawingCache());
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
                    saveImages.SaveImage(Main14Activity.this, frame3.getDrawingCache());
                }
            });
        }
    }

    /**
     * The x:y ratio fixes the crop window's shape. The result is delivered back to this activity
     * under the given code.
     */
    private void cropImage(Uri uri, int x, int y, int code) {
        startActivityForResult(CropImage
                .activity(uri)
                .setAspectRatio(x, y)
                .getIntent(Main14Activity.this), code);
    }
}
