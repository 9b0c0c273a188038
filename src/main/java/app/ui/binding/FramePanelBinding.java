/*
 * Gives typed access to the frame panel layout: a FrameLayout root holding a bottom panel, a list,
 * title and subtitle texts, and a divider. inflate builds it from LayoutIds.layoutFramePanel,
 * attaches it if asked, and passes it to bind. bind looks up the five required children by id and
 * reuses the root itself as contentLayout. It returns the holder, or throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FramePanelBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final BottomPanel bottomPanel;

    public final RecyclerView itemsView;

    /**
     * Holds the same object as the root. bind assigns it by cast rather than by id lookup, so it
     * cannot be reported missing.
     */
    public final FrameLayout contentLayout;

    public final TextView titleView;

    /**
     * Filled from the view with ResourceIds2.emptyViewId.
     */
    public final TextView subtitleView;

    /**
     * Typed as plain View, so a view of any class carrying dividerViewId satisfies the lookup.
     */
    public final View dividerView;

    private FramePanelBinding(
            FrameLayout rootView,
            BottomPanel bottomPanel,
            RecyclerView itemsView,
            FrameLayout contentLayout,
            TextView titleView,
            TextView subtitleView,
            View dividerView
    ) {
        this.rootView = rootView;
        this.bottomPanel = bottomPanel;
        this.itemsView = itemsView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order bottom panel, items, title, subtitle, divider. id is updated before
     * each one, so a break reports the failing one. For example, with the bottom panel present but
     * no view under itemsViewId, the exception names itemsViewId's resource, and the root cast and
     * later lookups never run.
     */
    public static FramePanelBinding bind(View rootView) {
        int id;
        // Leaving this block early reports the id of the first missing view.
        missingId: {
            id = ResourceIds2.bottomPanelId;
            BottomPanel bottomPanel =
                    ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = ResourceIds2.itemsViewId;
            RecyclerView itemsView =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemsView == null) {
                break missingId;
            }

            // This cast sits between lookups. A root that is not a FrameLayout throws
            // ClassCastException here, after the bottom panel and items lookups succeed but before
            // the title, subtitle and divider lookups run.
            FrameLayout contentLayout = (FrameLayout) rootView;

            id = ResourceIds2.panelTitleViewId;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds2.emptyViewId;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds2.dividerViewId;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            return new FramePanelBinding((FrameLayout) rootView, bottomPanel,
                    itemsView, contentLayout, titleView, subtitleView, dividerView);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FramePanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root, while false leaves attachment to the flag
        // below. attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.layoutFramePanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
