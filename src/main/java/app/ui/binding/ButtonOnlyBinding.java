/*
 * Wraps a layout whose root view is itself a Button, so the binding holds only that root. inflate
 * creates the view and hands it to bind, which rejects null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.res.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class ButtonOnlyBinding implements ViewBinding {
    private final Button rootButton;

    private ButtonOnlyBinding(Button rootButton) {
        this.rootButton = rootButton;
    }

    @Override
    public Button getRoot() {
        return rootButton;
    }

    /**
     * Inflates with attach false so parent only supplies layout params, then adds the view by hand
     * when asked; attachToParent true therefore needs a non-null parent.
     */
    public static ButtonOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.buttonOnlyLayout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ButtonOnlyBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other class makes this cast throw ClassCastException.
        return new ButtonOnlyBinding((Button) view);
    }
}
