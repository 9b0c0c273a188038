package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

/** Binding for the permission prompt's layout (notifications, location). */
public final class FragmentPermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView footerText;
    public final TextView titleText;
    public final Button backButton;
    public final Button submitButton;

    private FragmentPermissionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        icon = rootView.findViewById(R.id.permission_icon);
        footerText = rootView.findViewById(R.id.permission_title);
        titleText = rootView.findViewById(R.id.permission_message);
        backButton = rootView.findViewById(R.id.permission_accept);
        submitButton = rootView.findViewById(R.id.permission_decline);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_permission, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentPermissionBinding((LinearLayout) root);
    }
}
