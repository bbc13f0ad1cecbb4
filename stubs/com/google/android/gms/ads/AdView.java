/*
 * Stand-in for Mobile Ads' banner view: Google's ad service is not rebuilt, so no ad is
 * fetched; the view shows the layout's plain placeholder and keeps the last request.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /** The request last loaded. */
    public b.b.b.a.a.e request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request. */
    public void a(b.b.b.a.a.e request) {
        this.request = request;
    }
}
