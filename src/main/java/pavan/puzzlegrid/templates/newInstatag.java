/*
 * Builds a post-style picture from two picked images and a typed name, and hands a capture of the
 * finished frame to SaveImages. It supports six styles, and the screen also loads a banner ad and
 * an interstitial ad. onCreate reads the style number and two crop ratios from the Intent, hides
 * every other style container, and opens a dialog for picking images. onActivityResult crops each
 * pick and places it into the chosen style's views. OK is wired only after the post image is
 * cropped, and Save only after OK accepts a name; the interstitial is shown only when saving the
 * sixth style.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.theartofdev.edmodo.cropper.CropImage;

public class newInstatag extends AppCompatActivity{

    /**
     * frame25 and hide25 belong to the sixth style, which every chain of checks reaches through
     * its final else.
     */
    RelativeLayout frame1, frame2, frame3, frame4, frame5, frame25;
    RelativeLayout hide1, hide2, hide3, hide4, hide5, hide25;
    TextView edit, edit1, edit2, edit3, edit4a, edit4b, edit25;
    Button save1,cancel, ok;
    EditText editText;
    /**
     * image20 and image21 hold the sixth style's profile and post images; image1 to image10 hold
     * styles 1 to 5 in profile/post pairs.
     */
    ImageView image1,image2,image3,image4,image5,image6,image7,image8,image9,image10,image20,image21;
    int styleIndex,X1,Y1,X2,Y2;
    ImageView profilepic, postpic;
    Dialog dialog;
    /**
     * The interstitial is loaded once in onCreate and shown only from the Save handler of the
     * sixth style, and only if it has finished loading.
     */
    InterstitialAd mInterstitialAd;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_instatag);

        // The initialization listener is empty, so nothing waits for initialization; the banner
        // and interstitial requests below are issued right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = (AdView)findViewById(R.id.adView) ;
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd =new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest1=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);

        frame1 = findViewById(R.id.style1);
        frame2 = findViewById(R.id.style2);
        frame3 = findViewById(R.id.style3);
        frame4 = findViewById(R.id.style4);
        frame5=findViewById(R.id.style5);
        frame25 = findViewById(R.id.style25);
        hide1 = findViewById(R.id.hide1);
        hide2 = findViewById(R.id.hide2);
        hide3 = findViewById(R.id.hide3);
        hide4 = findViewById(R.id.hide4);
        hide5 = findViewById(R.id.hide5);
        hide25 = findViewById(R.id.hide25);

        edit = findViewById(R.id.profilename);
        edit1 = findViewById(R.id.profilename1);
        edit2 = findViewById(R.id.profilename2);
        edit3 = findViewById(R.id.profilename3);
        edit4a = findViewById(R.id.profilename4);
        edit4b = findViewById(R.id.profilename5);
        edit25 = findViewById(R.id.profilename25);

        save1 = findViewById(R.id.save1);

        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        // Several fields are bound to ids whose names differ from the field names, for example
        // image3 to august20a and image7 to image5; the lookups below follow the field names, not
        // the ids.
        image3 = findViewById(R.id.august20a);
        image4 = findViewById(R.id.august20b);
        image5 = findViewById(R.id.august24a);
        image6 = findViewById(R.id.august24b);
        image7 = findViewById(R.id.image5);
        image8 = findViewById(R.id.image6);
        image9 = findViewById(R.id.image7);
        image10 = findViewById(R.id.image8);
        image20 = findViewById(R.id.image20);
        image21=findViewById(R.id.image21);


        //Intializing the Displaying image Ratios
        Intent intent = getIntent();
        // A missing extra reads as 0, which matches none of 1 to 5, so every chain takes its else
        // branch and the sixth style is the default.
        styleIndex = intent.getIntExtra("Key", 0);
        X1 = intent.getIntExtra("1X", 0);
        Y1 = intent.getIntExtra("1Y", 0);
        X2 = intent.getIntExtra("2X", 0);
        Y2 = intent.getIntExtra("2Y", 0);

        //Hiding the invisible frames
        if (styleIndex == 1) {
            hide2.setVisibility(View.GONE);
            hide3.setVisibility(View.GONE);
            hide4.setVisibility(View.GONE);
            hide5.setVisibility(View.GONE);
            hide25.setVisibility(View.GONE);
        } else if (styleIndex == 2) {
            hide1.setVisibility(View.GONE);
            hide3.setVisibility(View.GONE);
            hide4.setVisibility(View.GONE);
            hide5.setVisibility(View.GONE);
            hide25.setVisibility(View.GONE);
        } else if (styleIndex == 3) {
            hide1.setVisibility(View.GONE);
            hide2.setVisibility(View.GONE);
            hide4.setVisibility(View.GONE);
            hide5.setVisibility(View.GONE);
            hide25.setVisibility(View.GONE);
        }else if (styleIndex == 4) {
            hide1.setVisibility(View.GONE);
            hide2.setVisibility(View.GONE);
            hide3.setVisibility(View.GONE);
            hide5.setVisibility(View.GONE);
            hide25.setVisibility(View.GONE);
        }  else if (styleIndex == 5) {
            hide1.setVisibility(View.GONE);
            hide2.setVisibility(View.GONE);
            hide3.setVisibility(View.GONE);
            hide4.setVisibility(View.GONE);
            hide25.setVisibility(View.GONE);
        } else {
            hide1.setVisibility(View.GONE);
            hide2.setVisibility(View.GONE);
            hide3.setVisibility(View.GONE);
            hide4.setVisibility(View.GONE);
            hide5.setVisibility(View.GONE);
        }

        //Calling Dialog pop up
        //Calling picture picker
        dialog=new Dialog(this);
        dialog.show();
        dialog.setContentView(R.layout.newstyle);
        // The dialog ignores the back key and taps outside it, so the user can leave it only
        // through Cancel, which also ends the activity, or through OK with a non-blank name.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        editText=dialog.findViewById(R.id.editText);
        ok=dialog.findViewById(R.id.ok1);
        cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        profilepic = dialog.findViewById(R.id.profilepic);
        postpic = dialog.findViewById(R.id.postpic);

        // The profile picker returns under code 21 and the post picker under 25; these codes
        // decide which crop ratio is used and which views receive the image.
        profilepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 21);
            }
        });

        postpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent();
                intent1.setType("image/*");
                intent1.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent1, "Select Picture"), 25);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Crop Selected Grid Image

        if (requestCode == 21 && resultCode == RESULT_OK && data != null) {
            cropImage(data.getData(), X1, Y1, 24);
        } else if (requestCode == 24 && resultCode == RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri imageUri = result.getUri();
            profilepic.setImageURI(imageUri);
            // The profile image goes to the first view of each style's pair: style 1 to image1, 2
            // to image3, 3 to image5, 4 to image7, 5 to image9, and any other value to image20.
            if (styleIndex==1){
                image1.setImageURI(imageUri);
            }else if (styleIndex == 2) {
                image3.setImageURI(imageUri);
            } else if (styleIndex == 3) {
                image5.setImageURI(imageUri);
            } else if (styleIndex == 4){
                image7.setImageURI(imageUri);
            } else if (styleIndex == 5){
                image9.setImageURI(imageUri);
            } else {
                image20.setImageURI(imageUri);
            }
        }
        if (requestCode == 25 && resultCode == RESULT_OK && data != null) {
            cropImage(data.getData(), X2, Y2, 23);
        }

        if (requestCode == 23 && resultCode == RESULT_OK && data != null) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri imageUri = result.getUri();
            postpic.setImageURI(imageUri);
            // The post image goes to the second view of the pair, and the style's name label or
            // labels take the current text, which may still be blank. Style 5 writes the name into
            // two labels, edit4a and edit4b.
            if (styleIndex==1){
                image2.setImageURI(imageUri);
                edit.setText(editText.getText().toString().trim());
            }else if (styleIndex==2){
                image4.setImageURI(imageUri);
                edit1.setText(editText.getText().toString().trim());
            } else if (styleIndex==3){
                image6.setImageURI(imageUri);
                edit2.setText(editText.getText().toString().trim());
            } else if (styleIndex==4) {
                image8.setImageURI(imageUri);
                edit3.setText(editText.getText().toString().trim());
            } else if (styleIndex==5) {
                image10.setImageURI(imageUri);
                edit4a.setText(editText.getText().toString().trim());
                edit4b.setText(editText.getText().toString().trim());
            }
            else {
                image21.setImageURI(imageUri);
                edit25.setText(editText.getText().toString().trim());
            }
            // OK is wired only after a post image has been cropped, so tapping it earlier does
            // nothing. Cropping another post image registers a new listener that replaces the
            // previous one.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The emptiness check is made after trimming, so whitespace-only input is
                    // refused.
                    if (editText.getText().toString().trim().isEmpty()){
                        Toast.makeText(newInstatag.this,"Please Enter the Username to display in the picture",Toast.LENGTH_LONG).show();
                    }else {
                        // This repeats the label updates made after the crop, now with text that
                        // has passed the blank check, so the saved picture always carries a name.
                        if (styleIndex==1){
                            edit.setText(editText.getText().toString().trim());
                        }else if (styleIndex==2){
                            edit1.setText(editText.getText().toString().trim());
                        } else if (styleIndex==3){
                            edit2.setText(editText.getText().toString().trim());
                        } else if (styleIndex==4) {
                            edit3.setText(editText.getText().toString().trim());
                        } else if (styleIndex==5) {
                            edit4a.setText(editText.getText().toString().trim());
                            edit4b.setText(editText.getText().toString().trim());
                        } else {
                            edit25.setText(editText.getText().toString().trim());
                        }
                        // Save gets its listener only after a valid name. Each branch captures the
                        // frame that matches the label updated above, for example frame5 for style
                        // 5 with edit4a and edit4b.
                        save1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (styleIndex == 1) {

                                    // The drawing cache is enabled before it is read so that
                                    // getDrawingCache returns a bitmap of the frame with the
                                    // chosen images and name.
                                    frame1.setDrawingCacheEnabled(true);

                                    Bitmap newBitmap = frame1.getDrawingCache();
                                    //Save Image
                                    SaveImages saveImages = new SaveImages();
                                    saveImages.SaveImage(newInstatag.this, newBitmap);
                                } else if (styleIndex == 2) {

                                    frame2.setDrawingCacheEnabled(true);

                                    Bitmap newBitmap = frame2.getDrawingCache();
                                    //Save Image
                                    SaveImages saveImages = new SaveImages();
                                    saveImages.SaveImage(newInstatag.this, newBitmap);
                                } else if (styleIndex == 3) {

                                    frame3.setDrawingCacheEnabled(true);

                                    Bitmap newBitmap = frame3.getDrawingCache();
                                    //Save Image
                                    SaveImages saveImages = new SaveImages();
                                    saveImages.SaveImage(newInstatag.this, newBitmap);
                                } else if (styleIndex == 4) {

                                    frame4.setDrawingCacheEnabled(true);

                                    Bitmap newBitmap = frame4.getDrawingCache();
                                    //Save Image
                                    SaveImages saveImages = new SaveImages();
                                    saveImages.SaveImage(newInstatag.this, newBitmap);
                                } else if (styleIndex == 5) {

                                    frame5.setDrawingCacheEnabled(true);

                                    Bitmap newBitmap = frame5.getDrawingCache();
                                    //Save Image
                                    SaveImages saveImages = new SaveImages();
                                    saveImages.SaveImage(newInstatag.this, newBitmap);
                                }else {
                                    // The ad is shown only if its load has completed; if not, the
                                    // save still goes ahead without it.
                                    if (mInterstitialAd.isLoaded()){
                                        mInterstitialAd.show();
                                    }
                                    frame25.setDrawingCacheEnabled(true);

                                    Bitmap newBitmap = frame25.getDrawingCache();
                                    //Save Image
                                    SaveImages saveImages = new SaveImages();
                                    saveImages.SaveImage(newInstatag.this, newBitmap);
                                }
                            }
                        });
                        // The dialog closes only here, after a valid name, leaving the composed
                        // frame and the Save button in view.
                        dialog.dismiss();
                    }
                }
            });
        }
    }
    /**
     * Opens the cropper at x:y and routes its result back under the given code.
     * The pairs used are 21 to 24 and 25 to 23.
     */
    private void cropImage(Uri uri, int x, int y, int code) {
        // The crop box is fixed to x:y; for example, 2X=1 and 2Y=1 give a square crop for the post
        // image.
        Intent cropIntent = CropImage.activity(uri).setAspectRatio(x, y).getIntent(this);
        startActivityForResult(cropIntent, code);
    }
}
