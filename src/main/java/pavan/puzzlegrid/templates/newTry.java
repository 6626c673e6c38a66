package pavan.puzzlegrid.templates;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImage;

/**
 * Three-slot template with seven layout variants. Key 1 to 6 shows style1 to style6, and any other
 * value shows style7. Slot n of the shown variant is cropped at the nX:nY ratio from the extras.
 */
public class newTry extends AppCompatActivity {

    /**
     * These three arrays are indexed alike by variant, 0 to 6. Row i of slotIds holds the slots of
     * styleIds[i], in the order that takes 1X/1Y, 2X/2Y, 3X/3Y.
     */
    int[] hideIds = {R.id.hide1, R.id.hide2, R.id.hide3, R.id.hide4, R.id.hide5, R.id.hide6, R.id.hide7};
    int[] styleIds = {R.id.style1, R.id.style2, R.id.style3, R.id.style4, R.id.style5, R.id.style6, R.id.style7};
    int[][] slotIds = {
            {R.id.slot11, R.id.slot12, R.id.slot13},
            {R.id.slot21, R.id.slot22, R.id.slot23},
            {R.id.slot31, R.id.slot32, R.id.slot33},
            {R.id.slot41, R.id.slot42, R.id.slot43},
            {R.id.slot51, R.id.slot52, R.id.slot53},
            {R.id.slot61, R.id.slot62, R.id.slot63},
            {R.id.slot71, R.id.slot72, R.id.slot73}};

    RelativeLayout frame;
    ImageView image1, image2, image3;
    Button save1;
    /**
     * styleIndex holds the raw Key. Xn:Yn is the crop ratio for slot n.
     */
    int styleIndex, X1, Y1, X2, Y2, X3, Y3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_try);

        Intent intent = getIntent();
        // Missing extras read as 0, so a missing Key also selects the last variant.
        styleIndex = intent.getIntExtra("Key", 0);
        X1 = intent.getIntExtra("1X", 0);
        Y1 = intent.getIntExtra("1Y", 0);
        X2 = intent.getIntExtra("2X", 0);
        Y2 = intent.getIntExtra("2Y", 0);
        X3 = intent.getIntExtra("3X", 0);
        Y3 = intent.getIntExtra("3Y", 0);

        // Key 6 gives index 5, that is hide6 and style6. Key 0, 7 or 9 gives index 6.
        int shown = styleIndex >= 1 && styleIndex <= 6 ? styleIndex - 1 : 6;
        //Hiding the invisible frames
        for (int i = 0; i < hideIds.length; i++) {
            // The shown container keeps the visibility it has in the layout.
            if (i != shown) {
                findViewById(hideIds[i]).setVisibility(View.GONE);
            }
        }
        frame = (RelativeLayout) findViewById(styleIds[shown]);
        image1 = (ImageView) findViewById(slotIds[shown][0]);
        image2 = (ImageView) findViewById(slotIds[shown][1]);
        image3 = (ImageView) findViewById(slotIds[shown][2]);
        // One save button for all variants; it writes whichever frame is shown.
        save1 = (Button) findViewById(R.id.save1);
    }

    /**
     * Click handlers of the slots, bound in the layout; pick 25 leads to crop 22, 26 to 23, and 27
     * to 24.
     */
    public void temp1(View v) {
        picImage(25);
    }

    public void temp2(View v) {
        picImage(26);
    }

    public void temp3(View v) {
        picImage(27);
    }

    /**
     * The code comes back in onActivityResult and picks the crop that follows.
     */
    public void picImage(int code) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no data is ignored, and the slot stays as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Pick codes 25 to 27 lead to crop codes 22 to 24. A crop code fills its slot directly,
        // with no further pick.
        if (requestCode == 25) {
            cropImage(data.getData(), X1, Y1, 22);
        } else if (requestCode == 26) {
            cropImage(data.getData(), X2, Y2, 23);
        } else if (requestCode == 27) {
            cropImage(data.getData(), X3, Y3, 24);
        } else if (requestCode == 22 || requestCode == 23 || requestCode == 24) {
            Uri uri = CropImage.getActivityResult(data).getUri();
            // Crop 22 fills slot 1, 23 slot 2, and any other value reaching this line (24) slot 3.
            ImageView slot = requestCode == 22 ? image1 : requestCode == 23 ? image2 : image3;
            slot.setImageURI(uri);
            // Save is armed once a slot holds a picture, and writes the shown frame as it is then.
            save1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cache is read at click time, so crops made after the listener was set
                    // are in the saved picture.
                    frame.setDrawingCacheEnabled(true);
                    Bitmap bitmap = frame.getDrawingCache();
                    SaveImages saveImages = new SaveImages();
                    saveImages.SaveImage(newTry.this, bitmap);
                }
            });
        }
    }

    /**
     * Starts the cropper with the aspect ratio locked to x:y. Its result comes back under the given
     * code.
     */
    private void cropImage(Uri picUri, int x, int y, int code) {
        // With Key 6 from the home screen, slot 1 is locked to 117:179.
        Intent intent = CropImage.activity(picUri).setAspectRatio(x, y).getIntent(newTry.this);
        startActivityForResult(intent, code);
    }
}
