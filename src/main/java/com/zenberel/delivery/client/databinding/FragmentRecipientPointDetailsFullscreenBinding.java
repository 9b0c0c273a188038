/*
 * Gathers the close button, content container and label of the fullscreen recipient-point layout
 * under a ConstraintLayout root. inflate builds the tree from
 * fragment_recipient_point_details_fullscreen, may add it to parent, and hands the root to bind.
 * bind checks the three children in order and reports the first missing one by resource name.
 * Otherwise it builds the instance through the private constructor, and the fields stay fixed
 * after that.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenberel.delivery.client.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the frame label layout.
 */
public final class FragmentRecipientPointDetailsFullscreenBinding implements ViewBinding {
    /**
     * Reached only through getRoot, which returns the root that was passed to bind.
     */
    private final ConstraintLayout rootView;

    public final ImageButton closeButton;

    /**
     * Typed as FrameLayout, so the view with id container must be a FrameLayout or a subclass, or
     * the assignment in bind fails.
     */
    public final FrameLayout containerLayout;

    public final TextView labelView;

    private FragmentRecipientPointDetailsFullscreenBinding(
            ConstraintLayout rootView,
            ImageButton closeButton,
            FrameLayout containerLayout,
            TextView labelView
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.containerLayout = containerLayout;
        this.labelView = labelView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds three required children; the first missing one is reported by resource name.
     */
    public static FragmentRecipientPointDetailsFullscreenBinding bind(View rootView) {
        // Updated before each lookup, so after a break it names the lookup that failed.
        int id;
        // Leaving this block early reports the id of the first missing view.
        missingId: {
            id = R.id.recipient_point_fullscreen_close;
            ImageButton closeButton =
                    ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.container;
            // findChildViewById searches the descendants of rootView and skips rootView itself, so
            // a generic id such as container is matched only inside this tree.
            FrameLayout containerLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.recipient_point_fullscreen_label;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new FragmentRecipientPointDetailsFullscreenBinding((ConstraintLayout) rootView, closeButton,
                    containerLayout, labelView);
        }
        // Example: with the label absent, id still holds recipient_point_fullscreen_label, and its
        // resource name ends the exception message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates unattached so layout params come from parent, adding it only when asked; bind runs
     * after adding.
     */
    public static FragmentRecipientPointDetailsFullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recipient_point_details_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
