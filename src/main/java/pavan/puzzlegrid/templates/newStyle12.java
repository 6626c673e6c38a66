/*
 * Lets the user fill one of four picture templates with a cropped image and a name, then save the
 * filled frame as a bitmap. onCreate reads the template number and crop aspect ratio from the
 * launching intent, hides the three unused template groups, and opens a modal dialog whose postpic
 * image starts a picture picker. onActivityResult chains the picker result (code 21) into a crop
 * (code 24) and places the cropped image and name in the chosen template. Only then does it arm
 * ok, and an accepted ok in turn arms save1. The style field picks the same template in every
 * branch, so the hide, fill and capture choices stay aligned.
 */
package pavan.puzzlegrid.templates;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.theartofdev.edmodo.cropper.CropImage;

public class newStyle12 extends AppCompatActivity {


    /**
     * frameN is the template captured on save, and hideN is the group shown or hidden for template
     * N. Both sets are indexed by the same style number.
     */
    RelativeLayout frame1,frame2,frame3,frame4,hide1,hide2,hide3,hide4;
    TextView edit,edit1,edit2,edit3;
    ImageView image1,image2,image3,image4,image5;
    /**
     * style comes from the "Key" extra, and X1 and Y1 come from "1X" and "1Y". X1:Y1 is the aspect
     * ratio handed to the cropper.
     */
    int X1,Y1,style;
    Dialog dialog;
    ImageView profilepic,postpic;
    Button save1,cancel,ok;
    EditText editText;
    InterstitialAd mInterstitialAd2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_style12);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        //Ads
        mInterstitialAd2 = new InterstitialAd(this);
        // This interstitial is loaded once here and shown only from the last-template branch of
        // the save handler.
        mInterstitialAd2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest2 = new AdRequest.Builder().build();
        mInterstitialAd2.loadAd(adRequest2);


        frame1 = (RelativeLayout) findViewById(R.id.style1);
        frame2 = (RelativeLayout) findViewById(R.id.style2);
        frame3 = (RelativeLayout) findViewById(R.id.style3);
        frame4 = (RelativeLayout) findViewById(R.id.style4);
        hide1 = (RelativeLayout) findViewById(R.id.hide1);
        hide2 = (RelativeLayout) findViewById(R.id.hide2);
        hide3 = (RelativeLayout) findViewById(R.id.hide3);
        hide4 = (RelativeLayout) findViewById(R.id.hide4);
        edit = (TextView) findViewById(R.id.profilename);
        edit1 = (TextView) findViewById(R.id.profilename1);
        edit2 = (TextView) findViewById(R.id.profilename2);
        edit3 = (TextView) findViewById(R.id.profilename4);
        save1 = (Button) findViewById(R.id.save1);
        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);
        image3 = (ImageView) findViewById(R.id.image3);
        image4 = (ImageView) findViewById(R.id.image4);


        Intent intent = getIntent();
        // A missing extra gives 0 for all three values, and style 0 falls through to the else
        // branches, so it behaves as template 4.
        style = intent.getIntExtra("Key",0);
        X1 = intent.getIntExtra("1X",0);
        Y1 = intent.getIntExtra("1Y",0);


        // Exactly one hide group stays visible: style 1 keeps hide1, 2 keeps hide2, 3 keeps hide3,
        // and any other value keeps hide4.
        if (style == 1){
            hide2.setVisibility(View.GONE);
            hide3.setVisibility(View.GONE);
            hide4.setVisibility(View.GONE);
        }else if(style == 2){
            hide1.setVisibility(View.GONE);
            hide3.setVisibility(View.GONE);
            hide4.setVisibility(View.GONE);
        }else if(style == 3){
            hide1.setVisibility(View.GONE);
            hide2.setVisibility(View.GONE);
            hide4.setVisibility(View.GONE);
        }else{
            hide1.setVisibility(View.GONE);
            hide2.setVisibility(View.GONE);
            hide3.setVisibility(View.GONE);
        }


        //Dialog box to add images
        dialog = new Dialog(this);
        // The dialog is shown before its content is set and cannot be dismissed by back or an
        // outside touch. The user leaves it only through cancel, which also closes the activity,
        // or through an accepted ok.
        dialog.show();
        dialog.setContentView(R.layout.newstyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        editText = dialog.findViewById(R.id.editText);
        ok = (Button)dialog.findViewById(R.id.ok1);
        cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        profilepic = (ImageView) dialog.findViewById(R.id.profilepic);
        postpic = (ImageView) dialog.findViewById(R.id.postpic);
        // The profile picture slot is hidden, so postpic is the only picker this dialog offers.
        profilepic.setVisibility(View.GONE);
        postpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 21 is matched in onActivityResult, which forwards the chosen Uri to
                // the cropper under code 24.
                startActivityForResult(Intent.createChooser(intent,"Select Picture"),21);
            }

        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled pick or null data does nothing, and the dialog stays open for another try.
        if(requestCode == 21 && resultCode == RESULT_OK && data != null){
            Uri uri=data.getData();
            cropImage(uri,X1,Y1,24);
        }
        if(requestCode == 24 && resultCode == RESULT_OK && data != null){
            CropImage.ActivityResult result=CropImage.getActivityResult(data);
            Uri imageUri1 = result.getUri();
            postpic.setImageURI(imageUri1);
            // The crop goes into the chosen template's image view, and the name typed so far is
            // copied in at once. It is copied again when ok is accepted, so edits made after the
            // crop still reach the template.
            if(style == 1){
                image1.setImageURI(imageUri1);
                edit.setText(editText.getText().toString().trim());
            }else if(style == 2){
                image2.setImageURI(imageUri1);
                edit1.setText(editText.getText().toString().trim());
            }else if(style == 3){
                image3.setImageURI(imageUri1);
                edit2.setText(editText.getText().toString().trim());
            }else{
                image4.setImageURI(imageUri1);
                edit3.setText(editText.getText().toString().trim());

                // This style shows the picture in grayscale
                ColorMatrix matrix = new ColorMatrix();
                // Saturation 0 maps every pixel to its luminance, leaving no colour.
                matrix.setSaturation(0);

                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                image4.setColorFilter(filter);
            }

            // ok gets its listener only here, after a crop succeeds. A second crop replaces the
            // listener instead of adding another.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The emptiness check uses trimmed text, so a name of only spaces is refused.
                    if(editText.getText().toString().trim().isEmpty()){
                        Toast.makeText(newStyle12.this, "Please Enter the Username to display in the picture", Toast.LENGTH_LONG).show();
                    }else{
                        if (style == 1){
                            edit.setText(editText.getText().toString().trim());
                        }else if(style == 2){
                            edit1.setText(editText.getText().toString().trim());
                        }else if(style == 3){
                            edit2.setText(editText.getText().toString().trim());
                        }else{
                            edit3.setText(editText.getText().toString().trim());
                        }
                        // save1 is armed only after a non-empty name is accepted. Each accepted ok
                        // replaces the previous save listener, which reads style at click time.
                        save1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Bitmap bitmap;
                                if (style == 1) {
                                    // With the cache enabled, getDrawingCache returns a bitmap of
                                    // the frame as currently drawn, image and name included.
                                    frame1.setDrawingCacheEnabled(true);
                                    bitmap = frame1.getDrawingCache();
                                } else if (style == 2) {
                                    frame2.setDrawingCacheEnabled(true);
                                    bitmap = frame2.getDrawingCache();
                                } else if (style == 3) {
                                    frame3.setDrawingCacheEnabled(true);
                                    bitmap = frame3.getDrawingCache();
                                } else {

                                    // If the interstitial has not finished loading, the save goes
                                    // on without it.
                                    if (mInterstitialAd2.isLoaded()){
                                        mInterstitialAd2.show();
                                    }
                                    frame4.setDrawingCacheEnabled(true);
                                    bitmap = frame4.getDrawingCache();
                                }

                                SaveImages saveImages = new SaveImages();
                                // The bitmap of whichever frame matched style is passed to
                                // SaveImages.SaveImage with this activity as context.
                                saveImages.SaveImage(newStyle12.this, bitmap);
                            }
                        });

                        // Dismissing the dialog reveals the filled template with save1 ready to
                        // use.
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Builds the cropper's intent with the given aspect ratio and starts it under code, so the
     * result returns to onActivityResult.
     */
    private void cropImage(Uri uri, int x, int y, int code) {
        Intent intent = CropImage.activity(uri).setAspectRatio(x, y).getIntent(this);
        startActivityForResult(intent,code);

    }

}
