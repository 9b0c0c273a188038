/*
 * Wraps the inflated insurance layout (the v2 resource) and exposes conditions and description
 * texts, a templates list, an error text and a spacer view. Callers get an instance through
 * inflate, which delegates to bind after optional attachment, or through bind on a view inflated
 * elsewhere. Either way the root must be a ConstraintLayout.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the compose_order_insurance_fragment_v2 layout. */
public final class ComposeOrderInsuranceFragmentV2Binding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView conditionsText;
    public final TextView description;
    public final RecyclerView templatesList;
    public final TextView errorView;
    /**
     * Typed as plain View, so any view class under this id is accepted. The TextView and
     * RecyclerView fields above instead throw ClassCastException on a class mismatch.
     */
    public final View bottomPadding;

    private ComposeOrderInsuranceFragmentV2Binding(ConstraintLayout root) {
        this.root = root;
        conditionsText = root.findViewById(R.id.insurance_conditions_text);
        description = root.findViewById(R.id.insurance_description);
        templatesList = root.findViewById(R.id.insurance_templates_list);
        errorView = root.findViewById(R.id.insurance_error_view);
        bottomPadding = root.findViewById(R.id.insurance_bottom_padding);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ComposeOrderInsuranceFragmentV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeOrderInsuranceFragmentV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_insurance_fragment_v2, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * bind does no inflation or attachment, so the passed view must already be the root of this
     * layout.
     */
    public static ComposeOrderInsuranceFragmentV2Binding bind(View root) {
        return new ComposeOrderInsuranceFragmentV2Binding((ConstraintLayout) root);
    }
}
