/*
 * Fills six picture slots, plus a seventh image tied to slot 2, and saves a slot's frame as a
 * bitmap. temp1 to temp7 pick an image under codes 31 to 37. onActivityResult sends each pick to
 * the cropper at that slot's fixed ratio under codes 22 to 28. A crop result shows the image and
 * arms the slot's save button, which hands the frame's drawing cache to SaveImages. The seventh
 * crop has no frame or button of its own: it reuses frame2 and save2, and image2Uri lets it set
 * image2 again.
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

public class Main17Activity extends AppCompatActivity {

    /**
     * There are six frames and six save buttons but seven image views. onActivityResult ties
     * image7 to frame2 and save2.
     */
    RelativeLayout frame1, frame2, frame3, frame4, frame5, frame6;
    Button save1, save2, save3, save4, save5, save6;
    ImageView image1, image2, image3, image4, image5, image6, image7;
    /**
     * Ratios for setAspectRatio. For example, slot 1's 139:200 is taller than wide, and slot 4's
     * 143:121 is wider than tall.
     */
    int X1 = 139;
    int Y1 = 200;
    int X2 = 100;
    int Y2 = 95;
    int X3 = 181;
    int Y3 = 223;
    int X4 = 143;
    int Y4 = 121;
    int X5 = 161;
    int Y5 = 232;
    int X6 = 183;
    int Y6 = 184;
    /**
     * Slot 7 crops at 100:95, the same ratio as slot 2, which is slightly wider than tall.
     */
    int X7 = 100;
    int Y7 = 95;
    /**
     * The URI that the crop result of slot 2 shows in image2; the seventh crop result shows it again.
     */
    Uri image2Uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main17);
        save1 = (Button) findViewById(R.id.save1);
        save2 = (Button) findViewById(R.id.save2);
        save3 = (Button) findViewById(R.id.save3);
        save4 = (Button) findViewById(R.id.save4);
        save5 = (Button) findViewById(R.id.save5);
        save6 = (Button) findViewById(R.id.save6);
        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);
        image3 = (ImageView) findViewById(R.id.image3);
        image4 = (ImageView) findViewById(R.id.image4);
        image5 = (ImageView) findViewById(R.id.image5);
        image6 = (ImageView) findViewById(R.id.image6);
        image7 = (ImageView) findViewById(R.id.image7);
        frame1 = (RelativeLayout) findViewById(R.id.frame1);
        frame2 = (RelativeLayout) findViewById(R.id.frame2);
        frame3 = (RelativeLayout) findViewById(R.id.frame3);
        frame4 = (RelativeLayout) findViewById(R.id.frame4);
        frame5 = (RelativeLayout) findViewById(R.id.frame5);
        frame6 = (RelativeLayout) findViewById(R.id.frame6);
    }

    /**
     * Pick codes start at 31, which keeps them clear of crop codes 22 to 28. Codes 31 to 36 map to
     * slots 1 to 6.
     */
    public void temp1(View view) {
        picImage(31);
    }

    public void temp2(View view) {
        picImage(32);
    }

    public void temp3(View view) {
        picImage(33);
    }

    public void temp4(View view) {
        picImage(34);
    }

    public void temp5(View view) {
        picImage(35);
    }

    public void temp6(View view) {
        picImage(36);
    }

    /**
     * Every temp handler comes through here. The code it passes returns unchanged with the picked
     * image, and that is how onActivityResult tells the slots apart.
     */
    public void picImage(int code) {

        Intent chooseIntent = new Intent();
        chooseIntent.setType("image/*");
        chooseIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(chooseIntent, "Select Picture"), code);
    }

    /**
     * Slot 7's pick uses code 37, and its crop returns as code 28.
     */
    public void temp7(View view) {
        picImage(37);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The six pick tests run one after another, and at most one matches because the codes
        // differ. A cancelled pick or a null Intent matches none, so the slot keeps its image.
        if (requestCode == 31 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X1, Y1, 22);

        }
        if (requestCode == 32 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X2, Y2, 23);
        }
        if (requestCode == 33 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X3, Y3, 24);
        }
        if (requestCode == 34 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X4, Y4, 25);
        }
        if (requestCode == 35 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X5, Y5, 26);
        }
        if (requestCode == 36 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X6, Y6, 27);
        }


        // This crop test stands alone, outside the else-if chain below. It excludes the other
        // branches only because the codes differ, so reusing code 22 for another purpose would run
        // two branches for one result.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            image1.setImageURI(uri);
            // With the cache enabled, getDrawingCache in the listener can build a bitmap of frame1
            // and everything it draws.
            frame1.setDrawingCacheEnabled(true);
            save1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveImages saveImages = new SaveImages();
                    saveImages.SaveImage(Main17Activity.this, frame1.getDrawingCache());
                }
            });
        }
        // The slot 7 pick test heads the chain that handles crop codes 23 to 28. Those crop
        // branches are reached only when the code isn't 37, which always holds for them.
        if (requestCode == 37 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            cropImage(uri, X7, Y7, 28);
        } else if (requestCode == 23 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            // Saved before display so a later seventh crop can restore image2. It stays null until
            // a slot 2 crop returns.
            image2Uri = uri;
            image2.setImageURI(uri);
            frame2.setDrawingCacheEnabled(true);
            // Each slot 2 crop installs a new listener. It replaces the one set here or by the
            // seventh crop.
            save2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveImages saveImages = new SaveImages();
                    saveImages.SaveImage(Main17Activity.this, frame2.getDrawingCache());
                }
            });
        } else if (requestCode == 24 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            image3.setImageURI(uri);
            frame3.setDrawingCacheEnabled(true);
            save3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveImages saveImages = new SaveImages();
                    saveImages.SaveImage(Main17Activity.this, frame3.getDrawingCache());
                }
            });
        } else if (requestCode == 25 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            image4.setImageURI(uri);
            frame4.setDrawingCacheEnabled(true);
            save4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveImages saveImages = new SaveImages();
                    saveImages.SaveImage(Main17Activity.this, frame4.getDrawingCache());
                }
            });
        } else if (requestCode == 26 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            image5.setImageURI(uri);
            frame5.setDrawingCacheEnabled(true);
            save5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveImages saveImages = new SaveImages();
                    saveImages.SaveImage(Main17Activity.this, frame5.getDrawingCache());
                }
            });
        } else if (requestCode == 27 && resultCode == Activity.RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri uri = result.getUri();
            image6.setImageURI(uri);
            frame6.setDrawingCacheEnabled(true);
            save6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveImages saveImages = new SaveImages();
                    saveImages.SaveImage(Main17Activity.this, frame6.getDrawingCache());
                }
            });
        }else if (requestCode == 28 && resultCode == Activity.RESULT_OK && data != null) {
            // The seventh crop resets image2 from image2Uri, shows its own result in image7, and
            // rebinds save2 to frame2. After image7 changes, save2 still captures frame2.
            CropImage.ActivityResult result1 = CropImage.getActivityResult(data);
            image2.setImageURI(image2Uri);
            Uri uri = result1.getUri();
            image7.setImageURI(uri);
            // Enabled again here in case no slot 2 crop has run, since only that branch and this
            // one turn frame2's cache on.
            frame2.setDrawingCacheEnabled(true);
            save2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveImages saveImages = new SaveImages();
                    saveImages.SaveImage(Main17Activity.this, frame2.getDrawingCache());
                }
            });
        }
    }

    /**
     * The x:y ratio fixes the crop window's shape. The result returns under the given code.
     */
    private void cropImage(Uri uri, int x, int y, int code) {
        startActivityForResult(CropImage
                .activity(uri)
                .setAspectRatio(x, y)
                .getIntent(Main17Activity.this), code);
    }
}
