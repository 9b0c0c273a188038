/*
 * Inflates the switch block, a ConstraintLayout holding a label and a SwitchCompat. Both are
 * looked up once, in the constructor, so callers read and set the label text and the toggle state
 * through the public fields.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the order form's switch block: a label and its toggle. */
public final class ComposeOrderSwitchFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView titleView;
    public final SwitchCompat toggle;

    private ComposeOrderSwitchFragmentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById yields null for an id the layout lacks. No check follows, so a missing
        // label or toggle shows up later as a NullPointerException at the caller.
        titleView = rootView.findViewById(R.id.compose_order_switch_title);
        toggle = rootView.findViewById(R.id.compose_order_switch_toggle);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ComposeOrderSwitchFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps the XML layout params. With
        // attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.compose_order_switch_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        // The root must be a ConstraintLayout for this cast to succeed.
        return new ComposeOrderSwitchFragmentBinding((ConstraintLayout) root);
    }

    public static ComposeOrderSwitchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
