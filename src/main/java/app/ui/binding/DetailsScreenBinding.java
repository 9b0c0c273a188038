/*
 * Gives typed access to the twelve required children of the details screen layout and to its
 * ConstraintLayout root. inflate builds the tree from LayoutIds.layoutDetailsScreen, attaches it
 * only if requested, and hands it to bind. bind resolves every child by id in declaration order.
 * It builds a single holder from all of them, or throws naming the first id that did not resolve.
 * The fields are final and set only by the private constructor, so a holder cannot exist with a
 * missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleView;

    /**
     * Resolved from ResourceIds2.listViewId, the same id ListHeaderBinding uses for its list.
     */
    public final RecyclerView itemsView;

    public final ImageView iconView;

    /**
     * Filled from the view with ResourceIds2.headerViewId.
     */
    public final TextView nameView;

    /**
     * Filled from the view with ResourceIds2.footerViewId.
     */
    public final TextView phoneView;

    public final ImageView photoView;

    public final TextView statusView;

    public final LinearLayout infoLayout;

    /**
     * Filled from the view with ResourceIds2.emptyViewId, which FramePanelBinding and
     * ListHeaderBinding also look up.
     */
    public final TextView priceView;

    public final ConstraintLayout footerLayout;

    public final LinearLayout actionsLayout;

    public final TextView hintView;

    private DetailsScreenBinding(
            ConstraintLayout rootView,
            TextView titleView,
            RecyclerView itemsView,
            ImageView iconView,
            TextView nameView,
            TextView phoneView,
            ImageView photoView,
            TextView statusView,
            LinearLayout infoLayout,
            TextView priceView,
            ConstraintLayout footerLayout,
            LinearLayout actionsLayout,
            TextView hintView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.itemsView = itemsView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.photoView = photoView;
        this.statusView = statusView;
        this.infoLayout = infoLayout;
        this.priceView = priceView;
        this.footerLayout = footerLayout;
        this.actionsLayout = actionsLayout;
        this.hintView = hintView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each of the twelve lookups stores its id in id before searching, so a break leaves id
     * holding exactly the failing resource, and later lookups are skipped. For example, suppose
     * the title, list and icon views resolve but the view under headerViewId does not. The
     * exception then names headerViewId's resource, even if the phone, photo or hint views are
     * also absent. Only the first gap is reported per call.
     */
    public static DetailsScreenBinding bind(View rootView) {
        int id;
        // Leaving this block early reports the id of the first missing view.
        missingId: {
            id = ResourceIds2.detailTitleId;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds2.listViewId;
            RecyclerView itemsView =
                    ViewBindings.findChildViewById(rootView, id);
            if (itemsView == null) {
                break missingId;
            }

            id = ResourceIds2.iconViewId;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds2.headerViewId;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = ResourceIds2.footerViewId;
            TextView phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }

            id = ResourceIds2.photoViewId;
            ImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = ResourceIds2.statusViewId;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = ResourceIds2.infoLayoutId;
            LinearLayout infoLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = ResourceIds2.emptyViewId;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = ResourceIds2.footerLayoutId;
            ConstraintLayout footerLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds2.actionsLayoutId;
            LinearLayout actionsLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = ResourceIds2.hintViewId;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            // The cast expects the layout root to be a ConstraintLayout. Any other root throws
            // ClassCastException here, and only after every child lookup has succeeded.
            return new DetailsScreenBinding((ConstraintLayout) rootView, titleView,
                    itemsView, iconView, nameView, phoneView, photoView, statusView,
                    infoLayout, priceView, footerLayout, actionsLayout, hintView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // points to the missing view in layout terms rather than as a bare integer.
        String missingId =
                rootView.getResources().getResourceName(id);
        // Callers see a layout that lacks any required child as a NullPointerException. A partly
        // bound holder is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DetailsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the inflated root layout params matching that parent. false defers
        // attachment to the flag check below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds.layoutDetailsScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
