/*
 * Inflates the LinearLayout spacer block and looks up its start-margin view and its divider once,
 * in the constructor. The one-argument inflate delegates to the three-argument form, which is the
 * only place the layout is inflated and cast.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the order form's spacer block: a divider and an optional coloured start margin. */
public final class ComposeOrderSpaceFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View marginStart;
    public final View firstDivider;

    private ComposeOrderSpaceFragmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // If either id is missing from the layout, findViewById leaves the field null and raises
        // no error.
        marginStart = rootView.findViewById(R.id.compose_order_space_margin_start);
        firstDivider = rootView.findViewById(R.id.compose_order_space_divider);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ComposeOrderSpaceFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. Adding the view to the parent happens afterwards, and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.compose_order_space_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        // The layout root must be a LinearLayout, or this cast throws.
        return new ComposeOrderSpaceFragmentBinding((LinearLayout) root);
    }

    public static ComposeOrderSpaceFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
