/*
 * Fills one of three picture templates with a single cropped image and no name, then saves the
 * filled frame as a bitmap. onCreate loads a banner and an interstitial ad, reads the template
 * number and crop ratio from the intent, and hides the unused template groups. It then opens a
 * modal dialog reduced to the profilepic picker. onActivityResult turns the pick (code 25) into a
 * crop (code 22), places it in the chosen template and arms ok, whose click arms save1 and closes
 * the dialog.
 */
package pavan.puzzlegrid.templates;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.theartofdev.edmodo.cropper.CropImage;

public class newStyle5 extends AppCompatActivity {

    /**
     * frameN is captured on save, and hideN is shown or hidden for template N. All of them are
     * indexed by style.
     */
    RelativeLayout frame1,frame2,frame3,hide1,hide2,hide3;
    ImageView image1,image2,image3;
    EditText editText;
    TextView one,two;
    Dialog dialog;
    ImageView profilepic,postpic;
    Button save1,cancel,ok;
    /**
     * style, X1 and Y1 come from the "Key", "1X" and "1Y" extras. X1:Y1 is the aspect ratio given
     * to the cropper.
     */
    int X1,Y1,style;
    InterstitialAd mInterstitialAd;
    AdView mAdView;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_style05);

       MobileAds.initialize(this, new OnInitializationCompleteListener() {
           @Override
           public void onInitializationComplete(InitializationStatus initializationStatus) {

           }
       });

       mAdView = findViewById(R.id.adView);
       //Ads

       AdRequest adRequest = new AdRequest.Builder().build();
       // The banner loads once here, and the interstitial below is shown only from the
       // last-template branch of the save handler.
       mAdView.loadAd(adRequest);
        //ads full
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest2);
        //ads full end
        frame1 = (RelativeLayout)findViewById(R.id.style1);
        frame2 = (RelativeLayout)findViewById(R.id.style2);
        frame3 = (RelativeLayout)findViewById(R.id.style3);
        hide1 = (RelativeLayout)findViewById(R.id.hide1);
        hide2 = (RelativeLayout)findViewById(R.id.hide2);
        hide3 = (RelativeLayout)findViewById(R.id.hide3);
        save1 = (Button)findViewById(R.id.save1);
        image1 = (ImageView)findViewById(R.id.image1);
        // The fields do not follow the view ids: image2 holds the view with id image3, and image3
        // holds the view with id image4. Styles 2 and 3 therefore write into those ids.
        image2 = (ImageView)findViewById(R.id.image3);
        image3 = (ImageView)findViewById(R.id.image4);

        Intent intent = getIntent();
        // Missing extras give 0, and style 0 lands in the else branches, so it acts as the third
        // template.
        style = intent.getIntExtra("Key",0);
        X1 = intent.getIntExtra("1X",0);
        Y1 = intent.getIntExtra("1Y",0);

        // One hide group stays visible: style 1 keeps hide1, 2 keeps hide2, and any other value
        // keeps hide3.
        if (style == 1){
            hide2.setVisibility(View.GONE);
            hide3.setVisibility(View.GONE);
        }else if(style == 2){
            hide1.setVisibility(View.GONE);
            hide3.setVisibility(View.GONE);
        }else{
            hide1.setVisibility(View.GONE);
            hide2.setVisibility(View.GONE);
        }

        //Dialog box to add images
        dialog = new Dialog(this);
        // The dialog is not cancelable, so it closes only through cancel, which finishes the
        // activity, or through ok after a crop.
        dialog.show();
        dialog.setContentView(R.layout.newstyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        editText = dialog.findViewById(R.id.editText);
        one = dialog.findViewById(R.id.one);
        two = dialog.findViewById(R.id.two);
        // Text views one and two and the name field are hidden, so this template takes no name.
        one.setVisibility(View.GONE);
        two.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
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
        // Only profilepic remains as a picker in this dialog.
        postpic.setVisibility(View.GONE);

        profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picImage(25);
            }
        });

    }
    /**
     * Opens a chooser for any image type, and the pick returns to onActivityResult under code.
     */
    public void picImage(int code){
        Intent intent=new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,"Select Picture"),code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Each stage needs RESULT_OK and non-null data, so a cancelled pick or crop changes
        // nothing and the dialog stays open.
        if(requestCode == 25 && resultCode == RESULT_OK && data != null){
            Uri uri=data.getData();
            cropImage(uri,X1,Y1,22);
        }
        if(requestCode == 22 && resultCode == RESULT_OK && data != null){
            CropImage.ActivityResult result=CropImage.getActivityResult(data);
            Uri imageUri = result.getUri();
            profilepic.setImageURI(imageUri);
            // The crop goes into the chosen template's image view and also shows in the profilepic
            // preview.
            if(style == 1){
                image1.setImageURI(imageUri);
            }else if(style == 2){
                image2.setImageURI(imageUri);
            }else{
                image3.setImageURI(imageUri);
            }

            // ok has no listener from this class until a crop succeeds, and each new crop replaces
            // it. Here ok arms save1 without checking any input.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    save1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Bitmap bitmap;
                            if (style == 1) {
                                // With the cache enabled, getDrawingCache returns a bitmap of the
                                // frame as drawn, with the crop inside.
                                frame1.setDrawingCacheEnabled(true);
                                bitmap = frame1.getDrawingCache();
                            } else if (style == 2){
                                frame2.setDrawingCacheEnabled(true);
                                bitmap = frame2.getDrawingCache();
                            }else {

                                // If the interstitial has not loaded yet it is skipped, and the
                                // save still follows.
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                }
                                frame3.setDrawingCacheEnabled(true);
                                bitmap = frame3.getDrawingCache();
                            }

                            SaveImages saveImages = new SaveImages();
                            // The frame picked by style is handed to SaveImages.SaveImage with
                            // this activity as context.
                            saveImages.SaveImage(newStyle5.this, bitmap);
                        }
                    });
                    dialog.dismiss();

                }
            });

        }
    }
    /**
     * Starts the cropper with the given aspect ratio under code, and its result returns to
     * onActivityResult.
     */
    private void cropImage(Uri uri, int x, int y, int code) {
        Intent intent = CropImage.activity(uri).setAspectRatio(x, y).getIntent(this);
        startActivityForResult(intent, code);

    }
}
