package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the fullscreen recipient point details: title, close button and the details container. */
public final class FragmentRecipientPointDetailsFullscreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageButton closeButton;
    public final TextView labelView;

    private FragmentRecipientPointDetailsFullscreenBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.recipient_point_fullscreen_close);
        labelView = rootView.findViewById(R.id.recipient_point_fullscreen_label);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRecipientPointDetailsFullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recipient_point_details_fullscreen, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentRecipientPointDetailsFullscreenBinding((ConstraintLayout) root);
    }
}
