/*
 * Binds a row layout with a LinearLayout root containing an icon image and a text. bind looks up
 * the icon first and then the text, and builds the binding only when both exist. If either is
 * missing, it throws with the resource name of the first missing one. inflate creates the layout
 * and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextRowBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;

    private IconTextRowBinding2(@NonNull final LinearLayout root, @NonNull final ImageView icon, @NonNull final TextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextRowBinding2 bind(@NonNull View rootView) {
        int id;
        // If the icon is missing, the text lookup never runs and the error names the icon id.
        id = ResourceIds2.icon;
        final ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ResourceIds2.iconText;
            // The text field comes from the iconText id.
            final TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                // The cast requires the layout's root to be a LinearLayout.
                return new IconTextRowBinding2((LinearLayout) rootView, icon, text);
            }
        }

        // id holds whichever lookup failed, so the message points at the first absent view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconTextRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that parent-derived layout params apply; attaching is done
        // explicitly afterwards.
        final View root = inflater.inflate(LayoutIds.iconTextRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
