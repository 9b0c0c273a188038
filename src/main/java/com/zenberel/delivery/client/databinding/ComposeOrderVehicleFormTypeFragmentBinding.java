/*
 * Inflates the vehicle form-type section: two horizontal scrolls, each with its own inner row,
 * plus a timing description text. Both inflate overloads pass through bind, which casts the root
 * and builds the binding, and the constructor resolves every child once by id.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the compose_order_vehicle_form_type_fragment layout. */
public final class ComposeOrderVehicleFormTypeFragmentBinding implements ViewBinding {
    private final LinearLayout root;
    public final HorizontalScrollView formTypesScroll;
    public final LinearLayout firstRow;
    public final HorizontalScrollView vehicleTypesScroll;
    public final LinearLayout secondRow;
    public final TextView timingDescription;

    /**
     * firstRow sits in the form types scroll and secondRow in the vehicle types scroll. Any id the
     * layout lacks leaves its field null, with no error.
     */
    private ComposeOrderVehicleFormTypeFragmentBinding(LinearLayout root) {
        this.root = root;
        formTypesScroll = root.findViewById(R.id.form_types_scroll);
        firstRow = root.findViewById(R.id.form_types_row);
        vehicleTypesScroll = root.findViewById(R.id.vehicle_types_scroll);
        secondRow = root.findViewById(R.id.vehicle_types_row);
        timingDescription = root.findViewById(R.id.form_type_timing_description);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ComposeOrderVehicleFormTypeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeOrderVehicleFormTypeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so the parent's layout params apply. The later addView
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.compose_order_vehicle_form_type_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ComposeOrderVehicleFormTypeFragmentBinding bind(View root) {
        // The layout root must be a LinearLayout for this cast.
        return new ComposeOrderVehicleFormTypeFragmentBinding((LinearLayout) root);
    }
}
