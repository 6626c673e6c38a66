/*
 * Writes a bitmap as a PNG into an "Insta Maker" folder at the external storage root. It then asks
 * the media scanner to index the file and reports success, or the error message, in a toast.
 */
package pavan.puzzlegrid.templates;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SaveImages {

    Activity activity;


    public void SaveImage(Activity ctx, Bitmap finalBitmap) {
        activity = ctx;
        File myDir = new File(Environment.getExternalStorageDirectory(), "Insta Maker");
        if (!myDir.exists()) {
            // mkdir creates only this last folder level, and its result is not checked. If the
            // folder is still missing, the stream below throws and the catch shows the error.
            myDir.mkdir();
        }
        // The file name comes from the current time, to the millisecond.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(System.currentTimeMillis());
        // Despite the leading slash, the file still resolves inside myDir. The name is eight date
        // digits, an underscore, nine time digits and ".png".
        File file = new File(myDir, "/" + timeStamp + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            ctx.sendBroadcast(mediaScanIntent);
            out.close();
            Toast.makeText(ctx, "Image sucessfully saved in Gallery", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(ctx, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

}
