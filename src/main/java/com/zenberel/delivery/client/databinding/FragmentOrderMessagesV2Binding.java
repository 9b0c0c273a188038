/*
 * Binds the fragment_order_messages_v2 layout, keeping only its back button and title text. Any
 * other view in that layout is reached through getRoot. inflate builds the tree and the private
 * constructor resolves both children once.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for an order's messages flow: back button, title and the messages container. */
public final class FragmentOrderMessagesV2Binding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageButton backButton;
    public final TextView titleView;

    /**
     * Both lookups return null if the layout lacks the ID, and the binding is still created.
     */
    private FragmentOrderMessagesV2Binding(ConstraintLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.order_messages_v2_back);
        titleView = rootView.findViewById(R.id.order_messages_v2_title);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderMessagesV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_messages_v2, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new FragmentOrderMessagesV2Binding((ConstraintLayout) root);
    }
}
