/*
 * Binds a LinearLayout root and two divider views typed as plain View, so any view class under
 * those ids qualifies. bind looks up the first divider, then the second, and throws naming
 * whichever is absent first. inflate creates the tree and feeds it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DividedLinearBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final View firstDivider;
    public final View secondDivider;

    private DividedLinearBinding(LinearLayout rootLayout, View firstDivider, View secondDivider) {
        this.rootLayout = rootLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The view is inflated unattached and added explicitly, so parent must be non-null when
     * attachToParent is true.
     */
    public static DividedLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.dividedLinearLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static DividedLinearBinding bind(View view) {
        // If the first divider is absent, the second is never searched and id still names the
        // first.
        int id = ResourceIds2.dividedLinearFirstDivider;
        View firstDivider = ViewBindings.findChildViewById(view, id);
        if (firstDivider != null) {
            id = ResourceIds2.dividedLinearSecondDivider;
            View secondDivider = ViewBindings.findChildViewById(view, id);
            if (secondDivider != null) {
                return new DividedLinearBinding((LinearLayout) view, firstDivider, secondDivider);
            }
        }
        // Failure path: for example, if the first divider is found and the second is absent, id
        // equals dividedLinearSecondDivider, and that name goes into the NullPointerException.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
