/*
 * Holds the views of the registration phone step under a ConstraintLayout root: texts, the phone
 * input and its layout, and the next control with its icon and progress. inflate builds the tree
 * from registration_step_phone_fragment, may add it to parent, and hands the root to the private
 * constructor. The constructor fills each final field with one findViewById call.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.delivery.client.R;

/** Binding for the registration's phone step (title, subtitle, phone field, agreement text, next button). */
public final class RegistrationStepPhoneFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextInputLayout inputLayout;
    public final EditText phoneEditText;
    public final TextView eulaTextView;
    /**
     * Holds the view with id registration_phone_next, typed as plain View.
     */
    public final View containerLayout;
    public final ImageView logoImage;
    /**
     * Holds registration_phone_next_progress as a plain View, so the layout may use any view class
     * there.
     */
    public final View progressBar;

    private RegistrationStepPhoneFragmentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // Holds the view with id registration_phone_title.
        footerText = rootView.findViewById(R.id.registration_phone_title);
        subtitleText = rootView.findViewById(R.id.registration_phone_subtitle);
        inputLayout = rootView.findViewById(R.id.registration_phone_layout);
        phoneEditText = rootView.findViewById(R.id.registration_phone_field);
        eulaTextView = rootView.findViewById(R.id.registration_phone_eula);
        containerLayout = rootView.findViewById(R.id.registration_phone_next);
        logoImage = rootView.findViewById(R.id.registration_phone_next_icon);
        progressBar = rootView.findViewById(R.id.registration_phone_next_progress);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RegistrationStepPhoneFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.registration_step_phone_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and a
        // true attachToParent needs a non-null parent.
        return new RegistrationStepPhoneFragmentBinding((ConstraintLayout) root);
    }
}
