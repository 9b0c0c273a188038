/*
 * Toolbar with no start inset or title margin, whose title colour and text appearance come from
 * app resources; every setTitle call makes the title text selectable.
 */
package ru.mibetec.base.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.Colors;
import app.ui.ThemeIds;

public class ToolbarPlus extends Toolbar {
    public ToolbarPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultStyle();
    }

    private void applyDefaultStyle() {
        setContentInsetStartWithNavigation(0);
        setTitleMarginStart(0);
        setTitleTextColor(getResources().getColor(Colors.toolbar_title_color));
        setTitleTextAppearance(getContext(), ThemeIds.toolbar_title_appearance);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Runs after super.setTitle so that the title view exists as a child.
        makeTitleSelectable();
    }

    private void makeTitleSelectable() {
        // Stops at the first TextView child; with none, nothing is changed.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof TextView) {
                ((TextView) childView).setTextIsSelectable(true);
                return;
            }
        }
    }
}
