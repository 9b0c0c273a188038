/*
 * Inflates the v2 order details flow, a FrameLayout holding a container for inner screens and a
 * progress bar. Both are looked up once in the constructor, and callers place content in
 * innerContainer and toggle the progress bar.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

/** Binding for the order details v2 flow: the inner screens' container and the loading spinner. */
public final class FragmentDetailOrderFlowV2Binding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout innerContainer;
    public final ProgressBar orderProgressBar;

    private FragmentDetailOrderFlowV2Binding(FrameLayout rootView) {
        this.rootView = rootView;
        // The container's id is the camel-case innerContainer, unlike the snake-case id of the
        // progress bar. Either lookup yields null if the layout lacks the id.
        innerContainer = rootView.findViewById(R.id.innerContainer);
        orderProgressBar = rootView.findViewById(R.id.detail_order_flow_v2_progress);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentDetailOrderFlowV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, so the parent only sets layout params. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_detail_order_flow_v2, parent, false);
        if (attachToParent) parent.addView(root);
        // A root other than a FrameLayout makes this cast throw.
        return new FragmentDetailOrderFlowV2Binding((FrameLayout) root);
    }
}
