/*
 * Holds two buttons, a ConstraintLayout Group, a message text and a ProgressView of the
 * session-restore layout, under a ConstraintLayout root. inflate builds the tree from
 * restore_session_fragment, adds it to parent when asked, and calls bind. bind walks nested null
 * checks in constructor order and keeps the current id, so the exception names the first missing
 * view. Only when all five views are present does it call the private constructor.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zenberel.delivery.client.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mibetec.base.ui.views.ProgressView;

/**
 * Typed holder for the bottom action layout. actionGroup is a ConstraintLayout Group, which is
 * looked up like any other child view.
 */
public final class RestoreSessionFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Like every public field here, it is set once by bind after a null check, so it is non-null
     * in every instance.
     */
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Group actionGroup;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final Button secondaryButton;

    /**
     * Private, so instances come only from bind, which passes five checked views.
     */
    private RestoreSessionFragmentBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button primaryButton,
            @NonNull Group actionGroup,
            @NonNull TextView messageText,
            @NonNull ProgressView progressView,
            @NonNull Button secondaryButton
    ) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.actionGroup = actionGroup;
        this.messageText = messageText;
        this.progressView = progressView;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Attaching happens after inflation, so bind() gets the inflated root and never the parent. A
     * true attachToParent requires parent to be non-null.
     */
    @NonNull
    public static RestoreSessionFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.restore_session_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in constructor order, and id tracks the current one so that the first missing
     * view is reported. progressView uses the ProgressView type, so the view in the layout must be
     * that class or a subclass of it for the cast to succeed.
     */
    @NonNull
    public static RestoreSessionFragmentBinding bind(@NonNull View view) {
        int id = R.id.primaryButton;
        Button primaryButton = (Button) ViewBindings.findChildViewById(view, id);
        // Each success nests one level deeper, and any null falls out of all the ifs to the
        // exception at the end.
        if (primaryButton != null) {
            id = R.id.actionGroup;
            Group actionGroup = (Group) ViewBindings.findChildViewById(view, id);
            if (actionGroup != null) {
                id = R.id.messageText;
                TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
                if (messageText != null) {
                    id = R.id.progressView;
                    ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(view, id);
                    if (progressView != null) {
                        // Example: with every view except secondaryButton present, id ends as
                        // R.id.secondaryButton, no constructor call happens, and the message names
                        // that id.
                        id = R.id.secondaryButton;
                        Button secondaryButton = (Button) ViewBindings.findChildViewById(view, id);
                        if (secondaryButton != null) {
                            // The root cast comes after all five lookups, so a wrong root type
                            // throws ClassCastException rather than the missing-view exception.
                            return new RestoreSessionFragmentBinding(
                                    (ConstraintLayout) view,
                                    primaryButton,
                                    actionGroup,
                                    messageText,
                                    progressView,
                                    secondaryButton
                            );
                        }
                    }
                }
            }
        }

        // Only reached after a null lookup. The message carries the resource name of the missing
        // id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
