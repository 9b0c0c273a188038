/*
 * Gives typed access to the children of the avatar row layout. inflate builds the view tree from
 * LayoutIds.layoutAvatarRow, attaches it to a parent only if asked, and passes it to bind. bind
 * either returns a holder with all three children found, or throws an exception naming the first
 * child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView avatarView;

    public final LinearLayout detailsLayout;

    public final TextView nameView;

    private AvatarRowBinding(
            ConstraintLayout rootView,
            ImageView avatarView,
            LinearLayout detailsLayout,
            TextView nameView
    ) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.detailsLayout = detailsLayout;
        this.nameView = nameView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id is reassigned before each lookup, so when a break leaves the block, id still holds the
     * lookup that failed. For example, if the avatar and details views are found but the name view
     * is not, id equals ResourceIds2.nameViewId and the exception names that resource. Lookups
     * after a failure do not run.
     */
    public static AvatarRowBinding bind(View rootView) {
        int id;
        // Leaving this block early reports the id of the first missing view.
        missingId: {
            id = ResourceIds2.avatarViewId;
            ImageView avatarView =
                    ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = ResourceIds2.detailsLayoutId;
            LinearLayout detailsLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = ResourceIds2.nameViewId;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root. Any other root type throws
            // ClassCastException here, and only after all three lookups have succeeded.
            return new AvatarRowBinding((ConstraintLayout) rootView, avatarView,
                    detailsLayout, nameView);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AvatarRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it, while false
        // keeps the root detached so the flag below decides attachment. If attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(LayoutIds.layoutAvatarRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
