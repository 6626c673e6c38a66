/*
 * Serves as the app's home screen. On creation it asks for external storage write permission if
 * not held, starts the Mobile Ads SDK, loads three banners and three interstitial ads, and runs an
 * update check. Click handlers then open other screens. The recent handlers first show their
 * interstitial if it has finished loading, then start a template screen with a key and size values
 * as extras. A denied permission can lead to a dialog that offers a retry or closes the app, and
 * Back must be pressed twice within two seconds to leave.
 */
package pavan.puzzlegrid.templates;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Main2Activity extends AppCompatActivity {

    ImageView recent1,recent2,recent3;
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Used both as the permission request code and as the value matched in
     * onRequestPermissionsResult.
     */
    private static final int WRITE_EXTERNAL_STORAGE=12;
    TextView textView;
    Button button,button1;

    /**
     * Each interstitial is loaded once in onCreate and reused by the click handlers;
     * mInterstitialAd1 is shown by both newStyle and recent2.
     */
    InterstitialAd mInterstitialAd,mInterstitialAd1,mInterstitialAd2;

    AdView mAdView,mAdView1,mAdView2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        recent1 = (ImageView)findViewById(R.id.update1);
        recent2 = (ImageView)findViewById(R.id.update2);
        recent3 = (ImageView)findViewById(R.id.update3);
        // Asks only when the permission is not already held; the user's answer arrives later in
        // onRequestPermissionsResult, not on this line.
        int permissionCheck1 = ContextCompat.checkSelfPermission(Main2Activity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(permissionCheck1!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(Main2Activity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},WRITE_EXTERNAL_STORAGE);
            Toast.makeText(this,"Permission Granted Thank You!!!",Toast.LENGTH_SHORT).show();
        }

        //Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView1 = (AdView)findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);

        mAdView2 = (AdView)findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);

        // An interstitial needs its unit id set before loadAd; each one gets its own id and
        // request, so they load independently of each other.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        AdRequest adRequest3 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest3);

        //second image
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        AdRequest adRequest4 = new AdRequest.Builder().build();
        mInterstitialAd1.loadAd(adRequest4);

        //Third image
        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        AdRequest adRequest5 = new AdRequest.Builder().build();
        mInterstitialAd2.loadAd(adRequest5);

        // The same checker runs again, with true instead of false, when the updates handler is
        // tapped.
        new AppUpdateChecker(Main2Activity.this).checkForUpdate(false);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case WRITE_EXTERNAL_STORAGE:
                // The length check skips an empty result array, which the platform delivers when
                // the request is interrupted. Only a denial is handled; a grant falls straight
                // through to break.
                if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_DENIED){
                    // When this returns false after a denial, no dialog is shown and only the
                    // toast below appears.
                    if(ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        // example: if this is the second+ time the user has denied the permission
                        final Dialog dialog = new Dialog(Main2Activity.this);
                        dialog.show();
                        dialog.setContentView(R.layout.about1);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                        // The dialog layout's text view is hidden, leaving its two buttons: ok1
                        // asks for the permission again and closes the dialog, while no closes the
                        // app.
                        textView = (TextView)dialog.findViewById(R.id.about);
                        textView.setVisibility(View.GONE);

                        button = (Button)dialog.findViewById(R.id.ok1);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityCompat.requestPermissions(Main2Activity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},WRITE_EXTERNAL_STORAGE);
                                dialog.cancel();
                            }
                        });

                        button1 = (Button)dialog.findViewById(R.id.no);
                        button1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(Main2Activity.this, "Cannot use this feature unless you allow permission", Toast.LENGTH_SHORT).show();
                                // finish closes this screen and System.exit then ends the whole
                                // process, so no other screen of the app is left running.
                                finish();
                                System.exit(0);
                            }
                        });
                    } else {
                        Toast.makeText(this,"Permission granted!! Thank You!!!",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    public void onClick(View view) {
        Intent intent = new Intent(Main2Activity.this,Main3Activity.class);
        startActivity(intent);
    }

    public void onClick1(View view) {
        Intent intent = new Intent(Main2Activity.this,Main4Activity.class);
        startActivity(intent);
    }


    public void newStyle(View view) {
        // isLoaded guards show: if the ad is still loading, the user goes straight on. Nothing in
        // this class loads the ad again after it has been shown.
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        }
        Intent intent = new Intent(Main2Activity.this,Selectstyle.class);
        startActivity(intent);

    }

    public void updates(View view) {
            new AppUpdateChecker(Main2Activity.this).checkForUpdate(true);
    }

    public void about(View view) {
        Intent intent = new Intent(Main2Activity.this,Main15Activity.class);
        startActivity(intent);
    }

    public void recent1(View view) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        // Extras are passed as ints under these exact names, so any screen reading them must use
        // the same names and the int type.
        Intent intent = new Intent(Main2Activity.this,newTry.class);
        intent.putExtra("Key",6);
        intent.putExtra("1X",117);
        intent.putExtra("1Y",179);

        intent.putExtra("2X",125);
        intent.putExtra("2Y",162);

        intent.putExtra("3X",350);
        intent.putExtra("3Y",350);

        startActivity(intent);
    }

    public void recent2(View view) {
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        }
        Intent intent = new Intent(Main2Activity.this,newTry.class);
        intent.putExtra("Key",7);
        intent.putExtra("1X",89);
        intent.putExtra("1Y",105);

        intent.putExtra("2X",89);
        intent.putExtra("2Y",105);

        intent.putExtra("3X",350);
        intent.putExtra("3Y",350);

        startActivity(intent);
    }

    public void recent3(View view) {
        if (mInterstitialAd2.isLoaded()) {
            mInterstitialAd2.show();
        }
        // This template gets a single size pair, under 1X and 1Y, with key 4.
        Intent intent = new Intent(Main2Activity.this,newStyle12.class);
        intent.putExtra("Key",4);
        intent.putExtra("1X",223);
        intent.putExtra("1Y",259);

        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // A second press inside the window falls through to the normal Back behaviour; the flag is
        // reset by the delayed task, not here.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is created on the UI thread, so the reset runs there after 2000 ms; a press
        // after that starts the cycle again with a new toast.
        new Handler().postDelayed(new Runnable() {


            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);

    }
}
