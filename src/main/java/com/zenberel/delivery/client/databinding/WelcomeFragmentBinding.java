/*
 * Gives typed access to welcome_fragment: inflate creates the tree unattached, adds it to parent
 * on request and passes it to bind, which looks up five children by id and wraps them with the
 * root. Each failed lookup jumps through a labelled break to one shared error path, and that path
 * reports whatever id was tried last.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenberel.delivery.client.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the progress status layout; all five children are required.
 */
public final class WelcomeFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button primaryButton;

    public final TextView messageView;

    public final ProgressBar progressBar;

    public final TextView subtitleView;

    public final LinearLayout contentLayout;

    /**
     * Private, so instances come only from bind, after all five lookups returned non-null; a
     * WelcomeFragmentBinding therefore never holds a null field.
     */
    private WelcomeFragmentBinding(
            ConstraintLayout rootView,
            Button primaryButton,
            TextView messageView,
            ProgressBar progressBar,
            TextView subtitleView,
            LinearLayout contentLayout
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks children in field order and stops at the first missing one, so only that id is
     * reported.
     */
    public static WelcomeFragmentBinding bind(View rootView) {
        // Declared outside the labelled block so the value written before each lookup survives the
        // break and can still be read on the error path.
        int id;
        // Leaving this block early reports the id of the first missing view.
        missingId: {
            id = R.id.primaryButton;
            Button primaryButton =
                    ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // Trace: if primaryButton and messageView are found but progressBar is not, id is
            // R.id.progressBar at the break, so the message names the progress bar and
            // subtitleView and contentLayout are never looked up.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            TextView subtitleView =
                    ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new WelcomeFragmentBinding((ConstraintLayout) rootView, primaryButton,
                    messageView, progressBar, subtitleView, contentLayout);
        }
        // getResourceName can itself throw if the id has no resource entry, replacing the intended
        // message.
        String missingId =
                rootView.getResources().getResourceName(id);
        // Throwing here means callers get either a complete binding or an exception, never null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without attaching so the parent supplies layout params, then adds it only when
     * asked; parent must be non-null in that case.
     */
    public static WelcomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.welcome_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so a missing child throws while the view is already attached to
        // parent.
        return bind(root);
    }
}
