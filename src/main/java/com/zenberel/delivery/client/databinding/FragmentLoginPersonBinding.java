/*
 * Inflates the person sign-in page, a ConstraintLayout with phone and password inputs in their
 * input layouts, a password visibility icon, a forgot-password link and an action area. The action
 * area is a container holding an icon and a progress bar. The constructor resolves all nine
 * children once by id. Only the three-argument inflate is provided.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;

import ru.mibetec.base.ui.base.BaseEditText;

/** Binding for the person sign-in page (phone, password, forgot-password link, submit button). */
public final class FragmentLoginPersonBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextInputLayout phoneTextInputLayout;
    /**
     * phoneEditText is a plain EditText, while passwordEditText is a BaseEditText, so only the
     * password field has BaseEditText's members.
     */
    public final EditText phoneEditText;
    public final TextInputLayout passwordTextInputLayout;
    public final BaseEditText passwordEditText;
    public final ImageView passwordVisibilityImageView;
    public final TextView forgotPasswordTextView;
    /**
     * fabLayout is typed as a plain View, so only View methods are available on it without a cast.
     * Its icon and progress bar are separate fields.
     */
    public final View fabLayout;
    public final ImageView fabImageView;
    public final ProgressBar fabProgressBar;

    /**
     * Each lookup yields null if the layout lacks the id, and nothing here checks for it.
     */
    private FragmentLoginPersonBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        phoneTextInputLayout = rootView.findViewById(R.id.login_person_phone_layout);
        phoneEditText = rootView.findViewById(R.id.login_person_phone);
        passwordTextInputLayout = rootView.findViewById(R.id.login_person_password_layout);
        passwordEditText = rootView.findViewById(R.id.login_person_password);
        passwordVisibilityImageView = rootView.findViewById(R.id.login_person_password_visibility);
        forgotPasswordTextView = rootView.findViewById(R.id.login_person_forgot_password);
        fabLayout = rootView.findViewById(R.id.login_person_fab);
        fabImageView = rootView.findViewById(R.id.login_person_fab_image);
        fabProgressBar = rootView.findViewById(R.id.login_person_fab_progress);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentLoginPersonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, so the parent only sets layout params. With
        // attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_login_person, parent, false);
        if (attachToParent) parent.addView(root);
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new FragmentLoginPersonBinding((ConstraintLayout) root);
    }
}
