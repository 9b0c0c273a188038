package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseEditText;

/** Binding for the e-mail step of restoring a store password (title, subtitle, e-mail field, continue button). */
public final class FragmentEmailPromptBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView subtitleText;
    public final TextView titleText;
    public final BaseEditText searchField;
    public final View frameLayout;

    private FragmentEmailPromptBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.email_prompt_toolbar);
        subtitleText = rootView.findViewById(R.id.email_prompt_title);
        titleText = rootView.findViewById(R.id.email_prompt_subtitle);
        searchField = rootView.findViewById(R.id.email_prompt_email);
        frameLayout = rootView.findViewById(R.id.email_prompt_continue);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentEmailPromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_email_prompt, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentEmailPromptBinding((ConstraintLayout) root);
    }
}
