/*
 * Lets the user fill six photo slots and save each one as an image. Each slot's handler opens a
 * gallery pick. The picked image goes to the cropper, locked to that slot's aspect ratio. The
 * cropped result is shown in the slot's ImageView and wired to the slot's save button. Control
 * runs temp1–temp6, picImage with pick codes 31–36, onActivityResult, cropImage with crop codes
 * 22–27, onActivityResult again, the save listener, and finally SaveImages.SaveImage. Because crop
 * codes reach 27, the pick codes sit at 31–36 so that no returning result can be read as the wrong
 * step or slot.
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

public class Main9Activity extends AppCompatActivity {

    RelativeLayout frame1,frame2,frame3,frame4,frame5,frame6;
    ImageView image1,image2,image3,image4,image5,image6;
    Button save1,save2,save3,save4,save5,save6;
    /**
     * Width and height pairs that cropImage passes to setAspectRatio, one pair per slot. For
     * example, slot 1's 193:219 gives a box about 0.88 times as wide as tall, slot 2's 205:196 is
     * about 1.05, slot 3's 228:211 about 1.08, slot 4's 194:195 almost square, slot 5's 166:232
     * about 0.72, and slot 6's 196:195 almost square.
     */
    int X1=193,Y1=219,X2=205,Y2=196,X3=228,Y3=211,X4=194,Y4=195,X5=166,Y5=232,X6=196,Y6=195;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The six sets of views looked up below come from this layout and must exist before any
        // result arrives, since the result handlers use them without null checks.
        setContentView(R.layout.lay9);

        // The save, image and frame fields share a slot number, and onActivityResult pairs them
        // only by that number: crop code 22 plus n − 1 always touches imageN, frameN and saveN.
        save1 = (Button)findViewById(R.id.save1);
        save2 = (Button)findViewById(R.id.save2);
        save3 = (Button)findViewById(R.id.save3);
        save4 = (Button)findViewById(R.id.save4);
        save5 = (Button)findViewById(R.id.save5);
        save6 = (Button)findViewById(R.id.save6);

        image1 = (ImageView)findViewById(R.id.image1);
        image2 = (ImageView)findViewById(R.id.image2);
        image3 = (ImageView)findViewById(R.id.image3);
        image4 = (ImageView)findViewById(R.id.image4);
        image5 = (ImageView)findViewById(R.id.image5);
        image6 = (ImageView)findViewById(R.id.image6);

        frame1 = (RelativeLayout)findViewById(R.id.frame1);
        frame2 = (RelativeLayout)findViewById(R.id.frame2);
        frame3 = (RelativeLayout)findViewById(R.id.frame3);
        frame4 = (RelativeLayout)findViewById(R.id.frame4);
        frame5 = (RelativeLayout)findViewById(R.id.frame5);
        frame6 = (RelativeLayout)findViewById(R.id.frame6);

    }

    /**
     * Slot 1 entry point; pick code 31 is later matched to crop with X1:Y1 under code 22. The View
     * argument is not read.
     */
    public void temp1(View v)
    {
        picImage(31);
    }

    public void temp2(View v)
    {
        picImage(32);
    }

    public void temp3(View v)
    {
        picImage(33);
    }

    /**
     * Slot 4 uses pick code 34, which onActivityResult turns into crop code 25. That value is a
     * pick code in the three-slot screens, but here it only means a slot 4 crop.
     */
    public void temp4(View v)
    {
        picImage(34);
    }

    public void temp5(View v)
    {
        picImage(35);
    }

    public void temp6(View v)
    {
        picImage(36);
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
        // Pick results: codes 31 to 36 forward the chosen content URI to the cropper under codes
        // 22 to 27, each one lower by nine, so the crop's own result can be routed back to the
        // same slot. These checks are separate ifs, and since the two code ranges do not overlap,
        // one result matches at most one branch in the whole method.
        if (requestCode == 31 && resultCode == RESULT_OK)
        {
            if (data != null) {
                cropImage(data.getData(),X1,Y1,22);
            }
        }
        if (requestCode == 32 && resultCode == RESULT_OK)
        {
            if (data != null) {
                cropImage(data.getData(),X2,Y2,23);
            }
        }
        if (requestCode == 33 && resultCode == RESULT_OK)
        {
            if (data != null) {
                cropImage(data.getData(),X3,Y3,24);
            }
        }
        if (requestCode == 34 && resultCode == RESULT_OK)
        {
            if (data != null) {
                cropImage(data.getData(),X4,Y4,25);
            }
        }
        if (requestCode == 35 && resultCode == RESULT_OK)
        {
            if (data != null) {
                cropImage(data.getData(),X5,Y5,26);
            }
        }
        if (requestCode == 36 && resultCode == RESULT_OK)
        {
            if (data != null) {
                cropImage(data.getData(),X6,Y6,27);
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
                // This replaces any earlier listener, so each save button always saves the most
                // recent crop for its frame. A button has no listener until its first crop
                // finishes.
                save1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SaveImages si = new SaveImages();
                        si.SaveImage(Main9Activity.this, frame1.getDrawingCache());
                    }
                });
            }
        }
        else
        {
            // The nested else chain tests crop codes 23 to 27 in order, each only after all lower
            // codes failed to match with RESULT_OK. Adding a slot means adding another else level
            // with the next code.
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
                            si.SaveImage(Main9Activity.this, frame2.getDrawingCache());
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
                                si.SaveImage(Main9Activity.this, frame3.getDrawingCache());
                            }
                        });
                    }
                }
                else
                {
                    // Crop code 25 belongs to slot 4 here. It was started from pick code 34, not
                    // from a pick of its own.
                    if (requestCode == 25 && resultCode == RESULT_OK)
                    {
                        if (data != null) {
                            Uri uri = CropImage.getActivityResult(data).getUri();
                            image4.setImageURI(uri);
                            frame4.setDrawingCacheEnabled(true);
                            save4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SaveImages si = new SaveImages();
                                    si.SaveImage(Main9Activity.this, frame4.getDrawingCache());
                                }
                            });
                        }
                    }
                    else
                    {
                        // Crop code 26 fills slot 5, which was started from pick code 35 with the
                        // 166:232 ratio.
                        if (requestCode == 26 && resultCode == RESULT_OK)
                        {
                            if (data != null) {
                                Uri uri = CropImage.getActivityResult(data).getUri();
                                image5.setImageURI(uri);
                                frame5.setDrawingCacheEnabled(true);
                                save5.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SaveImages si = new SaveImages();
                                        si.SaveImage(Main9Activity.this, frame5.getDrawingCache());
                                    }
                                });
                            }
                        }
                        else
                        {
                            // Crop code 27 fills slot 6 and is the last case. Any other code, or
                            // any result that is not OK, falls through with no change to the
                            // views.
                            if (requestCode == 27 && resultCode == RESULT_OK)
                            {
                                if (data != null) {
                                    Uri uri = CropImage.getActivityResult(data).getUri();
                                    image6.setImageURI(uri);
                                    frame6.setDrawingCacheEnabled(true);
                                    save6.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SaveImages si = new SaveImages();
                                            si.SaveImage(Main9Activity.this, frame6.getDrawingCache());
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Starts the cropper on the picked URI with a fixed x:y box. Trace: temp5 picks with 35, then
     * cropImage(uri, 166, 232, 26) runs, and result 26 fills image5 and arms save5.
     */
    private void cropImage(Uri picUri,int x,int y,int code) {
        Intent intent = CropImage.activity(picUri).setAspectRatio(x, y).getIntent(Main9Activity.this);
        startActivityForResult(intent, code);
    }
}
