/*
 * Shows nineteen preview images fetched over the network and opens an editor activity for the one
 * tapped. onCreate binds the nineteen views and hands each a remote address through loadimage,
 * which loads with Picasso. Each public method taking a View starts one of several activities.
 * Most attach a Key number plus one to three X/Y number pairs as int extras, and the receiving
 * activity reads them.
 */
package pavan.puzzlegrid.templates;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

public class newTab extends AppCompatActivity {
    /**
     * Nineteen preview slots, bound by id in onCreate in the same order as the addresses loaded
     * into them. update1 gets the first address and update19 the last.
     */
    ImageView update1,update2,update3,update4,update5,update6,update7,update8,update9,update10,
            update11,update12,update13,update14,update15,update16,update17,update18,update19;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tab);
        update1=(ImageView)findViewById(R.id.update1);
        update2=(ImageView)findViewById(R.id.update2);
        update3=(ImageView)findViewById(R.id.update3);
        update4=(ImageView)findViewById(R.id.update4);
        update5=(ImageView)findViewById(R.id.update5);
        update6=(ImageView)findViewById(R.id.update6);
        update7=(ImageView)findViewById(R.id.update7);
        update8=(ImageView)findViewById(R.id.update8);
        update9=(ImageView)findViewById(R.id.update9);
        update10=(ImageView)findViewById(R.id.update10);
        update11=(ImageView)findViewById(R.id.update11);
        update12=(ImageView)findViewById(R.id.update12);
        update13=(ImageView)findViewById(R.id.update13);
        update14=(ImageView)findViewById(R.id.update14);
        update15=(ImageView)findViewById(R.id.update15);
        update16=(ImageView)findViewById(R.id.update16);
        update17=(ImageView)findViewById(R.id.update17);
        update18=(ImageView)findViewById(R.id.update18);
        update19=(ImageView)findViewById(R.id.update19);
        // Each address is tied to its view only by position in this list. Adding a preview needs a
        // new field, a findViewById line and a loadimage line together.
        loadimage("https://i.ibb.co/vCF24GY/117374867-155573996124408-4229842734140656030-n.jpg",update1);
        loadimage("https://i.ibb.co/qrJ55cT/117428650-623277215261320-4438320134273445093-n.jpg",update2);
        loadimage("https://i.ibb.co/WVWkDzk/117715931-297182254898107-2069350905988579401-n.jpg",update3);
        loadimage("https://i.ibb.co/V25pzLV/117665066-3086464194784100-2941419455453429841-n.jpg",update4);
        loadimage("https://i.ibb.co/jDnfZFq/118003456-870714760124510-8678582572571191331-n.jpg",update5);
        loadimage("https://i.ibb.co/2NCvqyz/117810512-315769919857703-1705932344164326516-n.jpg",update6);
        loadimage("https://i.ibb.co/mRngg4h/118189497-643026366317943-3399437182048835564-n.jpg",update7);
        loadimage("https://i.ibb.co/w6mwHFQ/117951887-222456235864837-4541621881992579444-n.jpg",update8);
        loadimage("https://i.ibb.co/v1Y86n5/118314131-405803857060880-6816325398993199355-n.jpg",update9);
        loadimage("https://i.ibb.co/zs6Zxct/20200907-113101311.png",update10);
        loadimage("https://i.ibb.co/smRGnJ1/20200907-1133123312.png",update11);
        loadimage("https://i.ibb.co/VYgjyPp/12.jpg",update12);
        loadimage("https://i.ibb.co/sgXczRR/Whats-App-Image-2020-10-08-at-11-27-59-AM.jpg",update13);
        loadimage("https://i.ibb.co/jWXNrW6/13.jpg",update14);
        loadimage("https://i.ibb.co/1nytQc4/121360210-348627389544969-1407063813897483275-n.jpg",update15);
        loadimage("https://i.ibb.co/mqWzVnX/20201023-1033353335-1.webp",update16);
        loadimage("https://i.ibb.co/p4WtHM8/Whats-App-Image-2020-10-25-at-3-19-55-PM.jpg",update17);
        loadimage("https://i.ibb.co/NnjwrSX/Whats-App-Image-2020-12-12-at-12-05-54-PM.jpg",update18);
        loadimage("https://i.ibb.co/dLgBhSt/Whats-App-Image-2020-12-12-at-12-05-54-PM-1.jpg",update19);
    }
    /**
     * Picasso loads the image off the main thread and sets it on the view when ready, so onCreate
     * returns before any preview appears. No placeholder or error image is set, so a failed load
     * leaves the view as the layout defined it.
     */
    private void loadimage(String url,ImageView update){
        Picasso.get().load(url).into(update);
    }

    //Updates Part
    public void newTab1(View v) {startActivity(new Intent(this, instastyle.class));}
    public void newTab2(View v) {startActivity(new Intent(this, newFollow.class));}
    public void newTab3(View v) {startActivity(new Intent(this, newToken.class));}
    /**
     * Key separates calls that open the same class. newStyle12 gets Key 2 here and Key 4 from
     * oct31, each with its own 1X/1Y pair.
     */
    public void newTab4(View v) {
        Intent intent = new Intent(newTab.this, newStyle12.class);
        intent.putExtra("Key", 2);
        // Extras go in as ints under these exact key strings. A receiver must use the same
        // case-sensitive names, such as "1X", to read them back.
        intent.putExtra("1X", 100);
        intent.putExtra("1Y", 109);
        startActivity(intent);
    }
    /**
     * One-pair form for newStyle5: Key 2 with 141 and 217, while oct23 opens it as Key 3 with 216
     * and 271.
     */
    public void sept1(View v) {
        Intent intent1 = new Intent(newTab.this, newStyle5.class);
        intent1.putExtra("Key", 2);
        intent1.putExtra("1X", 141);
        intent1.putExtra("1Y", 217);
        startActivity(intent1);
    }
    /**
     * newInstatag handlers send two pairs, 1X/1Y and 2X/2Y. Keys 1 to 6 go to newTab5, newTab6,
     * newTab7, sept24, oct14 and oct25 in turn, so no two share a Key.
     */
    public void newTab5(View view) {
        Intent intent = new Intent(newTab.this, newInstatag.class);
        intent.putExtra("Key", 1);
        intent.putExtra("1X", 115);
        intent.putExtra("1Y", 157);
        intent.putExtra("2X", 46);
        intent.putExtra("2Y", 46);
        startActivity(intent);
    }
    public void newTab6(View v) {
        Intent intent = new Intent(newTab.this, newInstatag.class);
        intent.putExtra("Key", 2);
        intent.putExtra("1X", 127);
        intent.putExtra("1Y", 131);
        intent.putExtra("2X", 108);
        intent.putExtra("2Y", 105);
        startActivity(intent);

    }
    public void newTab7(View v) {
        Intent intent = new Intent(newTab.this, newInstatag.class);
        intent.putExtra("Key", 3);
        intent.putExtra("1X", 120);
        intent.putExtra("1Y", 181);
        intent.putExtra("2X", 125);
        intent.putExtra("2Y", 157);
        startActivity(intent);
    }

    /**
     * newTry handlers send three pairs. The Keys are newTab8 3, newTab9 2, sept2 4, sept16 5,
     * oct10 6 and dec12 7, all distinct. Here the second and third pairs are equal, 105 by 107.
     */
    public void newTab8(View v) {
        Intent intent = new Intent(newTab.this, newTry.class);
        intent.putExtra("Key", 3);
        intent.putExtra("1X", 103);
        intent.putExtra("1Y", 104);
        intent.putExtra("2X", 105);
        intent.putExtra("2Y", 107);
        intent.putExtra("3X", 105);
        intent.putExtra("3Y", 107);
        startActivity(intent);
    }
    /**
     * All three pairs here have equal sides: 143, 137 and 142.
     */
    public void newTab9(View v) {
        Intent intent = new Intent(newTab.this, newTry.class);
        intent.putExtra("Key", 2);
        intent.putExtra("1X", 143);
        intent.putExtra("1Y", 143);
        intent.putExtra("2X", 137);
        intent.putExtra("2Y", 137);
        intent.putExtra("3X", 142);
        intent.putExtra("3Y", 142);
        startActivity(intent);
    }

    public void sept2(View v) {
        Intent intent = new Intent(newTab.this, newTry.class);
        intent.putExtra("Key", 4);
        intent.putExtra("1X", 192);
        intent.putExtra("1Y", 192);
        intent.putExtra("2X", 148);
        intent.putExtra("2Y", 148);
        intent.putExtra("3X", 105);
        intent.putExtra("3Y", 105);
        startActivity(intent);
    }
    /**
     * The third pair, 350 by 350, is also the third pair sent by dec12. The first two pairs are
     * not square.
     */
    public void oct10(View v) {
        Intent intent = new Intent(newTab.this, newTry.class);
        intent.putExtra("Key", 6);
        intent.putExtra("1X", 117);
        intent.putExtra("1Y", 179);
        intent.putExtra("2X", 125);
        intent.putExtra("2Y", 162);
        intent.putExtra("3X", 350);
        intent.putExtra("3Y", 350);
        startActivity(intent);
    }
    public void sept16(View v) {
        Intent intent = new Intent(newTab.this, newTry.class);
        intent.putExtra("Key", 5);
        intent.putExtra("1X", 95);
        intent.putExtra("1Y", 95);
        intent.putExtra("2X", 87);
        intent.putExtra("2Y", 87);
        intent.putExtra("3X", 79);
        intent.putExtra("3Y", 85);
        startActivity(intent);
    }


    /**
     * Uses this rather than newTab.this. Inside a method of the activity itself, both name the
     * same instance, so either form works.
     */
    public void sept24(View v) {
        Intent intent = new Intent(this, newInstatag.class);
        intent.putExtra("Key", 4);
        intent.putExtra("1X", 233);
        intent.putExtra("1Y", 171);
        intent.putExtra("2X", 122);
        intent.putExtra("2Y", 125);
        startActivity(intent);
    }
    public void oct14(View v) {
        Intent intent = new Intent(this, newInstatag.class);
        intent.putExtra("Key", 5);
        intent.putExtra("1X", 133);
        intent.putExtra("1Y", 161);
        intent.putExtra("2X", 328);
        intent.putExtra("2Y", 350);
        startActivity(intent);
    }
    public void oct23(View v) {
        Intent intent = new Intent(this, newStyle5.class);
        intent.putExtra("Key", 3);
        intent.putExtra("1X", 216);
        intent.putExtra("1Y", 271);
        startActivity(intent);
    }

    /**
     * This sends the largest first pair of any handler, 363 by 453, with Key 6.
     */
    public void oct25(View v) {
        Intent intent = new Intent(this, newInstatag.class);
        intent.putExtra("Key", 6);
        intent.putExtra("1X", 363);
        intent.putExtra("1Y", 453);
        intent.putExtra("2X", 291);
        intent.putExtra("2Y", 189);
        startActivity(intent);
    }

    /**
     * Here the first and second pairs are identical, 89 by 105, unlike the other newTry handlers
     * except sept2 and newTab9, which also repeat values.
     */
    public void dec12(View v) {
        Intent intent = new Intent(this, newTry.class);
        intent.putExtra("Key", 7);
        intent.putExtra("1X", 89);
        intent.putExtra("1Y", 105);
        intent.putExtra("2X", 89);
        intent.putExtra("2Y", 105);
        intent.putExtra("3X", 350);
        intent.putExtra("3Y", 350);
        startActivity(intent);
    }

    /**
     * Second newStyle12 entry, Key 4 with 223 and 259, set against Key 2 with 100 and 109 from
     * newTab4.
     */
    public void oct31(View v) {
        Intent intent = new Intent(newTab.this, newStyle12.class);
        intent.putExtra("Key", 4);
        intent.putExtra("1X", 223);
        intent.putExtra("1Y", 259);
        startActivity(intent);
    }

}
