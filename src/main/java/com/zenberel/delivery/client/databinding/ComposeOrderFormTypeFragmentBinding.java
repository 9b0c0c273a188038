/*
 * Wraps the inflated form-type layout: a LinearLayout root with a RecyclerView list and a timing
 * description TextView. inflate builds the view, attaches it on request and delegates to bind,
 * which casts the root and lets the constructor resolve both children.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the compose_order_form_type_fragment layout. */
public final class ComposeOrderFormTypeFragmentBinding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView recyclerView;
    public final TextView timingDescription;

    private ComposeOrderFormTypeFragmentBinding(LinearLayout root) {
        this.root = root;
        // Lookups run once here, and a missing id leaves its field null. Nothing in this class
        // sets an adapter or text.
        recyclerView = root.findViewById(R.id.form_type_list);
        timingDescription = root.findViewById(R.id.form_type_timing_description);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ComposeOrderFormTypeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeOrderFormTypeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_form_type_fragment, parent, false);
        // The parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ComposeOrderFormTypeFragmentBinding bind(View root) {
        return new ComposeOrderFormTypeFragmentBinding((LinearLayout) root);
    }
}
