/*
 * Binds the inflated address-rearrangement layout, a RelativeLayout root with a content
 * LinearLayout and a title TextView. inflate creates the view, adds it to the parent on request,
 * and hands it to bind. bind resolves the two children in order, then either builds the binding
 * from them or throws with the missing id's name.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenberel.delivery.client.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the relative-root layout. Both child views are required, and binding fails if
 * either is absent.
 */
public final class ComposeOrderRearrangeAddressFragmentBinding implements ViewBinding {
    /**
     * Root and children are final and fixed at construction, so getRoot returns the same
     * RelativeLayout every time.
     */
    private final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;
    public final TextView titleText;

    /**
     * Only bind calls this constructor, after both children have been found non-null.
     */
    private ComposeOrderRearrangeAddressFragmentBinding(RelativeLayout rootLayout, LinearLayout contentLayout, TextView titleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * The view is always inflated with attach set to false, and then added by hand only when
     * asked. This way the root keeps the parent's layout params either way.
     */
    public static ComposeOrderRearrangeAddressFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.compose_order_rearrange_address_fragment, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * The lookups run in a fixed order, and `id` always holds the last ID tried. The error
     * therefore names the first missing view.
     */
    public static ComposeOrderRearrangeAddressFragmentBinding bind(View view) {
        int id = R.id.compose_order_rearrange_address_content;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = R.id.compose_order_rearrange_address_title;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                // A root of any class other than RelativeLayout makes this cast throw
                // ClassCastException instead of the missing-view error.
                return new ComposeOrderRearrangeAddressFragmentBinding((RelativeLayout) view, contentLayout, titleText);
            }
        }
        // This is reached only when a lookup returned null. The resource name makes the missing ID
        // readable in the crash.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
