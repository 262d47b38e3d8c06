// Replacement for Glide 3's RequestManager: starts image loads; once paused, loads still under
// way no longer reach their views.
package com.bumptech.glide;

public class RequestManager {

    volatile boolean paused;

    public DrawableTypeRequest<String> load(String url) {
        return new DrawableTypeRequest<>(this, url);
    }

    public void pauseRequests() {
        // There is no resumeRequests, so a pause is permanent; Glide can resume paused loads.
        paused = true;
    }
}
