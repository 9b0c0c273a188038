/*
 * Holds the toolbar, texts, code input and submit views of the SMS-code screen, under a
 * ConstraintLayout root. inflate builds the tree from fragment_sms_code_prompt, adds it to parent
 * when asked, and passes the root to the private constructor. The constructor looks up each view
 * once with findViewById and stores it in a final field.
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
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView;

/** Binding for the SMS-code step (title, message, code field, resend text, submit button). */
public final class FragmentSmsCodePromptBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView hintView;
    public final TextView messageView;
    public final TextInputLayout inputLayout;
    /**
     * VerificationCodeView comes from the registration package, and the view with id sms_code_code
     * is cast to it on assignment.
     */
    public final VerificationCodeView codeView;
    public final TextView titleView;
    /**
     * Typed only as View, so any view class works for id sms_code_submit; the image and the
     * progress bar below are looked up separately.
     */
    public final View progressContainer;
    public final ImageView fabImageView;
    public final ProgressBar fabProgressBar;

    /**
     * findViewById on the root checks the root itself before its descendants.
     */
    private FragmentSmsCodePromptBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.sms_code_toolbar);
        // Holds the view with id sms_code_title.
        hintView = rootView.findViewById(R.id.sms_code_title);
        messageView = rootView.findViewById(R.id.sms_code_subtitle);
        inputLayout = rootView.findViewById(R.id.sms_code_input_layout);
        codeView = rootView.findViewById(R.id.sms_code_code);
        // Holds the view with id sms_code_resend.
        titleView = rootView.findViewById(R.id.sms_code_resend);
        progressContainer = rootView.findViewById(R.id.sms_code_submit);
        fabImageView = rootView.findViewById(R.id.sms_code_submit_in_image);
        fabProgressBar = rootView.findViewById(R.id.sms_code_submit_in_progress);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSmsCodePromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sms_code_prompt, parent, false);
        if (attachToParent) parent.addView(root);
        // The constructor is private, so inflate is the only way to build one; the cast throws
        // ClassCastException if the layout's root is not a ConstraintLayout.
        return new FragmentSmsCodePromptBinding((ConstraintLayout) root);
    }
}
