/*
 * Binds the five required child views of the inputForm2 layout under a RelativeLayout root and
 * fails with an exception when any of them is absent. inflate builds the tree unattached,
 * optionally adds it to the parent, and delegates to bind. bind looks the views up one by one and
 * constructs the binding only when all are found; otherwise it throws with the resource name of
 * the failing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.delivery.client.ui.utils.FocusAwareEditText;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import ru.mibetec.base.ui.views.CustomTextInputLayout;
import ru.mibetec.base.ui.views.LinkableTextView;

/**
 * Binding for an input form with a RelativeLayout root; the constructor takes separator first,
 * unlike the field order.
 */
public final class InputForm2Binding implements ViewBinding {
    /**
     * getRoot returns this field. bind casts the view it receives to RelativeLayout, so bind must
     * be given the layout's root, not a child.
     */
    @NonNull private final RelativeLayout rootView;

    @NonNull public final LinearLayout container;

    @NonNull public final LinkableTextView linkText;

    @NonNull public final CustomTextInputLayout inputLayout;

    @NonNull public final FocusAwareEditText inputField;

    @NonNull public final View separator;

    private InputForm2Binding(@NonNull RelativeLayout rootView, @NonNull View separator,
            @NonNull LinearLayout container, @NonNull LinkableTextView linkText,
            @NonNull FocusAwareEditText inputField, @NonNull CustomTextInputLayout inputLayout) {
        this.rootView = rootView;
        this.container = container;
        this.linkText = linkText;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.separator = separator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputForm2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate without attaching so params fit parent; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.inputForm2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputForm2Binding bind(@NonNull View rootView) {
        // Reassigned just before each lookup, so after a break it still holds the ID of the view
        // that was not found.
        int id;
        // The separator is checked first, so when several views are missing it is the one
        // reported.
        missingId: {
            id = ResourceIds2.inputSeparator;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null on a miss instead of throwing.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ResourceIds2.inputContainer;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds2.linkText;
            LinkableTextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = ResourceIds2.inputField;
            FocusAwareEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            // inputLayout is looked up after inputField; the order decides only which ID the error
            // names.
            id = ResourceIds2.inputLayout;
            CustomTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // Arguments must match the constructor order (separator, container, linkText,
            // inputField, inputLayout), which differs from field order.
            return new InputForm2Binding((RelativeLayout) rootView, separator, container, linkText,
                    inputField, inputLayout);
        }
        // getResourceName turns the int ID into its package:type/name form, so the message shows a
        // readable name rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message names the resource of the first view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
