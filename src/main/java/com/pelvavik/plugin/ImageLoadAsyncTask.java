package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Loads an ImageLoadTask's image: its url is fetched into the cache, decoded at the view's size,
 * and set on the view if the view is still alive. Params: the context, the task, its options.
 */
public class ImageLoadAsyncTask extends AsyncTask<Object, Void, Bitmap> {
    public ImageLoadTask task;

    @Override
    protected Bitmap doInBackground(Object... params) {
        Context context = (Context) params[0];
        task = (ImageLoadTask) params[1];
        ImageView view = task.iv.get();
        if (view == null) {
            return null;
        }
        try {
            File file = new File(context.getCacheDir(), "img" + task.url.hashCode());
            try (InputStream in = new RequestBuilder(context, task.url).build().getInputStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return ImageLoadTask.decodeForView(file.getPath(), view);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView view = task.iv.get();
        if (bitmap != null && view != null) {
            task.img = bitmap;
            view.setImageBitmap(bitmap);
        }
    }
}
