/*
 * Binds the fragment_payment_methods_bottom_sheet layout and refuses to build unless every
 * required child exists. inflate builds the tree and passes it to bind. bind looks up six children
 * in a fixed order, keeping the current ID in a local so a failure names the missing view, and
 * calls the private constructor only when all are found. The resulting fields are non-null and
 * final, so code holding a binding needs no null checks on them.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;

import com.zenberel.delivery.client.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the bottom panel screen; six children plus the root are required.
 */
public final class FragmentPaymentMethodsBottomSheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final BottomPanel bottomPanel;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View divider;

    /**
     * Private and check-free. bind is the only caller and passes only views it has already found.
     */
    private FragmentPaymentMethodsBottomSheetBinding(@NonNull final FrameLayout root, @NonNull final BottomPanel bottomPanel, @NonNull final ConstraintLayout contentLayout, @NonNull final Button actionButton, @NonNull final FragmentContainerView fragmentContainer, @NonNull final FrameLayout frame, @NonNull final TextView messageText, @NonNull final View divider) {
        this.root = root;
        this.bottomPanel = bottomPanel;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.fragmentContainer = fragmentContainer;
        this.frame = frame;
        this.messageText = messageText;
        this.divider = divider;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Each lookup is nested so one missing child stops the bind and reports its own ID.
     */
    @NonNull
    public static FragmentPaymentMethodsBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is bottomPanel, contentLayout, actionButton, fragmentContainer,
        // messageText, divider. For example, if only actionButton is absent, the first two lookups
        // succeed and id is left at R.id.actionButton. The later lookups are skipped, and the
        // thrown message names that ID.
        id = R.id.bottomPanel;
        // ViewBindings.findChildViewById searches only the root's descendants, so the root's own
        // ID never matches. A root that is not a ViewGroup makes every lookup return null.
        final BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
        if (bottomPanel != null) {
            id = R.id.contentLayout;
            final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.actionButton;
                final Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = R.id.fragmentContainer;
                    final FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                    if (fragmentContainer != null) {
                        // frame is the root itself, cast before the remaining lookups; a
                        // non-FrameLayout root throws ClassCastException here, ahead of any
                        // missing-view error for later children.
                        final FrameLayout frame = (FrameLayout) rootView;
                        id = R.id.messageText;
                        final TextView messageText = ViewBindings.findChildViewById(rootView, id);
                        if (messageText != null) {
                            id = R.id.divider;
                            // divider is typed as plain View, so any view class with that ID is
                            // accepted.
                            final View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                // frame is passed twice, so root and frame are the same object.
                                return new FragmentPaymentMethodsBottomSheetBinding(frame, bottomPanel, contentLayout, actionButton, fragmentContainer, frame, messageText, divider);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the lookup that returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException that carries the resource name; no partly built
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPaymentMethodsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so a given parent supplies layout params while attaching is
        // done explicitly below.
        final View root = inflater.inflate(R.layout.fragment_payment_methods_bottom_sheet, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
