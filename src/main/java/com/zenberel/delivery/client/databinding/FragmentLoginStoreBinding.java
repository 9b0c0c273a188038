/*
 * Gives a screen typed handles to the views of the fragment_login_store layout: e-mail and
 * password fields with their input layouts, a visibility toggle, a text link and a submit control
 * with image and progress children. The static inflate method builds the tree and hands the root
 * to the private constructor, which resolves every child once. All fields are final and set only
 * there, so a binding stays tied to the single view tree it was built from.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;

import ru.mibetec.base.ui.base.BaseEditText;

/** Binding for the store sign-in page (e-mail, password, forgot-password link, submit button). */
public final class FragmentLoginStoreBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextInputLayout searchInputLayout;
    public final BaseEditText searchField;
    public final TextInputLayout secondaryInputLayout;
    public final BaseEditText inputField;
    public final ImageView clearButton;
    public final TextView errorText;
    public final View overlay;
    public final ImageView fabImageView;
    public final ProgressBar fabProgressBar;

    /**
     * Each lookup searches the tree under rootView. An ID absent from the layout leaves its field
     * null instead of throwing, so the problem only surfaces later, where that field is used.
     */
    private FragmentLoginStoreBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        searchInputLayout = rootView.findViewById(R.id.login_store_email_layout);
        searchField = rootView.findViewById(R.id.login_store_email);
        secondaryInputLayout = rootView.findViewById(R.id.login_store_password_layout);
        inputField = rootView.findViewById(R.id.login_store_password);
        clearButton = rootView.findViewById(R.id.login_store_password_visibility);
        errorText = rootView.findViewById(R.id.login_store_forgot_password);
        overlay = rootView.findViewById(R.id.login_store_fab);
        fabImageView = rootView.findViewById(R.id.login_store_fab_image);
        fabProgressBar = rootView.findViewById(R.id.login_store_fab_progress);
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentLoginStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false, so when given it still supplies layout params.
        // The addView below then does the attaching. A null parent with attachToParent true throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_login_store, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentLoginStoreBinding((ConstraintLayout) root);
    }
}
