/*
 * Stand-in for the ads SDK's banner (com.google.android.gms.ads.AdView), which is not served here.
 * It never fills: a load reports onAdFailedToLoad after a minute, so listeners that load again on
 * failure do not spin.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private static final long RETRY_DELAY_MS = 60000;

    private AdListener adListener;
    private final Runnable failure = new Runnable() {
        @Override
        public void run() {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        }
    };

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        removeCallbacks(failure);
        postDelayed(failure, RETRY_DELAY_MS);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeCallbacks(failure);
        adListener = null;
    }
}
