/*
 * Binds a ConstraintLayout row holding three dividers, a title, a SwitchCompat, a subtitle and a
 * footer ConstraintLayout. bind checks the three dividers first, then takes the root itself as the
 * header layout, then finds the remaining children in order. The first child whose lookup returns
 * null is named in a NullPointerException. The root and headerLayout fields end up pointing at the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToggleRowBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    /**
     * Not filled by a child lookup: bind assigns the root view itself here, so this field holds
     * the same instance getRoot returns.
     */
    public final ConstraintLayout headerLayout;
    public final TextView titleText;
    public final SwitchCompat toggleSwitch;
    public final TextView subtitleText;
    public final ConstraintLayout footerLayout;

    private ToggleRowBinding(ConstraintLayout rootLayout, View firstDivider, View secondDivider, View thirdDivider, ConstraintLayout headerLayout, TextView titleText, SwitchCompat toggleSwitch, TextView subtitleText, ConstraintLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflated with attach false so parent only gives layout params; addView attaches it
     * afterward, needing a non-null parent when attachToParent is true.
     */
    public static ToggleRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.toggleRowLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ToggleRowBinding bind(View view) {
        // The three dividers are typed as plain View, so any view class with these ids is
        // accepted.
        int id = ResourceIds2.toggleRowFirstDivider;
        View firstDivider = ViewBindings.findChildViewById(view, id);
        if (firstDivider != null) {
            id = ResourceIds2.toggleRowSecondDivider;
            View secondDivider = ViewBindings.findChildViewById(view, id);
            if (secondDivider != null) {
                id = ResourceIds2.toggleRowThirdDivider;
                View thirdDivider = ViewBindings.findChildViewById(view, id);
                if (thirdDivider != null) {
                    // The root cast happens here, after the dividers but before the title. A
                    // non-ConstraintLayout root with all dividers present throws
                    // ClassCastException before the later children are searched.
                    ConstraintLayout headerLayout = (ConstraintLayout) view;
                    id = ResourceIds2.toggleRowTitle;
                    TextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ResourceIds2.toggleRowSwitch;
                        SwitchCompat toggleSwitch = ViewBindings.findChildViewById(view, id);
                        if (toggleSwitch != null) {
                            // The subtitle is found through ResourceIds2.captionText, the same
                            // constant LargeScreenBinding uses for its caption.
                            id = ResourceIds2.captionText;
                            TextView subtitleText = ViewBindings.findChildViewById(view, id);
                            if (subtitleText != null) {
                                id = ResourceIds2.toggleRowFooter;
                                ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
                                if (footerLayout != null) {
                                    // The root is passed twice, once as root and once as header,
                                    // so both fields refer to one instance.
                                    return new ToggleRowBinding(headerLayout, firstDivider, secondDivider, thirdDivider, headerLayout, titleText, toggleSwitch, subtitleText, footerLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that returned null. For example, if the dividers and title are
        // present but the switch is absent, id is left at toggleRowSwitch.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
