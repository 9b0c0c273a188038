/*
 * Relative layout that caps its measured width at 260 dp converted to pixels. Narrower width specs
 * and every height spec pass through unchanged.
 */
package com.zenberel.delivery.client.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ru.mibetec.base.utils.DisplayDensity;

public class BoundedRelativeLayout extends RelativeLayout {

    private final int minWidth = 0;
    private final int maxWidth = DisplayDensity.dpToPx(260);



    public BoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int w_mode = MeasureSpec.getMode(widthMeasureSpec);
        // The capped spec keeps the parent's measure mode. If 260 dp is 780 px, an EXACTLY 1080 px
        // spec becomes EXACTLY 780 px. A spec of 0 or at most the cap is left alone.
        if (maxWidth > 0 && maxWidth < w) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, w_mode);
        }
        w = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
