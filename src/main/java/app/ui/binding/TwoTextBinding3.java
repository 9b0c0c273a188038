/*
 * Binds a layout with a ConstraintLayout root holding two required TextViews. bind looks up
 * firstText and then messageText, exposing them as firstText and secondText, and throws naming the
 * first missing id. inflate creates the layout and then passes it to bind for validation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    private TwoTextBinding3(@NonNull final ConstraintLayout root, @NonNull final TextView firstText, @NonNull final TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoTextBinding3 bind(@NonNull View rootView) {
        int id;
        // If firstText is missing, messageText is never searched, and the error names firstText.
        id = ResourceIds2.firstText;
        final TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            // The secondText field comes from the messageText id, so layout edits must keep that
            // id on a TextView.
            id = ResourceIds2.messageText;
            final TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                // Reached only when both texts exist; the cast requires a ConstraintLayout root.
                return new TwoTextBinding3((ConstraintLayout) rootView, firstText, secondText);
            }
        }
        // id holds the id of whichever lookup returned null, giving a readable name in the
        // exception.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TwoTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation; the view is added to it only when
        // attachToParent is true.
        final View root = inflater.inflate(LayoutIds.twoText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
