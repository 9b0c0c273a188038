/*
 * Inflates the title block, whose layout root is the TextView itself, and hands that view out
 * through getRoot. There are no child lookups, and both inflate overloads share one
 * inflate-and-cast path.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the order form's title block: the root is the text. */
public final class ComposeOrderTitleFragmentBinding implements ViewBinding {
    private final TextView rootView;

    private ComposeOrderTitleFragmentBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ComposeOrderTitleFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params. Attaching happens in the next step, when asked,
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.compose_order_title_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        // A layout root of any type other than TextView makes this cast throw.
        return new ComposeOrderTitleFragmentBinding((TextView) root);
    }

    public static ComposeOrderTitleFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
