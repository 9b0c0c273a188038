/*
 * Holds typed references to the matter input screen's views, found by id under a LinearLayout
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.base.BaseEditText;
import ru.mibetec.base.ui.views.CustomTextInputLayout;

/** Binding for the compose_order_matter_fragment layout. */
public final class ComposeOrderMatterFragmentBinding implements ViewBinding {
    private final LinearLayout root;
    public final CustomTextInputLayout hintLayout;
    public final BaseEditText matterInput;
    public final TextView errorView;
    public final HorizontalScrollView scrollView;
    public final LinearLayout suggestionContainerLinearLayout;

    /**
     * Uses findViewById without checks, so a view missing from the layout leaves its field null
     * instead of failing at bind.
     */
    private ComposeOrderMatterFragmentBinding(LinearLayout root) {
        this.root = root;
        // Field names differ from ids: hintLayout is matter_input_layout and
        // suggestionContainerLinearLayout is matter_suggestions_row.
        hintLayout = root.findViewById(R.id.matter_input_layout);
        matterInput = root.findViewById(R.id.matter_input);
        errorView = root.findViewById(R.id.matter_error_view);
        scrollView = root.findViewById(R.id.matter_suggestions_scroll);
        suggestionContainerLinearLayout = root.findViewById(R.id.matter_suggestions_row);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ComposeOrderMatterFragmentBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach: the view comes back detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ComposeOrderMatterFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_matter_fragment, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ComposeOrderMatterFragmentBinding bind(View root) {
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ComposeOrderMatterFragmentBinding((LinearLayout) root);
    }
}
