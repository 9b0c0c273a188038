/*
 * Binds a small card layout with a title text and an icon, both required. bind throws
 * NullPointerException naming the first missing id, and the ConstraintLayout root serves both as
 * getRoot's result and as the public containerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryCardBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final ImageView iconImage;

    public final ConstraintLayout containerLayout;

    private SummaryCardBinding(
            ConstraintLayout rootView,
            TextView titleText,
            ImageView iconImage,
            ConstraintLayout containerLayout) {
        this.rootLayout = rootView;

        this.titleText = titleText;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
    }

    public static SummaryCardBinding bind(View rootView) {
        int resourceId;
        // The title is checked before the icon. If both are missing, only summaryCardTitleText
        // appears in the message, because resourceId is not advanced past the first failure.
        resourceId = ViewIds.summaryCardTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, resourceId);
        if (titleText != null) {
            resourceId = ViewIds.summaryCardIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, resourceId);
            if (iconImage != null) {
                // Reached only when both children exist, so a wrong root type surfaces here as
                // ClassCastException rather than as a missing-view error.
                ConstraintLayout containerLayout = (ConstraintLayout) rootView;
                return new SummaryCardBinding(containerLayout, titleText, iconImage, containerLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SummaryCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView so that bind receives the card root instead of parent.
        android.view.View view = inflater.inflate(LayoutIds.summaryCard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
