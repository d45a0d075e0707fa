/*
 * Stand-in for the ads SDK's MobileAds, which is not served here. There is nothing to start.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
