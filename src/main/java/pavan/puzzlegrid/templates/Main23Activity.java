/*
 * Lets the user fill three image slots. temp1 to temp3 open a picture chooser with codes 25 to 27,
 * and onActivityResult passes each pick to cropImage with the slot's aspect ratio and a crop code
 * from 22 to 24. A returned crop is shown in the slot, and the slot's save button then passes its
 * frame's drawing cache to SaveImages. Pick and crop codes go through the same requestCode checks,
 * so the ranges must stay apart.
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

public class Main23Activity extends AppCompatActivity {
    ImageView image1,image2,image3;
    RelativeLayout frame1,frame2,frame3;
    Button save1,save2,save3;
    /**
     * Crop box width and height for each slot. 233 by 210, 234 by 209 and 216 by 202 all give
     * boxes a little wider than tall.
     */
    int X1 =233,Y1 =210;
    int X2 =234,Y2 =209;
    int X3 =216,Y3 =202;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main23);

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
     * The clicked View is not used. Codes 25, 26 and 27 pick the slot that onActivityResult later
     * fills.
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
    public void picImage(int CODE){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"),CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or null data skips cropping. Code 25, for example, crops with 233 by
        // 210 and expects the result back as code 22.
        if(requestCode==25 && resultCode==RESULT_OK && data!=null){//for image1
            Uri uris = data.getData();
            cropImage(uris,X1,Y1,22);
        }
        if(requestCode==26 && resultCode==RESULT_OK && data!=null){//for image2
            Uri uris = data.getData();
            cropImage(uris,X2,Y2,23);
        }
        if(requestCode==27 && resultCode==RESULT_OK && data!=null){//for image3
            Uri uris = data.getData();
            cropImage(uris,X3,Y3,24);
        }

        // Crop codes 22 to 24 map to slots 1 to 3. The cropped Uri is read from the cropper's
        // result and shown in that slot's ImageView.
        if(requestCode==22 && resultCode==RESULT_OK && data!=null){
            Uri uris = CropImage.getActivityResult(data).getUri();
            image1.setImageURI(uris);
            // The frame bitmap is taken when save is clicked, so it shows the frame as drawn then.
            frame1.setDrawingCacheEnabled(true);
            // Each finished crop replaces the slot's earlier listener. The button gets no listener
            // from this code until a crop finishes.
            save1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main23Activity.this,frame1.getDrawingCache());
                }
            });
        }else if (requestCode==23 && resultCode==RESULT_OK && data!=null){
            Uri uris = CropImage.getActivityResult(data).getUri();
            image2.setImageURI(uris);
            frame2.setDrawingCacheEnabled(true);
            save2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main23Activity.this,frame2.getDrawingCache());
                }
            });
        }else if (requestCode==24 && resultCode==RESULT_OK && data!=null){
            Uri uris = CropImage.getActivityResult(data).getUri();
            image3.setImageURI(uris);
            frame3.setDrawingCacheEnabled(true);
            save3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main23Activity.this,frame3.getDrawingCache());
                }
            });
        }
    }

    /**
     * Opens the cropper with its box fixed to aspectX by aspectY. The result is requested as
     * reqcode so onActivityResult can match it to a slot.
     */
    private void cropImage(Uri url, int aspectX,int aspectY,int reqcode) {
        Intent i = CropImage.activity(url).setAspectRatio(aspectX, aspectY).getIntent(this);
        startActivityForResult(i, reqcode);
    }
}
