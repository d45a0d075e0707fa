package com.lordabex.tilismatiduniya.DownloadPackage;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a soft copy in the background into the app's download folder, named after the
 * product's title, and tells the user where it was saved or that it failed.
 */
public class DownloadTask {

    public DownloadTask(Context context, String title, String fileUrl) {
        new Download(context.getApplicationContext(), title).execute(fileUrl);
    }

    private static class Download extends AsyncTask<String, Void, File> {
        private final Context context;
        private final String title;

        Download(Context context, String title) {
            this.context = context;
            this.title = title;
        }

        @Override
        protected File doInBackground(String... fileUrl) {
            File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(folder != null ? folder : context.getFilesDir(), title.replace('/', '_') + ".pdf");
            try (InputStream in = new URL(fileUrl[0]).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                return file;
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            String message = file != null ? "Saved to " + file.getAbsolutePath() : "Download failed, please try again";
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
