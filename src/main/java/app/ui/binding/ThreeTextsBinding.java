/*
 * Binds three TextViews under a ConstraintLayout root. inflate loads LayoutIds.threeTexts and
 * delegates to bind. bind finds each view by id in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

public final class ThreeTextsBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final TextView titleText;

    @NonNull public final TextView subtitleText;

    @NonNull public final TextView valueText;

    /**
     * All three parameters are TextViews, so a change to the argument order in bind would swap
     * them without any error.
     */
    private ThreeTextsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeTextsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(LayoutIds.threeTexts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeTextsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order (title, subtitle, value) decides which id is reported when several
            // are missing.
            id = ResourceIds2.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds2.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // valueText is read from the id messageText, not from an id matching its name.
            id = ResourceIds2.messageText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed; a non-ConstraintLayout root throws
            // ClassCastException here.
            return new ThreeTextsBinding((ConstraintLayout) rootView, titleText, subtitleText,
                    valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
