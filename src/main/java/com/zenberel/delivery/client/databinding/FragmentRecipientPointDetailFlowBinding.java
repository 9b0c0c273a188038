/*
 * Binds the fragment_recipient_point_detail_flow layout, holding only its FrameLayout root and a
 * progress bar. inflate builds the tree and the private constructor resolves the progress bar
 * once. Any other view is reached through getRoot.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the recipient point flow: the inner screens' container and the loading spinner. */
public final class FragmentRecipientPointDetailFlowBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressBar orderProgressBar;

    private FragmentRecipientPointDetailFlowBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Returns null if the layout lacks this ID, and the binding is still created.
        orderProgressBar = rootView.findViewById(R.id.recipient_point_flow_progress);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentRecipientPointDetailFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recipient_point_detail_flow, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        return new FragmentRecipientPointDetailFlowBinding((FrameLayout) root);
    }
}
