package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the rearrange-addresses panel: a title, the address list and the save button. */
public final class FragmentRearrangeAddressBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView messageText;
    public final RecyclerView recyclerView;
    public final Button actionButton;

    private FragmentRearrangeAddressBinding(LinearLayout rootView) {
        this.rootView = rootView;
        messageText = rootView.findViewById(R.id.rearrange_address_message);
        recyclerView = rootView.findViewById(R.id.rearrange_address_list);
        actionButton = rootView.findViewById(R.id.rearrange_address_action);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentRearrangeAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rearrange_address, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentRearrangeAddressBinding((LinearLayout) root);
    }

    public static FragmentRearrangeAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
