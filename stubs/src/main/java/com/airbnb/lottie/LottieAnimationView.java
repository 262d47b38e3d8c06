// Stand-in for the Lottie animation renderer (not rebuilt): setAnimation opens the asset, so a
// missing one fails, and shows a plain placeholder instead of playing it.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class LottieAnimationView extends ImageView {

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            // Shows a flat colour instead of parsing and playing the animation as Lottie does.
            setImageDrawable(new ColorDrawable(Color.rgb(239, 83, 80)));
        } catch (IOException e) {
            throw new IllegalStateException("Unable to load animation " + assetName, e);
        }
    }
}
