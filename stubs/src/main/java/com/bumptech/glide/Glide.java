// Replacement for Glide 3 (its jars need the AAR-only support library): one request manager per
// context.
package com.bumptech.glide;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class Glide {

    private static final Map<Context, RequestManager> MANAGERS = new WeakHashMap<>();

    public static synchronized RequestManager with(Context context) {
        RequestManager manager = MANAGERS.get(context);
        if (manager == null) {
            // Managers are not tied to the activity lifecycle, unlike Glide's.
            manager = new RequestManager();
            MANAGERS.put(context, manager);
        }
        return manager;
    }
}
