/*
 * Lets the user fill three photo slots and save each one as an image. Each slot's handler opens a
 * gallery pick. The picked image goes to the cropper, locked to that slot's aspect ratio. The
 * cropped result is shown in the slot's ImageView and wired to the slot's save button. Control
 * runs temp1–temp3, picImage, onActivityResult with pick codes 25–27, cropImage, onActivityResult
 * with crop codes 22–24, the save listener, and finally SaveImages.SaveImage. The request code is
 * the only state that ties a returning result to its slot, so pick and crop codes must not
 * overlap.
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

public class Main8Activity extends AppCompatActivity {

    RelativeLayout frame1,frame2,frame3;
    ImageView image1,image2,image3;
    Button save1,save2,save3;
    /**
     * Width and height pairs that cropImage passes to setAspectRatio, one pair per slot. For
     * example, slot 1's 164:187 gives a box about 0.88 times as wide as tall, slot 2's 171:185 is
     * about 0.92 and slot 3's 182:177 is about 1.03.
     */
    int X1=164,Y1=187,X2=171,Y2=185,X3=182,Y3=177;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below come from this layout and must exist before any result
        // arrives, since the result handlers use them without null checks.
        setContentView(R.layout.activity_main8);

        save1 = (Button)findViewById(R.id.save1);
        save2 = (Button)findViewById(R.id.save2);
        save3 = (Button)findViewById(R.id.save3);

        image1 = (ImageView)findViewById(R.id.image1);
        image2 = (ImageView)findViewById(R.id.image2);
        image3 = (ImageView)findViewById(R.id.image3);

        frame1 = (RelativeLayout)findViewById(R.id.frame1);
        frame2 = (RelativeLayout)findViewById(R.id.frame2);
        frame3 = (RelativeLayout)findViewById(R.id.frame3);

    }

    /**
     * Slot 1 entry point; pick code 25 is later matched to crop with X1:Y1. The View argument is
     * not read.
     */
    public void temp1(View v)
    {
        picImage(25);
    }

    public void temp2(View v)
    {
        picImage(26);
    }

    public void temp3(View v)
    {
        picImage(27);
    }

    /**
     * Opens a chooser for any image type through ACTION_GET_CONTENT. The code passed in returns as
     * requestCode, which is how onActivityResult knows which slot the pick was for. A cancelled
     * pick returns a result other than RESULT_OK and is ignored.
     */
    public void picImage(int code)
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,"Select Picture"),code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pick results: codes 25, 26 and 27 forward the chosen content URI to the cropper under
        // new codes 22, 23 and 24, so the crop's own result can be routed back to the same slot.
        if (requestCode == 25 && resultCode == RESULT_OK)
        {
            if (data != null) {
                cropImage(data.getData(),X1,Y1,22);
            }
        }
        if (requestCode == 26 && resultCode == RESULT_OK)
        {
            if (data != null) {
                cropImage(data.getData(),X2,Y2,23);
            }
        }
        if (requestCode == 27 && resultCode == RESULT_OK)
        {
            if (data != null) {
                cropImage(data.getData(),X3,Y3,24);
            }
        }
        // When the crop returns, the image is shown; a save grabs the frame's drawing cache as
        // the bitmap to write.
        if (requestCode == 22 && resultCode == RESULT_OK)
        {
            if (data != null) {
                // The crop library's result is read from the returned intent, and its URI points
                // to the cropped image.
                Uri uri = CropImage.getActivityResult(data).getUri();
                image1.setImageURI(uri);
                // With the cache enabled, getDrawingCache in the listener returns the frame's
                // rendered contents, its child views included, not just the cropped picture.
                frame1.setDrawingCacheEnabled(true);
                // The bitmap is taken on each click, so it shows the frame as drawn then.
                // This replaces any earlier listener, so the save button always saves the most
                // recent crop for this frame. The button has no listener until the first crop
                // finishes.
                save1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SaveImages si = new SaveImages();
                        si.SaveImage(Main8Activity.this, frame1.getDrawingCache());
                    }
                });
            }
        }
        else
        {
            // Crop codes 23 and 24 are only checked when the result was not an OK code 22.
            if (requestCode == 23 && resultCode == RESULT_OK)
            {
                if (data != null) {
                    Uri uri = CropImage.getActivityResult(data).getUri();
                    image2.setImageURI(uri);
                    frame2.setDrawingCacheEnabled(true);
                    save2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SaveImages si = new SaveImages();
                            si.SaveImage(Main8Activity.this, frame2.getDrawingCache());
                        }
                    });
                }
            }
            else
            {
                if (requestCode == 24 && resultCode == RESULT_OK)
                {
                    if (data != null) {
                        Uri uri = CropImage.getActivityResult(data).getUri();
                        image3.setImageURI(uri);
                        frame3.setDrawingCacheEnabled(true);
                        save3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SaveImages si = new SaveImages();
                                si.SaveImage(Main8Activity.this, frame3.getDrawingCache());
                            }
                        });
                    }
                }
            }
        }
    }
    /**
     * Starts the cropper on the picked URI with a fixed x:y box. Trace: temp3 picks with 27, then
     * cropImage(uri, 182, 177, 24) runs, and result 24 fills image3 and arms save3.
     */
    private void cropImage(Uri picUri,int x,int y,int code) {
        Intent intent = CropImage.activity(picUri).setAspectRatio(x, y).getIntent(Main8Activity.this);
        startActivityForResult(intent, code);
    }
}
