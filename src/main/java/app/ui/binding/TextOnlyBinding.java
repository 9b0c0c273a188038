/*
 * Wraps a layout whose root is a single TextView. bind rejects null and casts the root, and
 * inflate feeds its freshly inflated view into bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    private final TextView rootText;

    private TextOnlyBinding(TextView rootText) {
        this.rootText = rootText;
    }

    @Override
    public TextView getRoot() {
        return rootText;
    }

    /**
     * Inflated unattached and added by hand when requested, so attachToParent true needs a
     * non-null parent.
     */
    public static TextOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.textOnlyLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static TextOnlyBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other class makes this cast throw ClassCastException.
        return new TextOnlyBinding((TextView) view);
    }
}
