/*
 * Inflates the route-optimization row, whose layout root is a ConstraintLayout, and exposes its
 * title, subtitle, switch, divider and bottom padding as public fields. Both inflate overloads end
 * in bind, which casts the root and runs the constructor. The constructor looks up each child once
 * by id, so the fields keep the views found at that moment.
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

/** Binding for the compose_order_route_optimization_fragment layout. */
public final class ComposeOrderRouteOptimizationFragmentBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final SwitchCompat toggleSwitch;
    public final View thirdDivider;
    public final View bottomPadding;

    /**
     * findViewById returns null when the layout has no view with the given id, and nothing here
     * checks for that, so any of these fields can be null.
     */
    private ComposeOrderRouteOptimizationFragmentBinding(ConstraintLayout root) {
        this.root = root;
        titleText = root.findViewById(R.id.route_optimization_title);
        subtitleText = root.findViewById(R.id.route_optimization_subtitle);
        toggleSwitch = root.findViewById(R.id.route_optimization_switch);
        thirdDivider = root.findViewById(R.id.route_optimization_divider);
        bottomPadding = root.findViewById(R.id.route_optimization_bottom_padding);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ComposeOrderRouteOptimizationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeOrderRouteOptimizationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. addView then attaches the view
        // when asked, so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.compose_order_route_optimization_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ComposeOrderRouteOptimizationFragmentBinding bind(View root) {
        // A root that is not a ConstraintLayout fails here with a ClassCastException.
        return new ComposeOrderRouteOptimizationFragmentBinding((ConstraintLayout) root);
    }
}
