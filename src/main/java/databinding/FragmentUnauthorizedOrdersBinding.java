package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the fragment_unauthorized_orders layout. */
public final class FragmentUnauthorizedOrdersBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView iconImage;
    public final TextView captionText;
    public final TextView subtitleText;
    public final TextView authorizeTextView;
    public final Button actionButton;

    private FragmentUnauthorizedOrdersBinding(ConstraintLayout root) {
        this.root = root;
        iconImage = root.findViewById(R.id.unauthorized_orders_icon);
        captionText = root.findViewById(R.id.unauthorized_orders_caption);
        subtitleText = root.findViewById(R.id.unauthorized_orders_subtitle);
        authorizeTextView = root.findViewById(R.id.unauthorized_orders_authorize);
        actionButton = root.findViewById(R.id.unauthorized_orders_action);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentUnauthorizedOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_unauthorized_orders, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentUnauthorizedOrdersBinding((ConstraintLayout) root);
    }
}
