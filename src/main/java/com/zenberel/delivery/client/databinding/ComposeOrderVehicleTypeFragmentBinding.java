package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the compose_order_vehicle_type_fragment layout. */
public final class ComposeOrderVehicleTypeFragmentBinding implements ViewBinding {
    private final LinearLayout root;
    public final HorizontalScrollView scroll;
    public final LinearLayout row;

    private ComposeOrderVehicleTypeFragmentBinding(LinearLayout root) {
        this.root = root;
        scroll = root.findViewById(R.id.vehicle_types_scroll);
        row = root.findViewById(R.id.vehicle_types_row);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ComposeOrderVehicleTypeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeOrderVehicleTypeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_vehicle_type_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ComposeOrderVehicleTypeFragmentBinding bind(View root) {
        return new ComposeOrderVehicleTypeFragmentBinding((LinearLayout) root);
    }
}
