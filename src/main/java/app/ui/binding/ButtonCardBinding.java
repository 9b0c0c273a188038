/*
 * Holds typed references to the views of a card layout with a title, a subtitle, an action button
 * and an icon, so callers can reach them without repeated lookups. Either inflate the layout
 * through one of the inflate methods, which finish by calling bind, or call bind on a view tree
 * that is already inflated. bind resolves every child once and throws if any of them is absent.
 * The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView icon;

    private ButtonCardBinding(@NonNull final ConstraintLayout root, @NonNull final TextView titleText, @NonNull final TextView subtitleText, @NonNull final Button actionButton, @NonNull final ImageView icon) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.icon = icon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonCardBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's id, and the error below names exactly the first missing view.
        int id;
        id = ResourceIds2.titleText;
        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds2.descriptionText;
            final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ResourceIds2.cardActionButton;
                final Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = ResourceIds2.cardIcon;
                    final ImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        // Reached only when all four lookups succeeded. The cast requires the
                        // layout's top element to be a ConstraintLayout; any other root type fails
                        // here with a ClassCastException.
                        return new ButtonCardBinding((ConstraintLayout) rootView, titleText, subtitleText, actionButton, icon);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable "package:type/entry" name for the
        // exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, so the root gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent without adding the view. The view is added below only when asked, and bind runs
        // on the same tree either way.
        final View root = inflater.inflate(LayoutIds.buttonCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
