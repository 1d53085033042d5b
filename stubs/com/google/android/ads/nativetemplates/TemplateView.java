// Ad stand-in: the native ad template view. No ad ever loads, so it stays empty.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.e.b.c.a.u.j;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, the ad is ignored.
     */
    public void setNativeAd(j nativeAd) {
    }
}
