/*
 * Exposes six views of a row layout whose root is a LinearLayout, each found once by id when the
 * binding is built. The lookups are not verified, so any field can be null when its id is absent
 * from the inflated tree. bind fails only if the root is not a LinearLayout.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the item_available_service layout: one service offered on an empty orders page. */
public final class ItemRowBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatImageView chevronIcon;
    public final TextView actionText;
    public final TextView badge;
    public final TextView info;
    public final View divider;
    public final TextView moreInfo;

    private ItemRowBinding(LinearLayout root) {
        this.root = root;
        chevronIcon = root.findViewById(R.id.chevronIcon);
        actionText = root.findViewById(R.id.actionText);
        badge = root.findViewById(R.id.badge);
        info = root.findViewById(R.id.info);
        divider = root.findViewById(R.id.divider);
        moreInfo = root.findViewById(R.id.moreInfo);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same inflate pattern as the other bindings: parent only supplies layout params, and
        // attaching is done by hand, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_available_service, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemRowBinding bind(View root) {
        return new ItemRowBinding((LinearLayout) root);
    }
}
