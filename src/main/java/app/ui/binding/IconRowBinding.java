/*
 * Gives typed access to a row layout with an icon image, a title and a subtitle. inflate builds
 * the tree from LayoutIds.iconRow and hands it to bind. bind finds each required child in turn and
 * throws at the first one that is absent, naming its id. The LinearLayout root doubles as
 * contentLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds2;

public final class IconRowBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final LinearLayout contentLayout;

    @NonNull public final ImageView iconImage;

    @NonNull public final TextView titleText;

    @NonNull public final TextView subtitleText;

    private IconRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull ImageView iconImage, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters here; when attachToParent is true it must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(LayoutIds.iconRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order (title, icon, subtitle) decides which id the error names when
            // several views are missing.
            id = ResourceIds2.rowTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // contentLayout is the root itself, not a child, so it always equals getRoot(). This
            // cast sits between lookups, so a root of another class throws ClassCastException once
            // the title has been found.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = ResourceIds2.rowIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds2.rowSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new IconRowBinding((LinearLayout) rootView, contentLayout, iconImage, titleText,
                    subtitleText);
        }
        // id still holds the failed lookup's id here, which getResourceName turns into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
