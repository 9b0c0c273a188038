/*
 * Wraps the inflated compose_order_weight_fragment layout and looks up its card, label, weight
 * input and error text once, in the constructor. inflate creates the view tree and hands it to
 * bind, which casts the root to LinearLayout and throws ClassCastException for any other root
 * type.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseEditText;

/** Binding for the compose_order_weight_fragment layout. */
public final class ComposeOrderWeightFragmentBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout rootView;
    public final FrameLayout card;
    public final TextView label;
    public final BaseEditText weightEditText;
    public final TextView weightErrorView;

    private ComposeOrderWeightFragmentBinding(LinearLayout root) {
        this.root = root;
        rootView = root;
        // findViewById returns null when the layout has no view with that id, so any of these
        // fields can be null if the layout and ids drift apart.
        card = root.findViewById(R.id.weight_card);
        label = root.findViewById(R.id.weight_label);
        weightEditText = root.findViewById(R.id.weight_edit_text);
        weightErrorView = root.findViewById(R.id.weight_error_view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ComposeOrderWeightFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeOrderWeightFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so attachToParent alone decides
        // attachment; a non-null parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.compose_order_weight_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ComposeOrderWeightFragmentBinding bind(View root) {
        return new ComposeOrderWeightFragmentBinding((LinearLayout) root);
    }
}
