/*
 * Wraps the inflated completed-address layout, a LinearLayout root holding one TextView. Unlike
 * its sibling bindings it has no public bind, so the only way to get an instance is inflate, which
 * builds the binding directly from the new view.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the order form's block of an address already visited. */
public final class ComposeOrderCompletedAddressFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView address;

    private ComposeOrderCompletedAddressFragmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        address = rootView.findViewById(R.id.compose_order_completed_address);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ComposeOrderCompletedAddressFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_completed_address_fragment, parent, false);
        // With attachToParent true the parent must be non-null; the one-argument overload passes
        // null together with false, so it never reaches addView.
        if (attachToParent) parent.addView(root);
        return new ComposeOrderCompletedAddressFragmentBinding((LinearLayout) root);
    }

    public static ComposeOrderCompletedAddressFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
