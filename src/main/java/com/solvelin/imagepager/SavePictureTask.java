/*
 * Saves a bitmap on a background thread and reports the outcome to the user on the main thread.
 * Execute it with the file name and then the directory; the joined path is kept so the success and
 * already-exists messages can show it. On success the path is handed to the activity and its media
 * scanner connection is opened.
 */
package com.solvelin.imagepager;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.solvelin.gigcasa.StringRes;

class SavePictureTask extends AsyncTask<String, Void, Integer> {
    final ImagePagerActivity activity;
    private String savedPath;
    private Bitmap bitmap;

    public SavePictureTask(ImagePagerActivity activity, Bitmap bitmap) {
        super();
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected Integer doInBackground(String... params) {
        return save(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        showResult(result);
    }

    protected Integer save(String... strings) {
        // Expects at least two parameters; fewer throw an index exception on the worker thread.
        String filename = strings[0];
        String directory = strings[1];
        this.savedPath = directory + "/" + filename;
        return ImageStorage.saveBitmap(bitmap, filename, directory);
    }

    protected void showResult(Integer result) {
        super.onPostExecute(result);
        // Codes come from ImageStorage.saveBitmap: 0 failed, 1 written, 2 already present; any
        // other value shows nothing.
        if (result == 0) {
            Toast.makeText(activity.getApplicationContext(), StringRes.text_toast_savepic_failed, Toast.LENGTH_SHORT).show();
        }
        else if (result == 1) {
            String msg = String.format(activity.getString(StringRes.text_toast_savepic_succeed), savedPath);
            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            // Only on success, and only if the activity's scannerConnection exists, it is
            // connected to scan the saved file.
            activity.savedPicturePath = savedPath;
            if (activity.scannerConnection != null)
                activity.scannerConnection.connect();
        }
        else if (result == 2) {
            String msg = String.format(activity.getString(StringRes.text_toast_savepic_exist), savedPath);
            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

}
