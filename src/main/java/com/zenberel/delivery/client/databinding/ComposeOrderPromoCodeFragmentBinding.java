/*
 * Binds the inflated promo-code layout and checks up front that every required child exists,
 * rather than leaving null fields. inflate produces the view and calls bind. bind looks up the
 * container, progress bar, title, edit text and input layout in that order, then passes them all,
 * with the cast root, to the constructor. There is no one-argument inflate here, so callers always
 * supply a parent and the attach flag.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.views.CustomTextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the edit text form layout with a ConstraintLayout root.
 */
public final class ComposeOrderPromoCodeFragmentBinding implements ViewBinding {
    /**
     * All fields are final and set only by the constructor, so a binding never changes which views
     * it points at.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout containerLayout;

    public final ProgressBar progressBar;

    public final TextView titleView;

    public final FocusAwareEditText editText;

    public final CustomTextInputLayout inputLayout;

    /**
     * Private and a plain store of its arguments; bind is the only caller and has already checked
     * every view for null.
     */
    private ComposeOrderPromoCodeFragmentBinding(
            ConstraintLayout rootView,
            FrameLayout containerLayout,
            ProgressBar progressBar,
            TextView titleView,
            FocusAwareEditText editText,
            CustomTextInputLayout inputLayout
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Five children are required; lookup stops at the first missing one and reports its resource
     * name.
     */
    public static ComposeOrderPromoCodeFragmentBinding bind(View rootView) {
        // Declared outside the labelled block so it stays in scope on the error path after a
        // break.
        int id;
        // Leaving this block early reports the id of the first missing view.
        missingId: {
            id = R.id.promo_code_container;
            FrameLayout containerLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.promo_code_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.promo_code_action;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The view under editTextId must be a FocusAwareEditText; the assignment casts without
            // a null check, so a mismatch throws ClassCastException rather than the missing-view
            // error.
            id = R.id.promo_code_edit_text;
            FocusAwareEditText editText =
                    ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.promo_code_input_layout;
            CustomTextInputLayout inputLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ComposeOrderPromoCodeFragmentBinding((ConstraintLayout) rootView, containerLayout,
                    progressBar, titleView, editText, inputLayout);
        }
        // The label and this String share the name missingId; Java keeps labels in a separate
        // namespace, so they do not clash. For example, if the progress lookup returns null, id
        // still holds promo_code_progress, and getResourceName yields its full name in
        // package:type/entry form.
        String missingId =
                rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException although no reference was dereferenced; the
        // message carries the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates unattached so layout params come from parent, adding only when asked; bind runs
     * after adding.
     */
    public static ComposeOrderPromoCodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_promo_code_fragment, parent, false);
        // attachToParent true requires a non-null parent, or addView throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
