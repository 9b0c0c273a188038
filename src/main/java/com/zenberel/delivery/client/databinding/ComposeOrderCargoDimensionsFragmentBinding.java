/*
 * Wraps an inflated cargo-dimensions layout whose root is a ConstraintLayout, and exposes its text
 * input layout and edit text as fields. Both inflate overloads end in bind. bind casts the root
 * and hands it to the private constructor, which looks up each child once, so callers read the
 * fields instead of searching the view tree again.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binding for the compose_order_cargo_dimensions_fragment layout. */
public final class ComposeOrderCargoDimensionsFragmentBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final CustomTextInputLayout inputLayout;
    public final BaseEditText inputText;

    private ComposeOrderCargoDimensionsFragmentBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById yields null when no view under the root has this id, and nothing here
        // checks for that.
        inputLayout = root.findViewById(R.id.cargo_dimensions_input_layout);
        inputText = root.findViewById(R.id.cargo_dimensions_input);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ComposeOrderCargoDimensionsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeOrderCargoDimensionsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.compose_order_cargo_dimensions_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ComposeOrderCargoDimensionsFragmentBinding bind(View root) {
        return new ComposeOrderCargoDimensionsFragmentBinding((ConstraintLayout) root);
    }
}
