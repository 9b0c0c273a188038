/*
 * Binds the views of the layout LayoutIds.progressInput into typed final fields, in the same way
 * as the address form binding. inflate builds and optionally attaches the view tree, then calls
 * bind. bind casts the root, looks up each child in a nested chain, and throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class ProgressInputBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    /**
     * Set to the root view cast to ConstraintLayout, so it is the same object that getRoot
     * returns.
     */
    public final ConstraintLayout layout;

    public final TextView label;

    public final FrameLayout container;

    public final ImageView icon;

    public final ProgressBar progressBar;

    public final FocusAwareEditText inputField;

    public final CustomTextInputLayout inputLayout;

    public final ImageButton actionButton;

    public final TextView hintText;

    private ProgressInputBinding(ConstraintLayout rootLayout, ConstraintLayout layout,
            TextView label, FrameLayout container, ImageView icon,
            ProgressBar progressBar, FocusAwareEditText inputField,
            CustomTextInputLayout inputLayout, ImageButton actionButton,
            TextView hintText) {
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.label = label;
        this.container = container;
        this.icon = icon;
        this.progressBar = progressBar;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.actionButton = actionButton;
        this.hintText = hintText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ProgressInputBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflated root reaches bind. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(LayoutIds.progressInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressInputBinding bind(View rootView) {
        // Unlike the address form binding, the root cast happens before any lookup, so a root that
        // is not a ConstraintLayout fails immediately with a ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id = ViewIds.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = ViewIds.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = ViewIds.icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = ViewIds.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = ViewIds.inputField;
                        FocusAwareEditText inputField = ViewBindings.findChildViewById(rootView, id);
                        if (inputField != null) {
                            id = ViewIds.inputLayout;
                            CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                            if (inputLayout != null) {
                                id = ViewIds.actionButton;
                                ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                if (actionButton != null) {
                                    id = ViewIds.hintText;
                                    TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                    if (hintText != null) {
                                        // The root is passed twice, as rootLayout and as layout.
                                        // The remaining arguments follow the constructor's
                                        // parameter order.
                                        return new ProgressInputBinding((ConstraintLayout) rootView, layout, label, container, icon, progressBar, inputField, inputLayout, actionButton, hintText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that returned null. For example, a missing hintText reaches this
        // point with id equal to ViewIds.hintText.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
