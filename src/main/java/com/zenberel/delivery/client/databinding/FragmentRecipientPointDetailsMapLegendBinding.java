/*
 * Gathers the map legend layout, whose root is a BottomPanel, with seven required children: a back
 * button, a BaseConstraintLayout, a NestedScrollView, three TextViews and a RecyclerView. inflate
 * builds the tree from fragment_recipient_point_details_map_legend, may add it to parent, and
 * calls bind. bind checks each child in order, stops at the first missing one and throws with its
 * resource name. Otherwise it uses the root for both rootView and bottomPanel. Every instance
 * therefore holds non-null views that are never reassigned.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseConstraintLayout;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the scrolling bottom panel layout; rootView and bottomPanel are the same
 * object.
 */
public final class FragmentRecipientPointDetailsMapLegendBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; it holds the same reference as the public bottomPanel
     * field.
     */
    private final BottomPanel rootView;

    public final ImageButton backButton;

    /**
     * The view with this id must be a BaseConstraintLayout or a subclass, or the typed assignment
     * in bind throws ClassCastException.
     */
    public final BaseConstraintLayout mainLayout;

    public final NestedScrollView scrollView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView footerView;

    public final RecyclerView itemsView;

    /**
     * Public copy of the root reference, so callers can use it as a field as well as through
     * getRoot.
     */
    public final BottomPanel bottomPanel;

    /**
     * Private. rootView and bottomPanel are separate arguments, but bind supplies the same object
     * for both.
     */
    private FragmentRecipientPointDetailsMapLegendBinding(
            BottomPanel rootView,
            ImageButton backButton,
            BaseConstraintLayout mainLayout,
            NestedScrollView scrollView,
            TextView titleView,
            TextView subtitleView,
            TextView footerView,
            RecyclerView itemsView,
            BottomPanel bottomPanel
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.mainLayout = mainLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.itemsView = itemsView;
        this.bottomPanel = bottomPanel;
    }

    @Override
    public BottomPanel getRoot() {
        return rootView;
    }

    /**
     * Seven children are required and checked in order; the first absent id is reported.
     */
    public static FragmentRecipientPointDetailsMapLegendBinding bind(View rootView) {
        int id;
        // Leaving this block early reports the id of the first missing view.
        missingId: {
            // The seven lookups run in the same order as the constructor's parameters, so a
            // missing back button is reported before any other view is checked.
            id = R.id.recipient_point_legend_back;
            ImageButton backButton =
                    ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.recipient_point_legend_main;
            BaseConstraintLayout mainLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.recipient_point_legend_scroll;
            NestedScrollView scrollView =
                    ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Three TextView lookups follow. Because they share a type, only the ids tell them
            // apart, and a type check cannot catch ids that are swapped in the layout.
            id = R.id.recipient_point_legend_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.recipient_point_legend_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.recipient_point_legend_footer;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // This is the last child lookup. Once it passes, no missing view can lead to the
            // exception below, and only the root cast remains.
            id = R.id.recipient_point_legend_items;
            RecyclerView itemsView =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemsView == null) {
                break missingId;
            }

            // bottomPanel is the root itself, not a child lookup, so it can never be the missing
            // view.
            BottomPanel bottomPanel = (BottomPanel) rootView;

            // The root must be a BottomPanel or the cast throws ClassCastException.
            return new FragmentRecipientPointDetailsMapLegendBinding((BottomPanel) rootView, backButton,
                    mainLayout, scrollView, titleView, subtitleView, footerView, itemsView,
                    bottomPanel);
        }
        // Reached only by break, so id holds the last attempted lookup.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates unattached so layout params come from parent; adding happens before bind, so a
     * failing bind leaves the view attached.
     */
    public static FragmentRecipientPointDetailsMapLegendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the BottomPanel root receives layout params generated by that
        // parent even though it is not attached here.
        View root = inflater.inflate(R.layout.fragment_recipient_point_details_map_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
