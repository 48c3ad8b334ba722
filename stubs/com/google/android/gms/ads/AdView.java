// Stand-in for Google Mobile Ads' banner AdView: a plain view; a loaded ad is a blank grey banner,
// and destroy() removes it for good: a destroyed view loads nothing. There is no refresh to pause.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        if (!destroyed) {
            setBackgroundColor(Color.LTGRAY);
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        setBackground(null);
    }
}
