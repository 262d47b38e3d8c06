// Replacement for Glide 3's DrawableTypeRequest: into() shows the placeholder at once, fetches
// the image off the main thread, decodes it and sets it on the main thread; a failed fetch or
// decode leaves the placeholder.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DrawableTypeRequest<ModelType> {

    private final RequestManager manager;
    private final String url;
    private int placeholderId;

    DrawableTypeRequest(RequestManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    public DrawableTypeRequest<ModelType> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public void into(final ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        final Handler mainThread = new Handler(Looper.getMainLooper());
        // Each call starts its own thread and fetch with no memory or disk cache, whereas Glide
        // caches images and cancels an earlier request on the same view.
        new Thread(() -> {
            final Bitmap bitmap = fetch();
            if (bitmap != null) {
                mainThread.post(() -> {
                    if (!manager.paused) {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    private Bitmap fetch() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
