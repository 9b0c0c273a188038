/*
 * Binds a layout whose FrameLayout root holds one required TextView under the emptyText id. bind
 * checks that single view and throws with its resource name if it is absent. inflate creates the
 * layout and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final TextView text;

    private FrameTextBinding2(@NonNull final FrameLayout root, @NonNull final TextView text) {
        this.root = root;
        this.text = text;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameTextBinding2 bind(@NonNull View rootView) {
        // With only one view there is no nested chain; the single final id serves both the lookup
        // and the error message.
        final int id = ResourceIds2.emptyText;
        final TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's root to be a FrameLayout; a different root type throws
        // ClassCastException.
        return new FrameTextBinding2((FrameLayout) rootView, text);
    }

    @NonNull
    public static FrameTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; the view is attached below only when
        // requested.
        final View root = inflater.inflate(LayoutIds.frameText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
