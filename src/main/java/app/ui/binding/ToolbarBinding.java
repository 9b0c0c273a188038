/*
 * Binds a toolbar-style layout holding a close button, icon, message text and action button, all
 * required. inflate creates the tree and delegates to bind, which checks the four children in
 * order and throws NullPointerException with the resource name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
    /**
     * No public field exposes the root; getRoot is its only accessor.
     */
    private final ConstraintLayout rootLayout;

    public final ImageButton closeButton;

    public final ImageView iconImage;

    public final TextView messageText;

    public final Button actionButton;

    private ToolbarBinding(
            ConstraintLayout rootView,
            ImageButton closeButton,
            ImageView iconImage,
            TextView messageText,
            Button actionButton) {
        this.rootLayout = rootView;

        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    public static ToolbarBinding bind(View rootView) {
        // resourceId is reassigned just before each lookup, so after a null result it names that
        // view. For example, a layout lacking toolbarMessageText reports that id even though
        // closeButton and iconImage were found.
        int resourceId;
        resourceId = ViewIds.toolbarCloseButton;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, resourceId);
        if (closeButton != null) {
            resourceId = ViewIds.toolbarIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, resourceId);
            if (iconImage != null) {
                resourceId = ViewIds.toolbarMessageText;
                TextView messageText = ViewBindings.findChildViewById(rootView, resourceId);
                if (messageText != null) {
                    resourceId = ViewIds.toolbarActionButton;
                    Button actionButton = ViewBindings.findChildViewById(rootView, resourceId);
                    if (actionButton != null) {
                        // The root is cast only once all four children are found, so a
                        // non-ConstraintLayout root fails here with ClassCastException.
                        return new ToolbarBinding((ConstraintLayout) rootView, closeButton, iconImage, messageText, actionButton);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done manually after inflating so that bind gets the toolbar root rather
        // than parent; parent must be non-null when attachToParent is true.
        android.view.View view = inflater.inflate(LayoutIds.toolbar, parent, false);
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
