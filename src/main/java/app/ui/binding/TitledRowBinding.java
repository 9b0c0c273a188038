/*
 * Binds a row layout with a LinearLayout root and one required TextView. bind looks up that view
 * under the subtitleText id, exposes it as titleText, and throws with the resource name when it is
 * absent. inflate creates the layout and delegates to bind.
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

public final class TitledRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView titleText;

    private TitledRowBinding(@NonNull final LinearLayout root, @NonNull final TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitledRowBinding bind(@NonNull View rootView) {
        // The titleText field is resolved from the subtitleText id, so the layout must keep that
        // id on its TextView.
        final int id = ResourceIds2.subtitleText;
        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            // With one lookup, the reported name is always the subtitleText resource.
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's root to be a LinearLayout.
        return new TitledRowBinding((LinearLayout) rootView, titleText);
    }

    @NonNull
    public static TitledRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against the parent for layout params, then attached only when
        // requested.
        final View root = inflater.inflate(LayoutIds.titledRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
