/*
 * View binding for compose_order_payment_address_fragment: inflate creates and optionally attaches
 * the layout, and bind wraps any root of it, with the constructor then finding the title, hint,
 * address list and error views by ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the compose_order_payment_address_fragment layout. */
public final class ComposeOrderPaymentAddressFragmentBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView titleView;
    public final TextView hintView;
    public final RecyclerView addressesRecyclerView;
    public final TextView errorView;

    private ComposeOrderPaymentAddressFragmentBinding(LinearLayout root) {
        this.root = root;
        // findViewById searches the root's whole subtree; an absent ID leaves the field null
        // instead of throwing.
        titleView = root.findViewById(R.id.payment_address_title);
        hintView = root.findViewById(R.id.payment_address_hint);
        addressesRecyclerView = root.findViewById(R.id.payment_address_list);
        errorView = root.findViewById(R.id.payment_address_error);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ComposeOrderPaymentAddressFragmentBinding inflate(LayoutInflater inflater) {
        // Detached and parentless, so the caller adds the root and supplies its layout params.
        return inflate(inflater, null, false);
    }

    public static ComposeOrderPaymentAddressFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_order_payment_address_fragment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ComposeOrderPaymentAddressFragmentBinding bind(View root) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ComposeOrderPaymentAddressFragmentBinding((LinearLayout) root);
    }
}
