/*
 * Binds the required-update layout. inflate creates the view tree, and bind pulls five child views
 * out of it, returning a binding only when every one is present and otherwise throwing
 * NullPointerException naming the first missing id. The root ConstraintLayout is stored twice: as
 * the private root returned by getRoot and as the public contentLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RequiredUpdateFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final ImageView iconImage;

    public final ConstraintLayout contentLayout;

    public final TextView subtitleText;

    public final Button confirmButton;

    public final TextView footerText;

    private RequiredUpdateFragmentBinding(
            ConstraintLayout rootView,
            TextView titleText,
            ImageView iconImage,
            ConstraintLayout contentLayout,
            TextView subtitleText,
            Button confirmButton,
            TextView footerText) {
        this.rootLayout = rootView;

        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.confirmButton = confirmButton;
        this.footerText = footerText;
    }

    public static RequiredUpdateFragmentBinding bind(View rootView) {
        // Lookups run title, icon, subtitle, button, footer. resourceId keeps the last id tried,
        // so if the subtitle is missing the error names requiredUpdateSubtitleText.
        int resourceId;
        resourceId = ViewIds.requiredUpdateTitleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, resourceId);
        if (titleText != null) {
            resourceId = ViewIds.requiredUpdateIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, resourceId);
            if (iconImage != null) {
                // The root cast sits after the title and icon checks. With a root that is not a
                // ConstraintLayout, a missing title or icon still reports NullPointerException,
                // while a tree with both fails here with ClassCastException.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                resourceId = ViewIds.requiredUpdateSubtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, resourceId);
                if (subtitleText != null) {
                    resourceId = ViewIds.requiredUpdateConfirmButton;
                    Button confirmButton = ViewBindings.findChildViewById(rootView, resourceId);
                    if (confirmButton != null) {
                        resourceId = ViewIds.requiredUpdateFooterText;
                        TextView footerText = ViewBindings.findChildViewById(rootView, resourceId);
                        if (footerText != null) {
                            return new RequiredUpdateFragmentBinding(contentLayout, titleText, iconImage, contentLayout, subtitleText, confirmButton, footerText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RequiredUpdateFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the inflated root, not parent, reaches bind. parent
        // still supplies layout params and must be non-null when attachToParent is true.
        android.view.View view = inflater.inflate(LayoutIds.requiredUpdateFragment, parent, false);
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
