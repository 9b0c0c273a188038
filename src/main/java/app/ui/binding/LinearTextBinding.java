/*
 * Binds a layout with a LinearLayout root and one required TextView found under the labelText id.
 * bind fails fast with the missing id's resource name, and inflate creates the layout and passes
 * it to bind before returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView text;

    private LinearTextBinding(@NonNull final LinearLayout root, @NonNull final TextView text) {
        this.root = root;
        this.text = text;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        // A single lookup, so the final id is used directly in both the search and the exception
        // message.
        final int id = ResourceIds2.labelText;
        final TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's top element to be a LinearLayout.
        return new LinearTextBinding((LinearLayout) rootView, text);
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; the view joins the parent only when
        // attachToParent is true.
        final View root = inflater.inflate(LayoutIds.linearText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
