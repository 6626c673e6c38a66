package pavan.puzzlegrid.templates;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads the latest published version name (plain text, from the update_url setting) off the main
 * thread and compares it with the installed versionName. Another version brings up a dialog that
 * offers the store page; otherwise only a check the user asked for answers, with a toast.
 */
public class AppUpdateChecker {

    /**
     * Used from both threads: the worker reads the update_url string through it, and the UI-thread
     * callback builds the toast or dialog on it.
     */
    Activity activity;

    public AppUpdateChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * asked is false for the automatic check at launch, which stays silent unless an update is
     * available, and true for the Updates button, which always answers.
     */
    public void checkForUpdate(final boolean asked) {
        // Network reads can't run on the main thread. The plain thread has no cancellation, so the
        // result can arrive after the screen has gone.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String latest = readLatestVersion();
                // Toasts and dialogs must be made on the UI thread, so the result is handed back
                // there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showResult(latest, asked);
                    }
                });
            }
        }).start();
    }

    /**
     * Returns null when there is no answer: nothing listening, an error status or an empty body.
     */
    private String readLatestVersion() {
        try {
            // A malformed update_url throws MalformedURLException, an IOException, so a bad
            // setting reads as no answer.
            HttpURLConnection connection = (HttpURLConnection) new URL(activity.getString(R.string.update_url)).openConnection();
            // Connect and read each wait up to 5000 ms, so a silent server holds the worker for
            // about ten seconds or more.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // An error status makes getInputStream throw, which ends in the catch below.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line = reader.readLine();
                // Only the first line counts. Surrounding spaces and the line end are dropped, so
                // " 2.1" becomes "2.1".
                return line == null || line.trim().isEmpty() ? null : line.trim();
            } finally {
                // Runs after the reader has been closed by the try-with-resources.
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Called on the UI thread only.
     */
    private void showResult(final String latest, boolean asked) {
        // The screen may have closed while the check ran; a dialog can't be shown on it then.
        if (activity.isFinishing()) {
            return;
        }
        String installed;
        try {
            // versionName may itself be null. A null installed name never equals a non-null
            // latest, so the dialog shows.
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            installed = null;
        }
        if (latest == null) {
            if (asked) {
                Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
            }
        } else if (latest.equals(installed)) {
            if (asked) {
                Toast.makeText(activity, R.string.update_none, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Shown whether or not the user asked.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.update_available)
                    .setMessage(activity.getString(R.string.update_message, latest))
                    .setPositiveButton(R.string.update_open, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The store listing that Main15Activity's rating opens.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.gridapp")));
                        }
                    })
                    .setNegativeButton(R.string.update_close, null)
                    .show();
        }
    }
}
