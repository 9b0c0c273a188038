/*
 * Binds the fragment_phone_prompt layout: a toolbar, two text views, a plain EditText for the
 * phone number, and a submit control with image and progress children. inflate builds the tree and
 * the private constructor resolves each child once. Fields are final and stay bound to that tree.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the phone step of restoring a password (title, subtitle, phone field, submit button). */
public final class FragmentPhonePromptBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView footerText;
    public final TextView titleText;
    public final EditText phoneEditText;
    public final View frame;
    public final ImageView fabImageView;
    public final ProgressBar fabProgressBar;

    /**
     * An ID absent from the layout leaves its field null; construction raises no error.
     */
    private FragmentPhonePromptBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.phone_prompt_toolbar);
        footerText = rootView.findViewById(R.id.phone_prompt_title);
        titleText = rootView.findViewById(R.id.phone_prompt_subtitle);
        // phoneEditText is typed as plain EditText, so any EditText subclass under this ID is
        // accepted. A view that is not an EditText throws ClassCastException here.
        phoneEditText = rootView.findViewById(R.id.phone_prompt_phone);
        frame = rootView.findViewById(R.id.phone_prompt_submit);
        fabImageView = rootView.findViewById(R.id.phone_prompt_submit_in_image);
        fabProgressBar = rootView.findViewById(R.id.phone_prompt_submit_in_progress);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPhonePromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_phone_prompt, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new FragmentPhonePromptBinding((ConstraintLayout) root);
    }
}
