/*
 * Relative layout that looks up its child title text and its left and right arrow images by id
 * once inflation finishes. The setters then change the title or show and hide each arrow.
 */
package com.zenberel.delivery.client.ui.utils;

import app.res.ResourceIds2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NavigationButton extends RelativeLayout
{
    private ImageView leftArrowView;
    private ImageView rightArrowView;

    private TextView titleView;

    public NavigationButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();

        // The setters below dereference these fields, so they must be called only after inflation
        // has finished and the layout contains all three ids.
        titleView = (TextView)findViewById(ResourceIds2.navigationButtonTitle);

        leftArrowView = (ImageView) findViewById(ResourceIds2.navigationButtonLeftArrow);

        rightArrowView = (ImageView) findViewById(ResourceIds2.navigationButtonRightArrow);
    }

    public void setLeftArrowVisibility(boolean visible)
    {
        // GONE rather than INVISIBLE, so a hidden arrow takes no space.
        leftArrowView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightArrowVisibility(boolean visible)
    {
        rightArrowView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setText(String text)
    {
        titleView.setText(text);
    }

    public void setText(int stringId)
    {
        titleView.setText(stringId);
    }
}
