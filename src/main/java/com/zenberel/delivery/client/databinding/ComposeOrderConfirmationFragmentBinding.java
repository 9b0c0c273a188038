/*
 * Wraps the inflated confirmation layout and exposes its toolbar, subtitle, order info list,
 * progress indicators, bottom toolbar, agreement text and retry button as fields. inflate is the
 * only entry point. It inflates detached, adds the view to the parent on request, and constructs
 * the binding, whose constructor resolves each child once by id.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the order confirmation screen: toolbar, order summary list, agreement and submit button. */
public final class ComposeOrderConfirmationFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView subtitleText;
    public final RecyclerView orderInfoRecyclerView;
    /**
     * Two ProgressBar fields exist, loadingView here and pageProgress below; they come from
     * separate ids and are separate views.
     */
    public final ProgressBar loadingView;
    public final LinearLayout bottomToolbar;
    public final TextView agreementTextView;
    public final Button retryButton;
    public final ProgressBar pageProgress;

    private ComposeOrderConfirmationFragmentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // A lookup that finds no match yields null and is not checked. A match of the wrong class
        // throws ClassCastException when assigned to the typed field.
        toolbar = rootView.findViewById(R.id.compose_order_confirmation_toolbar);
        subtitleText = rootView.findViewById(R.id.compose_order_confirmation_subtitle);
        orderInfoRecyclerView = rootView.findViewById(R.id.compose_order_confirmation_info);
        loadingView = rootView.findViewById(R.id.compose_order_confirmation_loading);
        bottomToolbar = rootView.findViewById(R.id.compose_order_confirmation_bottom_toolbar);
        agreementTextView = rootView.findViewById(R.id.compose_order_confirmation_agreement);
        retryButton = rootView.findViewById(R.id.compose_order_confirmation_retry);
        pageProgress = rootView.findViewById(R.id.compose_order_confirmation_page_progress);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ComposeOrderConfirmationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_confirmation_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        // This cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        return new ComposeOrderConfirmationFragmentBinding((ConstraintLayout) root);
    }

    public static ComposeOrderConfirmationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
