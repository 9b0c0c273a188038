/*
 * Binds the fragment_permission layout and refuses to build unless all six required children
 * exist. inflate builds the tree and calls bind. bind looks the children up in a fixed nested
 * order, keeping the ID of the current lookup in a local. On success it passes the views and the
 * root, cast to FrameLayout, to the private constructor. Fields are non-null and final afterwards,
 * so holders of a binding can use them without checks.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenberel.delivery.client.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Handles for the action form; six children are required.
 */
public final class FragmentPermissionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final Button backButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView footerText;

    /**
     * Called only from bind, which has already found every argument; the constructor itself
     * validates nothing.
     */
    private FragmentPermissionBinding(@NonNull final FrameLayout root, @NonNull final Button backButton, @NonNull final LinearLayout contentLayout, @NonNull final Button submitButton, @NonNull final ImageView icon, @NonNull final TextView titleText, @NonNull final TextView footerText) {
        this.root = root;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.icon = icon;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Lookups are nested in field order; the first missing child is reported by ID.
     */
    @NonNull
    public static FragmentPermissionBinding bind(@NonNull View rootView) {
        int id;
        // backButton is typed as Button here, while other screens bind their back control as
        // ImageButton.
        id = R.id.permission_accept;
        // Lookup order is permission_accept, permission_content, permission_decline,
        // permission_icon, permission_message, permission_title. If permission_icon is the first
        // one missing, the first three succeed and id stays at R.id.permission_icon. The last two
        // are never looked up, and the exception names permission_icon.
        final Button backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.permission_content;
            final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.permission_decline;
                final Button submitButton = ViewBindings.findChildViewById(rootView, id);
                if (submitButton != null) {
                    id = R.id.permission_icon;
                    final ImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = R.id.permission_message;
                        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // footerText is bound from messageText.
                            id = R.id.permission_title;
                            final TextView footerText = ViewBindings.findChildViewById(rootView, id);
                            // The root is cast only inside this innermost branch, after all six
                            // children are found. A missing child is therefore reported before a
                            // wrong root type could throw ClassCastException.
                            if (footerText != null) {
                                // The root cast assumes a FrameLayout root.
                                return new FragmentPermissionBinding((FrameLayout) rootView, backButton, contentLayout, submitButton, icon, titleText, footerText);
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the lookup that returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name; nothing partial is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so a given parent only supplies layout params until the
        // explicit addView below.
        final View root = inflater.inflate(R.layout.fragment_permission, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
