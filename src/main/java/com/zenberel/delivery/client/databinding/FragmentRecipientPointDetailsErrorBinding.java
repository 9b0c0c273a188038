package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the recipient point error screen. */
public final class FragmentRecipientPointDetailsErrorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton actionButton;
    public final TextView titleView;
    public final Button confirmButton;

    private FragmentRecipientPointDetailsErrorBinding(LinearLayout rootView) {
        this.rootView = rootView;
        actionButton = rootView.findViewById(R.id.recipient_point_error_back);
        titleView = rootView.findViewById(R.id.recipient_point_error_message);
        confirmButton = rootView.findViewById(R.id.recipient_point_error_retry);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentRecipientPointDetailsErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recipient_point_details_error, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentRecipientPointDetailsErrorBinding((LinearLayout) root);
    }
}
