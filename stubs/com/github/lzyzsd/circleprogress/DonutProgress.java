// Stand-in for the donut progress ring: shows its progress as a percent text.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * No ring is drawn, unlike the library.
 */
public class DonutProgress extends TextView {

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int percent) {
        setText(percent + "%");
    }
}
