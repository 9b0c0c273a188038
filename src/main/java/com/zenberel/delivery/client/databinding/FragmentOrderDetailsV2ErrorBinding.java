/*
 * Binds the three children of the fragment_order_details_v2_error layout under a LinearLayout
 * root: a back button, a message text and a retry button. inflate builds the tree and hands it to
 * the private constructor, which resolves each child once; the fields never change afterwards.
 */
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

/** Binding for the order details v2 error screen. */
public final class FragmentOrderDetailsV2ErrorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton backButton;
    public final TextView messageText;
    public final Button retryButton;

    /**
     * Missing IDs leave fields null rather than throwing, and nothing here checks them.
     */
    private FragmentOrderDetailsV2ErrorBinding(LinearLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.order_details_v2_error_back);
        messageText = rootView.findViewById(R.id.order_details_v2_error_message);
        retryButton = rootView.findViewById(R.id.order_details_v2_error_retry);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderDetailsV2ErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_details_v2_error, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        return new FragmentOrderDetailsV2ErrorBinding((LinearLayout) root);
    }
}
