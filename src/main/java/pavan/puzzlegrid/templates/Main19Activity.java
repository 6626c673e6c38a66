/*
 * Lets the user fill six image slots in two steps each. A temp method opens a picture chooser with
 * a pick code from 31 to 36, and onActivityResult sends the chosen Uri to cropImage with that
 * slot's aspect ratio and a crop code from 22 to 27. When the crop returns, the cropped image is
 * shown in the slot's ImageView, and the slot's save button passes the slot frame's drawing cache
 * to SaveImages. Both code ranges are tested against the same requestCode, so they must not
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

public class Main19Activity extends AppCompatActivity {
    /**
     * Slot N uses imageN, frameN and saveN together: the cropped picture goes into imageN, and
     * saveN saves frameN's drawing cache. All of them are null until onCreate looks them up.
     */
    ImageView image1,image2,image3,image4,image5,image6;
    RelativeLayout frame1,frame2,frame3,frame4,frame5,frame6;
    Button save1,save2,save3,save4,save5,save6;
    /**
     * Width and height of each slot's crop box ratio, read when a pick result is sent to
     * cropImage. X1 =184,Y1 =187 gives a box slightly taller than wide, and slot 2 uses 228 by
     * 230.
     */
    int X1 =184,Y1 =187;
    int X2 =228,Y2 =230;
    int X3 =186,Y3 =189;
    int X4 =184,Y4 =187;
    int X5 =186,Y5 =189;
    int X6 =184,Y6 =187;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main19);

        // These lookups must finish before any result arrives, because onActivityResult and the
        // save listeners use the fields directly.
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

        frame1 = (RelativeLayout) findViewById(R.id.frame1);
        frame2 = (RelativeLayout) findViewById(R.id.frame2);
        frame3 = (RelativeLayout) findViewById(R.id.frame3);
        frame4 = (RelativeLayout) findViewById(R.id.frame4);
        frame5 = (RelativeLayout) findViewById(R.id.frame5);
        frame6 = (RelativeLayout) findViewById(R.id.frame6);
    }

    /**
     * Each temp method ignores the clicked View and starts a pick for one slot. temp1 to temp6 use
     * codes 31 to 36, and the first stage of onActivityResult maps these back to slots 1 to 6.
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
     * Asks for any image through a chooser titled Select Picture. The pick comes back to
     * onActivityResult with CODE as its requestCode, so CODE alone identifies the slot.
     */
    public void picImage(int CODE){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"),CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handing the result to the base class first lets it reach any fragment that started the
        // request.
        super.onActivityResult(requestCode, resultCode, data);
        // First stage: a finished pick with code 31 to 36 goes on to cropping. A cancelled pick or
        // null data matches no branch, so the slot stays as it was. For example, code 33 crops
        // with 186 by 189 and asks for the result back as code 24.
        if(requestCode==31 && resultCode==RESULT_OK && data!=null){//for image1
            Uri uris = data.getData();
            cropImage(uris,X1,Y1,22);
        }
        if(requestCode==32 && resultCode==RESULT_OK && data!=null){//for image2
            Uri uris = data.getData();
            cropImage(uris,X2,Y2,23);
        }
        if(requestCode==33 && resultCode==RESULT_OK && data!=null){//for image3
            Uri uris = data.getData();
            cropImage(uris,X3,Y3,24);
        }
        if(requestCode==34 && resultCode==RESULT_OK && data!=null){//for image4
            Uri uris = data.getData();
            cropImage(uris,X4,Y4,25);
        }
        if(requestCode==35 && resultCode==RESULT_OK && data!=null){//for image5
            Uri uris = data.getData();
            cropImage(uris,X5,Y5,26);
        }
        if(requestCode==36 && resultCode==RESULT_OK && data!=null){//for image6
            Uri uris = data.getData();
            cropImage(uris,X6,Y6,27);
        }

        // Second stage: crop codes 22 to 27 map to slots 1 to 6. The pick checks above and this
        // chain test the same requestCode, so the two ranges must stay apart.
        if(requestCode==22 && resultCode==RESULT_OK && data!=null){
            // Reads the cropped image's Uri from the cropper's result, then shows it in the slot's
            // ImageView.
            Uri uris = CropImage.getActivityResult(data).getUri();
            image1.setImageURI(uris);
            // The frame is captured when save is pressed, so the bitmap shows it as drawn then.
            frame1.setDrawingCacheEnabled(true);
            // This replaces any earlier listener. This code sets no listener until a crop for the
            // slot has finished.
            save1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main19Activity.this,frame1.getDrawingCache());
                }
            });
        }else if (requestCode==23 && resultCode==RESULT_OK && data!=null){
            Uri uris = CropImage.getActivityResult(data).getUri();
            image2.setImageURI(uris);
            frame2.setDrawingCacheEnabled(true);
            save2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main19Activity.this,frame2.getDrawingCache());
                }
            });
        }else if (requestCode==24 && resultCode==RESULT_OK && data!=null){
            Uri uris = CropImage.getActivityResult(data).getUri();
            image3.setImageURI(uris);
            frame3.setDrawingCacheEnabled(true);
            save3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main19Activity.this,frame3.getDrawingCache());
                }
            });
        }else if (requestCode==25 && resultCode==RESULT_OK && data!=null){
            Uri uris = CropImage.getActivityResult(data).getUri();
            image4.setImageURI(uris);
            frame4.setDrawingCacheEnabled(true);
            save4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main19Activity.this,frame4.getDrawingCache());
                }
            });
        }else if (requestCode==26 && resultCode==RESULT_OK && data!=null){
            Uri uris = CropImage.getActivityResult(data).getUri();
            image5.setImageURI(uris);
            frame5.setDrawingCacheEnabled(true);
            save5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main19Activity.this,frame5.getDrawingCache());
                }
            });
        }else if (requestCode==27 && resultCode==RESULT_OK && data!=null){
            Uri uris = CropImage.getActivityResult(data).getUri();
            image6.setImageURI(uris);
            frame6.setDrawingCacheEnabled(true);
            save6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SaveImages().SaveImage(Main19Activity.this,frame6.getDrawingCache());
                }
            });
        }
    }

    /**
     * Starts the cropper on the picked image with its box fixed to aspectX by aspectY. The result
     * is requested as reqcode, so the second stage of onActivityResult knows which slot to fill.
     */
    private void cropImage(Uri url, int aspectX,int aspectY,int reqcode) {
        Intent i = CropImage.activity(url).setAspectRatio(aspectX, aspectY).getIntent(this);
        startActivityForResult(i, reqcode);
    }
}
