/*
 * Binds a ConstraintLayout-rooted layout holding an image, an image button and two texts, and
 * checks that each one is present. inflate builds the view tree from a layout resource and passes
 * it to bind. bind looks up the four children by id in a fixed order and returns a binding only if
 * all are found. Otherwise it throws, naming the first id whose lookup came back null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintImageBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final ImageButton actionButton;
    public final TextView titleText;
    public final TextView subtitleText;

    private ConstraintImageBinding(ConstraintLayout rootLayout, ImageView iconImage, ImageButton actionButton, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflating with attach false lets parent supply layout params without adding the view. The
     * explicit addView then attaches it, so parent must be non-null whenever attachToParent is
     * true.
     */
    public static ConstraintImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.constraintImageLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ConstraintImageBinding bind(View view) {
        // id always holds the last id searched, so the failure message below names exactly the
        // view that was not found. For example, if icon and action are found but title is not, id
        // is left at constraintImageTitle.
        int id = ResourceIds2.constraintImageIcon;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = ResourceIds2.constraintImageAction;
            ImageButton actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = ResourceIds2.constraintImageTitle;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ResourceIds2.constraintImageSubtitle;
                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        // The root is cast only after all four children are found, so a missing
                        // child is reported before a wrong root type could raise
                        // ClassCastException.
                        return new ConstraintImageBinding((ConstraintLayout) view, iconImage, actionButton, titleText, subtitleText);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
