/*
 * Shows a gallery of template previews and opens the chosen template screen. onCreate binds
 * eighteen image views and has Picasso fetch one remote preview image into each. The fetches run
 * in the background and fill the views as they arrive. Each style handler starts one template
 * activity with no extras, and the activity numbers do not run in step with the handler names.
 */
package pavan.puzzlegrid.templates;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

public class Main4Activity extends AppCompatActivity {

    /**
     * Preview views only: they are filled once in onCreate and not read anywhere else in this
     * class.
     */
    ImageView update1,update3,update4,update5,update6,update7,update8,update9,update10,update11,update12,update13,update14,update15,update16,update17,update18,update19;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        //updates
        update1 = (ImageView)findViewById(R.id.update1);
        update3 = (ImageView)findViewById(R.id.update3);
        update4 = (ImageView)findViewById(R.id.update4);
        update5 = (ImageView)findViewById(R.id.update5);
        update6 = (ImageView)findViewById(R.id.update6);
        update7 = (ImageView)findViewById(R.id.update7);
        update8 = (ImageView)findViewById(R.id.update8);
        update9 = (ImageView)findViewById(R.id.update9);
        update10 = (ImageView)findViewById(R.id.update10);
        update11 = (ImageView)findViewById(R.id.update11);
        update12 = (ImageView)findViewById(R.id.update12);
        update13 = (ImageView)findViewById(R.id.update13);
        update14 = (ImageView)findViewById(R.id.update14);
        update15 = (ImageView)findViewById(R.id.update15);
        update16 = (ImageView)findViewById(R.id.update16);
        update17 = (ImageView)findViewById(R.id.update17);
        update18 = (ImageView)findViewById(R.id.update18);
        update19 = (ImageView)findViewById(R.id.update19);

        // Each image is fetched over the network, so a preview stays empty if the device is
        // offline or the fetch fails; no placeholder or error image is set. The order of these
        // calls decides only which view gets which image, not which one finishes first.
        loadimage("https://i.ibb.co/1fD5yW2/style201111.jpg",update1);
        loadimage("https://i.ibb.co/F788NPR/style16111.jpg",update3);
        loadimage("https://i.ibb.co/Ph7ky56/styles14111.jpg",update4);
        loadimage("https://i.ibb.co/ZV9wk58/style3111.jpg",update5);
        loadimage("https://i.ibb.co/C9PVPqf/style15111.jpg",update6);
        loadimage("https://i.ibb.co/7VmDVmh/style11112.jpg",update7);
        loadimage("https://i.ibb.co/zVDyvPW/style18111.jpg",update8);
        loadimage("https://i.ibb.co/6sNH1P0/style9111.jpg",update9);
        loadimage("https://i.ibb.co/GVy5pfj/style11113.jpg",update10);
        loadimage("https://i.ibb.co/SR7BKfG/style511.jpg",update11);
        loadimage("https://i.ibb.co/q0BZRRz/style311.jpg",update12);
        loadimage("https://i.ibb.co/2KMHqqY/style211.jpg",update13);
        loadimage("https://i.ibb.co/0KCCP8d/style911.jpg",update14);
        loadimage("https://i.ibb.co/ZcCT8gG/style41.jpg",update15);
        loadimage("https://i.ibb.co/6gQ974w/style611.jpg",update16);
        loadimage("https://i.ibb.co/0Mh2j64/style711.jpg",update17);
        loadimage("https://i.ibb.co/XjnQKVF/style811.jpg",update18);
        loadimage("https://i.ibb.co/gwfZBYB/style1011.jpg",update19);
    }

    /**
     * Picasso.get returns a shared instance that cancels a pending request when a new one targets
     * the same view, so each view here ends up with exactly one load.
     */
    private void loadimage(String url, ImageView imageView) {
        Picasso.get()
                .load(url)
                .into(imageView);
    }


    /**
     * Public and taking a View, the form a layout onClick handler must have. style2 to style10
     * each open the screen numbered four above the handler, so this one opens Main6Activity.
     */
    public void style2(View view) {
        Intent intent = new Intent(Main4Activity.this,Main6Activity.class);
        startActivity(intent);
    }

    public void style3(View view) {
        Intent intent = new Intent(Main4Activity.this,Main7Activity.class);
        startActivity(intent);
    }

    public void style4(View view) {
        Intent intent = new Intent(Main4Activity.this,Main8Activity.class);
        startActivity(intent);
    }

    public void style5(View view) {
        Intent intent = new Intent(Main4Activity.this,Main9Activity.class);
        startActivity(intent);
    }

    public void style6(View view) {
        Intent intent = new Intent(Main4Activity.this,Main10Activity.class);
        startActivity(intent);
    }

    public void style7(View view) {
        Intent intent = new Intent(Main4Activity.this,Main11Activity.class);
        startActivity(intent);
    }

    public void style8(View view) {
        Intent intent = new Intent(Main4Activity.this,Main12Activity.class);
        startActivity(intent);
    }

    public void style9(View view) {
        Intent intent = new Intent(Main4Activity.this,Main13Activity.class);
        startActivity(intent);
    }

    public void style10(View view) {
        Intent intent = new Intent(Main4Activity.this,Main14Activity.class);
        startActivity(intent);
    }

    public void style11(View view) {
        // From style11 on, the target is five above the handler number, so style11 opens
        // Main16Activity. Do not derive one number from the other without checking.
        Intent intent = new Intent(Main4Activity.this,Main16Activity.class);
        startActivity(intent);
    }

    public void style12(View view) {
        Intent intent = new Intent(Main4Activity.this,Main17Activity.class);
        startActivity(intent);
    }

    public void style13(View view) {
        Intent intent = new Intent(Main4Activity.this,Main18Activity.class);
        startActivity(intent);
    }

    public void style14(View view) {
        Intent intent = new Intent(Main4Activity.this,Main19Activity.class);
        startActivity(intent);
    }

    public void style15(View view) {
        Intent intent = new Intent(Main4Activity.this,Main20Activity.class);
        startActivity(intent);
    }

    public void style17(View view) {
        Intent intent = new Intent(Main4Activity.this,Main22Activity.class);
        startActivity(intent);
    }

    public void style18(View view) {
        Intent intent = new Intent(Main4Activity.this,Main23Activity.class);
        startActivity(intent);
    }


    public void style19(View view) {
        Intent intent = new Intent(Main4Activity.this,Main24Activity.class);
        startActivity(intent);
    }

    /**
     * Unlike the handlers above, this one opens the screen with the same number, Main26Activity,
     * which fills three cropped slots.
     */
    public void style26(View view) {
        Intent intent = new Intent(Main4Activity.this,Main26Activity.class);
        startActivity(intent);
    }
}
