package pavan.puzzlegrid.templates;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/**
 * Gallery of templates: remote preview thumbnails, plus one handler per template that opens its
 * editor screen.
 */
public class Main4Activity extends AppCompatActivity {

    /**
     * There is no update2 field; thumbnails start at update1, then continue from update3 to
     * update19.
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

        // Each URL goes to the view on the next line. The demo numbers run one behind the view
        // numbers from demo2 onward, because update2 is skipped.
        String demo1 = "https://i.ibb.co/1fD5yW2/style201111.jpg";
        loadimage(demo1,update1);
        String demo2 = "https://i.ibb.co/F788NPR/style16111.jpg";
        loadimage(demo2,update3);
        String demo3 = "https://i.ibb.co/Ph7ky56/styles14111.jpg";
        loadimage(demo3,update4);
        String demo4 = "https://i.ibb.co/ZV9wk58/style3111.jpg";
        loadimage(demo4,update5);
        String demo5 = "https://i.ibb.co/C9PVPqf/style15111.jpg";
        loadimage(demo5,update6);
        String demo6 = "https://i.ibb.co/7VmDVmh/style11112.jpg";
        loadimage(demo6,update7);
        String demo7 = "https://i.ibb.co/zVDyvPW/style18111.jpg";
        loadimage(demo7,update8);
        String demo8 = "https://i.ibb.co/6sNH1P0/style9111.jpg";
        loadimage(demo8,update9);
        String demo9 = "https://i.ibb.co/GVy5pfj/style11113.jpg";
        loadimage(demo9,update10);
        String demo10 = "https://i.ibb.co/SR7BKfG/style511.jpg";
        loadimage(demo10,update11);
        String demo11 = "https://i.ibb.co/q0BZRRz/style311.jpg";
        loadimage(demo11,update12);
        String demo12 = "https://i.ibb.co/2KMHqqY/style211.jpg";
        loadimage(demo12,update13);
        String demo13 = "https://i.ibb.co/0KCCP8d/style911.jpg";
        loadimage(demo13,update14);
        String demo14 = "https://i.ibb.co/ZcCT8gG/style41.jpg";
        loadimage(demo14,update15);
        String demo15 = "https://i.ibb.co/6gQ974w/style611.jpg";
        loadimage(demo15,update16);
        String demo16 = "https://i.ibb.co/0Mh2j64/style711.jpg";
        loadimage(demo16,update17);
        String demo17 = "https://i.ibb.co/XjnQKVF/style811.jpg";
        loadimage(demo17,update18);
        String demo18 = "https://i.ibb.co/gwfZBYB/style1011.jpg";
        loadimage(demo18,update19);
    }

    /**
     * Picasso loads asynchronously and ties the request to the target view; a failed download
     * leaves the view as it is.
     */
    private void loadimage(String demo, ImageView editText) {
        Picasso.get()
                .load(demo)
                .into(editText);
    }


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

    /**
     * There is no style16 handler, and from style11 onward the target activity numbers jump ahead
     * of the style number.
     */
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
     * Handler name that a layout onClick attribute must match exactly; it opens the three-frame
     * template in Main26Activity.
     */
    public void style26(View view) {
        Intent intent = new Intent(Main4Activity.this,Main26Activity.class);
        startActivity(intent);
    }
}
