/*
 * Builds a three-photo template with a name caption and saves it as one image. Each select handler
 * opens the image picker with codes 26 to 28. The picked URI goes to the cropper with that slot's
 * aspect ratio under codes 23 to 25, and the crop result fills the middle, left or right view. The
 * caption becomes tappable only after some result has returned, and Save is wired only after a
 * non-empty name is entered.
 */
package pavan.puzzlegrid.templates;

import android.app.Dialog;
import android.content.Intent;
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

import com.theartofdev.edmodo.cropper.CropImage;

public class Main3Activity extends AppCompatActivity {

    ImageView left,middle,right;
    TextView name;
    Button ok,save;
    EditText editText;
    RelativeLayout relativeLayout;

    /**
     * Width:height crop ratios for the middle, left and right slots, in that order. The middle
     * slot's 193:285 gives a portrait box about 1.48 times as tall as it is wide.
     */
    int X1=193,Y1=285;
    int X2=69,Y2=230;
    int X3=69,Y3=225;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        middle = (ImageView)findViewById(R.id.middle);
        left = (ImageView)findViewById(R.id.left);
        right = (ImageView)findViewById(R.id.right);
        name  = (TextView)findViewById(R.id.name);
        save = (Button)findViewById(R.id.button4);
        // The whole template container; its drawing cache is the bitmap Save writes, so whatever
        // it holds when Save is pressed ends up in the file.
        relativeLayout = (RelativeLayout)findViewById(R.id.style1);
    }

    public void middleSelect(View view) {
        picImage(26);
    }

    public void leftSelect(View view) {
        picImage(27);
    }

    public void rightSelect(View view) {
        picImage(28);
    }

    /**
     * Accepts any image type through ACTION_GET_CONTENT; the chooser lets the user pick the source
     * app, and the request code picks the slot.
     */
    public void picImage(int code){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,"Select Picture"),code);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker codes 26 to 28 and crop codes 23 to 25 never overlap, so each result matches at
        // most one branch.
        if (requestCode == 26 && resultCode == RESULT_OK && data != null) {
            cropImage(data.getData(), X1, Y1, 23);
        }
        if (requestCode == 27 && resultCode == RESULT_OK && data != null) {
            cropImage(data.getData(), X2, Y2, 24);
        }
        if (requestCode == 28 && resultCode == RESULT_OK && data != null) {
            cropImage(data.getData(), X3, Y3, 25);
        }
        if(requestCode==23){
            if(resultCode==RESULT_OK){
                if(data!=null){
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri selectedUri = result.getUri();
                    middle.setImageURI(selectedUri);

                }
            }
        }else if(requestCode==24){
            if(resultCode==RESULT_OK){
                if(data!=null){
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri selectedUri = result.getUri();
                    left.setImageURI(selectedUri);
                }
            }
        }else if(requestCode==25){
            if(resultCode==RESULT_OK){
                if(data!=null){
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri selectedUri = result.getUri();
                    right.setImageURI(selectedUri);
                }
            }
        }

        // Runs after every activity result, even a cancelled one. Until the first picker or
        // cropper returns, the caption has no listener from this code. Each later call replaces
        // the previous listener.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Main3Activity.this);
                dialog.show();
                dialog.setContentView(R.layout.about);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                // These lookups happen inside the click, so each new dialog binds its own edit
                // text and OK button; the fields keep only the latest dialog's views.
                editText = (EditText)dialog.findViewById(R.id.editText);
                ok = (Button)dialog.findViewById(R.id.ok1);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // An empty entry keeps the dialog open and shows a toast; text made only
                        // of spaces is not empty and is accepted as the name.
                        if(editText.getText().toString().isEmpty()){
                            Toast.makeText(Main3Activity.this, "Complete all fields", Toast.LENGTH_LONG).show();
                        }
                        else {
                            name.setText(editText.getText().toString());
                            dialog.dismiss();

                            // The cache bitmap is taken when Save is pressed, so the name and the
                            // photos loaded by then belong to the bitmap Save writes.
                            relativeLayout.setDrawingCacheEnabled(true);
                            save.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SaveImages se = new SaveImages();
                                    se.SaveImage(Main3Activity.this, relativeLayout.getDrawingCache());
                                }
                            });
                        }
                    }
                });
            }
        });

    }

    /**
     * Starts the cropper for a result under the given code with a fixed width:height ratio. For
     * the left slot, 69:230 means a crop 138 pixels wide is 460 pixels high.
     */
    private void cropImage(Uri selectedUri, int x, int y, int code) {
        startActivityForResult(CropImage.activity(selectedUri)
                .setAspectRatio(x, y)
                .getIntent(this), code);
    }

}
