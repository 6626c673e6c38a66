/*
 * Shows a grid of eleven preview images fetched by URL and, through click handlers, opens the
 * activity for the chosen layout. onCreate starts the mobile ads SDK and begins loading one
 * interstitial ad. It then binds the preview ImageViews and hands each one to loadimage, which
 * lets Picasso download and place the picture in the background. Each handler builds an Intent for
 * a target activity and starts it. Most handlers first add integer extras under "Key" and under
 * keys such as "1X" and "1Y"; the target activity decides what those numbers mean. The handlers
 * share no state, so they can be called in any order.
 */
package pavan.puzzlegrid.templates;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.squareup.picasso.Picasso;

//Lists the available styles and opens the chosen one..
public class Selectstyle extends AppCompatActivity {
    /**
     * Preview slots update1 to update11, each filled once in onCreate from its own URL.
     */
    ImageView update1, update2, update3,update4,update5,update6,update7,update8,update9,update10,update11;

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectstyle);
        // The completion listener is empty, so nothing waits for SDK initialization before the ad
        // request below is built.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);

        // The unit id has to be set before loadAd, which the next two lines call.
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once, and the ad keeps loading in the background.
        mInterstitialAd.loadAd(adRequest);

        //Instagram Update Sections
        update1 = (ImageView)findViewById(R.id.update1);
        update2 = (ImageView)findViewById(R.id.update2);
        update3 = (ImageView)findViewById(R.id.update3);
        update4 = (ImageView)findViewById(R.id.update4);
        update5 = (ImageView)findViewById(R.id.update5);
        update6 = (ImageView)findViewById(R.id.update6);
        update7 = (ImageView)findViewById(R.id.update7);
        update8 = (ImageView)findViewById(R.id.update8);
        update9 = (ImageView)findViewById(R.id.update9);
        update10 = (ImageView)findViewById(R.id.update10);
        update11 = (ImageView)findViewById(R.id.update11);

        // Each URL goes to the slot with the same number, e.g. picture2.jpg to update2. The first
        // is a .webp and the rest are .jpg.
        loadimage("https://images.example/picture1.webp" ,update1);
        loadimage("https://images.example/picture2.jpg", update2);
        loadimage("https://images.example/picture3.jpg" ,update3);
        loadimage("https://images.example/picture4.jpg",update4);
        loadimage("https://images.example/picture5.jpg",update5);
        loadimage("https://images.example/picture6.jpg",update6);
        loadimage("https://images.example/picture7.jpg" ,update7);

        loadimage("https://images.example/picture8.jpg",update8);
        loadimage("https://images.example/picture9.jpg" , update9);
        loadimage("https://images.example/picture10.jpg" ,update10);
        loadimage("https://images.example/picture11.jpg" , update11);


    }

    //to load images using picasso
    private void loadimage(String url, ImageView imageView) {
        // Picasso.get() returns the shared instance, and load(url).into(view) fetches the image
        // off the main thread and sets it when done. So this method returns before the picture
        // appears.
        Picasso.get()
                .load(url)
                .into(imageView);
    }



//different styles of instagram updates..

    public void newStyle1(View view) {
        // A public void method taking a View is the shape that a layout's onClick attribute calls.
        // It sends "Key" 1 plus two pairs, (23,22) and (118,118), to newInstagram2.
        Intent intent = new Intent(this, newInstagram2.class);
        intent.putExtra("Key", 1);
        intent.putExtra("1X",23);
        intent.putExtra("1Y",22);
        intent.putExtra("2X",118);
        intent.putExtra("2Y",118);
        startActivity(intent);
    }

    public void newStyle2(View view) {
        Intent intent = new Intent(this, newInstagram2.class);
        // newStyle1 to newStyle4 all open newInstagram2 and differ only in Key (1 to 4) and the
        // four numbers. The target must therefore tell these styles apart by Key.
        intent.putExtra("Key", 2);
        intent.putExtra("1X",195);
        intent.putExtra("1Y",195);
        intent.putExtra("2X",75);
        intent.putExtra("2Y",75);
        startActivity(intent);
    }

    public void newStyle3(View view) {
        Intent intent = new Intent(this, newInstagram2.class);
        intent.putExtra("Key", 3);
        intent.putExtra("1X",122);
        intent.putExtra("1Y",131);
        intent.putExtra("2X",150);
        intent.putExtra("2Y",300);
        startActivity(intent);
    }

    public void newStyle4(View view) {
        Intent intent = new Intent(this, newInstagram2.class);
        intent.putExtra("Key", 4);
        intent.putExtra("1X",198);
        intent.putExtra("1Y",198);
        intent.putExtra("2X",81);
        intent.putExtra("2Y",76);
        startActivity(intent);
    }

    public void newStyle5(View view) {
        // Starts newStyle4 with no extras. The handler's number and the target class's number
        // differ.
        startActivity(new Intent(this, newStyle4.class));
    }

    public void newStyle6(View view) {
        // Sends only one X/Y pair, (192,300), together with Key 1.
        Intent intent = new Intent(this, newStyle5.class);
        intent.putExtra("Key", 1);
        intent.putExtra("1X",192);
        intent.putExtra("1Y",300);
        startActivity(intent);
    }

    public void newStyle7(View view) {
        startActivity(new Intent(this, newStyle6.class));
    }

    public void newStyle8(View view) {
        startActivity(new Intent(this, newStyle8.class));
    }

    public void newStyle18(View view) {
        // newStyle18 opens instaprofile, which reads no extras.
        startActivity(new Intent(this, instaprofile.class));
    }

    public void newStyle10(View view) {
        // Sends Key 1 with the single pair (300,300).
        Intent intent = new Intent(this, newStyle12.class);
        intent.putExtra("Key", 1);
        intent.putExtra("1X", 300);
        intent.putExtra("1Y", 300);
        startActivity(intent);
    }

    public void newStyle11(View view) {
        // This is the only handler that sends three pairs: (139,66), (139,92) and (229,286).
        Intent intent = new Intent(this, newTry.class);
        intent.putExtra("Key", 1);
        intent.putExtra("1X", 139);
        intent.putExtra("1Y", 66);
        intent.putExtra("2X", 139);
        intent.putExtra("2Y", 92);
        intent.putExtra("3X", 229);
        intent.putExtra("3Y", 286);
        startActivity(intent);
    }

    public void newTab(View view) {
        // Starts newTab without extras.
        startActivity(new Intent(this, newTab.class));
    }

}
