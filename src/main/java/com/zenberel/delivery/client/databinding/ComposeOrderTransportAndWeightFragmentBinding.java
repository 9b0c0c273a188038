/*
 * Inflates the transport-and-weight section and collects its vehicle type field, the subtype
 * scroll and chip row, the weight field and its input, the weight error view and the description.
 * Both inflate overloads funnel into bind, which casts the root to LinearLayout and runs the
 * constructor, where every child is looked up once.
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
import ru.mibetec.base.ui.base.BaseEditText;

/** Binding for the compose_order_transport_and_weight_fragment layout. */
public final class ComposeOrderTransportAndWeightFragmentBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * Holds the same LinearLayout as the private root, so rootView and getRoot() always return one
     * object.
     */
    public final LinearLayout rootView;
    public final TextView vehicleTypeField;
    public final HorizontalScrollView scroll;
    public final LinearLayout chipRow;
    public final TextView weightField;
    public final BaseEditText weightEditText;
    public final TextView label;
    public final TextView descriptionView;

    /**
     * Each findViewById returns null for an id absent from the layout. Nothing here checks, so a
     * missing view surfaces only when a caller touches the field.
     */
    private ComposeOrderTransportAndWeightFragmentBinding(LinearLayout root) {
        this.root = root;
        rootView = root;
        vehicleTypeField = root.findViewById(R.id.vehicle_type_field);
        scroll = root.findViewById(R.id.vehicle_subtypes_scroll);
        chipRow = root.findViewById(R.id.vehicle_subtypes_row);
        weightField = root.findViewById(R.id.weight_field);
        weightEditText = root.findViewById(R.id.weight_edit_text);
        // label is bound to the view with the weight error id.
        label = root.findViewById(R.id.weight_error_view);
        descriptionView = root.findViewById(R.id.transport_description_view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ComposeOrderTransportAndWeightFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeOrderTransportAndWeightFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.compose_order_transport_and_weight_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ComposeOrderTransportAndWeightFragmentBinding bind(View root) {
        // A root other than a LinearLayout throws ClassCastException here.
        return new ComposeOrderTransportAndWeightFragmentBinding((LinearLayout) root);
    }
}
