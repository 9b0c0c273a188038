/*
 * Binds a ConstraintLayout row with an icon, title, divider, subtitle, an inner ConstraintLayout,
 * an arrow image and an ExpandableLayout. inflate creates the tree, and bind finds the seven
 * children one by one in a fixed order, building the binding only when all are present. A missing
 * child stops the search and raises a NullPointerException carrying that child's resource name. A
 * child of the wrong class instead fails with ClassCastException at its assignment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenberel.delivery.client.ui.utils.expandable.ExpandableLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpandableRowBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final View dividerView;
    public final TextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final ImageView arrowImage;
    public final ExpandableLayout expandableLayout;

    private ExpandableRowBinding(ConstraintLayout rootLayout, ImageView iconImage, TextView titleText, View dividerView, TextView subtitleText, ConstraintLayout contentLayout, ImageView arrowImage, ExpandableLayout expandableLayout) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.arrowImage = arrowImage;
        this.expandableLayout = expandableLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Attach false lets parent supply layout params without adding the view; the explicit addView
     * then attaches it, so a null parent is allowed only when attachToParent is false.
     */
    public static ExpandableRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.expandableRowLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ExpandableRowBinding bind(View view) {
        // The nesting follows the lookup order, not the view hierarchy, because every lookup
        // searches from the same root view.
        int id = ResourceIds2.expandableRowIcon;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = ResourceIds2.expandableRowTitle;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ResourceIds2.expandableRowDivider;
                View dividerView = ViewBindings.findChildViewById(view, id);
                if (dividerView != null) {
                    id = ResourceIds2.expandableRowSubtitle;
                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = ResourceIds2.expandableRowContent;
                        // findChildViewById is generic, so the declared local type decides the
                        // cast; the view under this id must be a ConstraintLayout.
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                        if (contentLayout != null) {
                            id = ResourceIds2.expandableRowArrow;
                            ImageView arrowImage = ViewBindings.findChildViewById(view, id);
                            if (arrowImage != null) {
                                id = ResourceIds2.expandableRowExpandable;
                                // The view under this id must be an ExpandableLayout or a subclass
                                // of it; this is the last of the seven lookups.
                                ExpandableLayout expandableLayout = ViewBindings.findChildViewById(view, id);
                                if (expandableLayout != null) {
                                    return new ExpandableRowBinding((ConstraintLayout) view, iconImage, titleText, dividerView, subtitleText, contentLayout, arrowImage, expandableLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first id whose lookup returned null. For example, it is
        // expandableRowArrow when everything up to the content layout was found.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
