/*
 * Binds the views of the fragment_new_password_prompt layout: a toolbar, two text views, a
 * password field with its input layout and visibility toggle, and a submit control with image and
 * progress children. inflate builds the tree and the private constructor resolves each child once
 * by ID. Fields never change afterwards, and getRoot returns the same ConstraintLayout the
 * constructor received.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseEditText;

/** Binding for the new-password step of restoring a password (title, hint, password field, submit button). */
public final class FragmentNewPasswordPromptBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView errorView;
    public final TextView hintView;
    public final TextInputLayout inputLayout;
    public final BaseEditText inputField;
    public final ImageView clearButton;
    public final View frame;
    public final ImageView fabImageView;
    public final ProgressBar fabProgressBar;

    /**
     * No lookup depends on another, and none throws. An ID the layout lacks simply leaves that
     * field null.
     */
    private FragmentNewPasswordPromptBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.new_password_toolbar);
        errorView = rootView.findViewById(R.id.new_password_title);
        hintView = rootView.findViewById(R.id.new_password_subtitle);
        inputLayout = rootView.findViewById(R.id.new_password_layout);
        inputField = rootView.findViewById(R.id.new_password_layout_child);
        clearButton = rootView.findViewById(R.id.new_password_visibility);
        frame = rootView.findViewById(R.id.new_password_submit);
        fabImageView = rootView.findViewById(R.id.new_password_submit_in_image);
        fabProgressBar = rootView.findViewById(R.id.new_password_submit_in_progress);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentNewPasswordPromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent, when present, only supplies layout params.
        // The manual addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_new_password_prompt, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast throws ClassCastException if the layout's root element is not a
        // ConstraintLayout, before any child lookup runs.
        return new FragmentNewPasswordPromptBinding((ConstraintLayout) root);
    }
}
