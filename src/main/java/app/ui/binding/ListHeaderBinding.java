/*
 * Gives typed access to the list header layout: a LinearLayout root with a list, header and footer
 * texts, an icon and an empty-state text. inflate builds the tree from LayoutIds.layoutListHeader,
 * attaches it only on request, and passes it to bind. bind resolves all five children by id in a
 * fixed order, then either returns the holder or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView listView;

    public final TextView headerView;

    public final TextView footerView;

    /**
     * Resolved from ResourceIds2.photoViewId, the id DetailsScreenBinding uses for its photoView.
     */
    public final ImageView iconView;

    public final TextView emptyView;

    private ListHeaderBinding(
            LinearLayout rootView,
            RecyclerView listView,
            TextView headerView,
            TextView footerView,
            ImageView iconView,
            TextView emptyView
    ) {
        this.rootView = rootView;
        this.listView = listView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.iconView = iconView;
        this.emptyView = emptyView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups go list, header, footer, icon, empty. id is set before each one, so the exception
     * names the first failure. For example, if the list and header resolve but no view carries
     * footerViewId, id ends as ResourceIds2.footerViewId, and the icon and empty lookups are
     * skipped.
     */
    public static ListHeaderBinding bind(View rootView) {
        int id;
        // Leaving this block early reports the id of the first missing view.
        missingId: {
            id = ResourceIds2.listViewId;
            RecyclerView listView =
                    ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = ResourceIds2.headerViewId;
            TextView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = ResourceIds2.footerViewId;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = ResourceIds2.photoViewId;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds2.emptyViewId;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root. Any other type throws ClassCastException here,
            // only once all five children were found.
            return new ListHeaderBinding((LinearLayout) rootView, listView, headerView,
                    footerView, iconView, emptyView);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root matching layout params, and false defers attachment to the
        // flag check. That check needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.layoutListHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
