/*
 * Wraps the inflated root screen of the order form and exposes thirty-three child views as public
 * fields. They include a top toolbar with back button, title and a second submit text, a
 * scrollable row of form types, and a scrollable container of blocks. There are also loading and
 * skeleton views, volume discount and GST info areas, a price description overlay, and a bottom
 * panel with price, surge, discount and submit controls. inflate is the only way in: it inflates
 * detached, adds the view on request, and calls the private constructor, which resolves every
 * child once. Nothing here shows or hides views.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import ru.mibetec.base.ui.base.BaseLinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseScrollView;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/** Binding for the order form's root screen: toolbar, blocks, price footer and submit button. */
public final class ComposeOrderRootFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout topToolbar;
    public final ImageView backButton;
    public final TextView toolbarTitle;
    /**
     * submitFromToolbar and submitButton are separate views from separate ids; nothing in this
     * class links them.
     */
    public final TextView submitFromToolbar;
    public final HorizontalScrollView formTypesScroll;
    public final LinearLayout formTypesContainer;
    public final BaseScrollView blocksContainerScroll;
    /**
     * The field types must match the view classes the layout declares under these ids, or
     * assignment throws ClassCastException at construction.
     */
    public final BaseLinearLayout blocksContainer;
    public final ProgressBar loadingView;
    /**
     * Typed as plain View, so any class under this id is accepted.
     */
    public final View skeletonView;
    public final FrameLayout volumeDiscountContainer;
    public final LinearLayout gstInfoContainer;
    public final TextView gstInfoText;
    public final TextView gstLink;
    public final Space spaceForGst;
    public final FrameLayout priceDescriptionOverlay;
    public final LinearLayout priceDescriptionInnerContainer;
    public final BottomPanel bottomPanel;
    public final LinearLayout bottomToolbar;
    public final LinearLayout priceContainerView;
    public final LinearLayout orderPriceContainer;
    public final TextView orderPriceTextView;
    public final ImageView surgedPriceIcon;
    public final TextView surgeDescriptionText;
    /**
     * Four ProgressBar fields exist (loadingView, progressBar, newCalculateProgress and
     * submitProgress), each bound to its own id.
     */
    public final ProgressBar progressBar;
    public final ProgressBar newCalculateProgress;
    public final ImageView priceArrow;
    public final ImageView priceExpandArrow;
    public final TextView surgeButton;
    public final Button discountButton;
    public final TextView createOrderText;
    public final Button submitButton;
    public final ProgressBar submitProgress;

    private ComposeOrderRootFragmentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // Ids here are camelCase and match the field names, unlike the snake_case ids of the
        // sibling bindings; renaming an id in the layout means renaming it here too.
        topToolbar = rootView.findViewById(R.id.topToolbar);
        backButton = rootView.findViewById(R.id.backButton);
        toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
        submitFromToolbar = rootView.findViewById(R.id.submitFromToolbar);
        formTypesScroll = rootView.findViewById(R.id.formTypesScroll);
        formTypesContainer = rootView.findViewById(R.id.formTypesContainer);
        blocksContainerScroll = rootView.findViewById(R.id.blocksContainerScroll);
        blocksContainer = rootView.findViewById(R.id.blocksContainer);
        loadingView = rootView.findViewById(R.id.loadingView);
        // A missing id leaves its field null without error, so a layout lacking a view fails only
        // where a caller uses that field.
        skeletonView = rootView.findViewById(R.id.skeletonView);
        volumeDiscountContainer = rootView.findViewById(R.id.volumeDiscountContainer);
        gstInfoContainer = rootView.findViewById(R.id.gstInfoContainer);
        gstInfoText = rootView.findViewById(R.id.gstInfoText);
        gstLink = rootView.findViewById(R.id.gstLink);
        spaceForGst = rootView.findViewById(R.id.spaceForGst);
        priceDescriptionOverlay = rootView.findViewById(R.id.priceDescriptionOverlay);
        priceDescriptionInnerContainer = rootView.findViewById(R.id.priceDescriptionInnerContainer);
        bottomPanel = rootView.findViewById(R.id.bottomPanel);
        bottomToolbar = rootView.findViewById(R.id.bottomToolbar);
        priceContainerView = rootView.findViewById(R.id.priceContainerView);
        orderPriceContainer = rootView.findViewById(R.id.orderPriceContainer);
        orderPriceTextView = rootView.findViewById(R.id.orderPriceTextView);
        surgedPriceIcon = rootView.findViewById(R.id.surgedPriceIcon);
        surgeDescriptionText = rootView.findViewById(R.id.surgeDescriptionText);
        progressBar = rootView.findViewById(R.id.progressBar);
        newCalculateProgress = rootView.findViewById(R.id.newCalculateProgress);
        priceArrow = rootView.findViewById(R.id.priceArrow);
        priceExpandArrow = rootView.findViewById(R.id.priceExpandArrow);
        surgeButton = rootView.findViewById(R.id.surgeButton);
        discountButton = rootView.findViewById(R.id.discountButton);
        createOrderText = rootView.findViewById(R.id.createOrderText);
        submitButton = rootView.findViewById(R.id.submitButton);
        submitProgress = rootView.findViewById(R.id.submitProgress);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ComposeOrderRootFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_root_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast requires the inflated top element to be a ConstraintLayout; otherwise
        // ClassCastException is thrown.
        return new ComposeOrderRootFragmentBinding((ConstraintLayout) root);
    }

    public static ComposeOrderRootFragmentBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attach false, so the root is never added and receives no
        // layout params from a container.
        return inflate(inflater, null, false);
    }
}
