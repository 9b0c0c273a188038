/*
 * Inflates the subtitle block, whose layout root is the TextView itself, and returns it through
 * getRoot. No child views are looked up, so callers set text on the root directly.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the order form's subtitle block: the root is the text. */
public final class ComposeOrderSubtitleFragmentBinding implements ViewBinding {
    private final TextView rootView;

    private ComposeOrderSubtitleFragmentBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ComposeOrderSubtitleFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The view is attached afterwards if
        // attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(R.layout.compose_order_subtitle_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast throws ClassCastException if the layout root is not a TextView.
        return new ComposeOrderSubtitleFragmentBinding((TextView) root);
    }

    public static ComposeOrderSubtitleFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
