/*
 * Lets the user fill three photo slots and save each one as an image. Each slot goes through two
 * steps: the system image picker, then a cropper locked to that slot's aspect ratio. The temp
 * methods start the picker with request codes 25 to 27. onActivityResult turns each picked URI
 * into a crop request with codes 22 to 24, and the crop result shows the image and wires that
 * slot's Save button. The picker codes and crop codes must stay distinct, because one
 * onActivityResult routes both kinds of result.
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

public class Main26Activity extends AppCompatActivity {

    Button save1,save2,save3;
    ImageView image1,image2,image3;
    /**
     * Aspect ratio pairs, width then height, one per slot. For slot one the crop box keeps
     * 160:142, so a crop 320 pixels wide comes out 284 pixels high.
     */
    int X1=160,Y1=142;
    int X2=184,Y2=167;
    int X3=190,Y3=172;
    /**
     * Containers whose drawing cache is the bitmap each Save button writes out, one container per
     * slot.
     */
    RelativeLayout frame1,frame2,frame3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main26);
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
     * Click handler for slot one: code 25 comes back to onActivityResult and routes to the first
     * crop.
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
     * Opens the system picker for any image type; the request code decides which slot the result
     * fills.
     */
    public void picImage(int code){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,"Select Picture"),code);
    }

    /**
     * The first three checks are separate ifs, not an else chain. They match only picker codes 25
     * to 27, which never equal the crop codes 22 to 24 checked below, so at most one branch runs
     * per result. A cancelled pick or crop arrives without RESULT_OK and leaves the slot as it
     * was.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 25 && resultCode == RESULT_OK && data != null) {
            // The picked content URI goes to the cropper with slot one's ratio, and the crop comes
            // back under code 22.
            cropImage(data.getData(), X1, Y1, 22);
        }
        if (requestCode == 26 && resultCode == RESULT_OK && data != null) {
            cropImage(data.getData(), X2, Y2, 23);
        }
        if (requestCode == 27 && resultCode == RESULT_OK && data != null) {
            cropImage(data.getData(), X3, Y3, 24);
        }
        if (requestCode == 22) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The cropper wraps its output in its own result object; getUri gives the
                    // location of the cropped image, which the image view then loads directly.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri selectedUri = result.getUri();
                    image1.setImageURI(selectedUri);

                    // The cache bitmap is captured when Save is pressed, and the Save button is
                    // given a fresh listener each time, so the latest crop for this slot gets saved.
                    frame1.setDrawingCacheEnabled(true);
                    // No listener is set on this button anywhere else in this class, so Save for
                    // this slot does nothing from this code until a crop for it has returned.
                    save1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SaveImages se = new SaveImages();
                            se.SaveImage(Main26Activity.this, frame1.getDrawingCache());
                        }
                    });
                }
            }
        } else if (requestCode == 23) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri selectedUri = result.getUri();
                    image2.setImageURI(selectedUri);

                    frame2.setDrawingCacheEnabled(true);
                    save2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SaveImages se = new SaveImages();
                            se.SaveImage(Main26Activity.this, frame2.getDrawingCache());
                        }
                    });
                }
            }
        } else if (requestCode == 24) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri selectedUri = result.getUri();
                    image3.setImageURI(selectedUri);

                    frame3.setDrawingCacheEnabled(true);
                    save3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SaveImages se = new SaveImages();
                            se.SaveImage(Main26Activity.this, frame3.getDrawingCache());
                        }
                    });
                }

            }
        }
    }

    /**
     * Builds the cropper's activity intent with a fixed width:height ratio and starts it for a
     * result under the given code, so the crop branches above know which slot to fill.
     */
    private void cropImage(Uri selectedUri, int x, int y, int code) {
        startActivityForResult(CropImage.activity(selectedUri)
                .setAspectRatio(x, y)
                .getIntent(this), code);
    }


}
