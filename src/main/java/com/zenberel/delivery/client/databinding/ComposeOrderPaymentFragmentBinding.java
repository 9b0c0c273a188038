/*
 * Wraps the inflated payment layout: a top container with icon, title and subtitle, an add-card
 * text, an items list, a hint, an error text, and a warning container with its text. inflate
 * builds the view detached, adds it when asked, and passes it to bind. bind casts the root to
 * ConstraintLayout and lets the constructor resolve every child once.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the compose_order_payment_fragment layout. */
public final class ComposeOrderPaymentFragmentBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final LinearLayout topContainer;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView addCardTextView;
    public final RecyclerView itemsView;
    public final TextView hintTextView;
    public final TextView errorView;
    /**
     * warningContainer and warningView are bound separately by their own ids; neither is derived
     * from the other.
     */
    public final LinearLayout warningContainer;
    public final TextView warningView;

    private ComposeOrderPaymentFragmentBinding(ConstraintLayout root) {
        this.root = root;
        // Each findViewById searches the whole tree under root. A missing id leaves the field
        // null, and a view of another class throws ClassCastException on assignment.
        topContainer = root.findViewById(R.id.payment_top_container);
        iconView = root.findViewById(R.id.payment_icon);
        titleView = root.findViewById(R.id.payment_title);
        subtitleView = root.findViewById(R.id.payment_subtitle);
        addCardTextView = root.findViewById(R.id.payment_add_card);
        itemsView = root.findViewById(R.id.payment_items);
        hintTextView = root.findViewById(R.id.payment_hint);
        errorView = root.findViewById(R.id.payment_error);
        warningContainer = root.findViewById(R.id.payment_warning_container);
        warningView = root.findViewById(R.id.payment_warning);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ComposeOrderPaymentFragmentBinding inflate(LayoutInflater inflater) {
        // A null parent with false means no layout params from a container and no addView call.
        return inflate(inflater, null, false);
    }

    public static ComposeOrderPaymentFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_payment_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ComposeOrderPaymentFragmentBinding bind(View root) {
        return new ComposeOrderPaymentFragmentBinding((ConstraintLayout) root);
    }
}
