/*
 * Keeps the four required children of the recipient-point error layout together with its
 * ConstraintLayout root, in one object whose fields never change. inflate builds the tree from
 * fragment_recipient_point_details_error, may add it to a parent, and passes the new root to bind.
 * bind looks the children up by id in a fixed order and calls the private constructor only after
 * all of them are found, so every instance holds non-null views. Callers then use the public
 * fields and getRoot instead of searching by id again.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenberel.delivery.client.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the image action layout, looked up once so callers avoid repeated id
 * searches.
 */
public final class FragmentRecipientPointDetailsErrorBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object that bind received, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Found under id recipient_point_error_back, and non-null in every instance, since bind is the
     * only caller of the constructor.
     */
    public final ImageButton actionButton;

    public final ImageView imageView;

    public final TextView titleView;

    public final Button confirmButton;

    /**
     * Private, so instances come only from bind, after all four lookups have succeeded.
     */
    private FragmentRecipientPointDetailsErrorBinding(
            ConstraintLayout rootView,
            ImageButton actionButton,
            ImageView imageView,
            TextView titleView,
            Button confirmButton
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.titleView = titleView;
        this.confirmButton = confirmButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an already inflated view tree; every listed child must exist or a NullPointerException
     * is thrown.
     */
    public static FragmentRecipientPointDetailsErrorBinding bind(View rootView) {
        // Declared before the labelled block so that the code after the block can still read the
        // id of the lookup that failed.
        int id;
        // Leaving this block early reports the id of the first missing view.
        missingId: {
            id = R.id.recipient_point_error_back;
            ImageButton actionButton =
                    ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Example: if the image view is absent, id now holds recipient_point_error_image, the
            // lookup returns null, and the break leaves that id for the error message.
            id = R.id.recipient_point_error_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recipient_point_error_message;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.recipient_point_error_retry;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all children were found.
            return new FragmentRecipientPointDetailsErrorBinding((ConstraintLayout) rootView, actionButton,
                    imageView, titleView, confirmButton);
        }
        // Reached only through a break; id still holds the lookup that failed, so the message
        // names that view.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with attachToParent false so layout params come from parent without adding it yet;
     * parent must be non-null when attachToParent is true.
     */
    public static FragmentRecipientPointDetailsErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recipient_point_details_error, parent, false);
        if (attachToParent) {
            // Adding before bind means a missing child throws with the view already attached.
            parent.addView(root);
        }
        // bind gets the inflated root and not parent, so the search covers only the new tree.
        return bind(root);
    }
}
