/*
 * Binds a ConstraintLayout row with an icon and two texts. bind looks up icon, title and subtitle
 * in that order and returns a binding only when all three exist. Otherwise it throws, naming the
 * first one not found. inflate feeds its freshly inflated view into bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextRowBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    private IconTextRowBinding(ConstraintLayout rootLayout, ImageView iconImage, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The layout is inflated unattached and then added explicitly, so parent must be non-null
     * whenever attachToParent is true.
     */
    public static IconTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.iconTextRowLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static IconTextRowBinding bind(View view) {
        int id = ResourceIds2.iconTextRowIcon;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = ResourceIds2.iconTextRowTitle;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ResourceIds2.iconTextRowSubtitle;
                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    // The root is cast last, so a root of another class raises ClassCastException
                    // only after every child lookup succeeds.
                    return new IconTextRowBinding((ConstraintLayout) view, iconImage, titleText, subtitleText);
                }
            }
        }
        // For example, if the icon is present but the title is absent, id is left at
        // iconTextRowTitle, which is the name reported.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
