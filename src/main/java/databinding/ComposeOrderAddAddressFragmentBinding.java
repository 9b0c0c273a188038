/*
 * View binding for compose_order_add_address_fragment: inflate builds the layout and optionally
 * attaches it, and the constructor looks up the content frame and the label by ID without checking
 * the results.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the order form's add-address button block. */
public final class ComposeOrderAddAddressFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout content;
    public final TextView labelView;

    private ComposeOrderAddAddressFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when the ID is absent, so content and labelView may be null
        // without any error here.
        content = rootView.findViewById(R.id.compose_order_add_address_content);
        labelView = rootView.findViewById(R.id.compose_order_add_address_label);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ComposeOrderAddAddressFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_add_address_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        // There is no bind; instances come only from inflate, and a root that is not a FrameLayout
        // throws ClassCastException.
        return new ComposeOrderAddAddressFragmentBinding((FrameLayout) root);
    }

    public static ComposeOrderAddAddressFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
