/*
 * Holds the title and description texts of a LinearLayout-rooted tooltip. Both inflate overloads
 * end in bind, which casts the root and hands it to the private constructor. The constructor
 * fetches the two views by id with no null check, so a missing id leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the volume_discount_tooltip layout. */
public final class VolumeDiscountTooltipBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView title;
    public final TextView description;

    private VolumeDiscountTooltipBinding(LinearLayout root) {
        this.root = root;
        title = root.findViewById(R.id.volume_discount_tooltip_title);
        description = root.findViewById(R.id.volume_discount_tooltip_description);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static VolumeDiscountTooltipBinding inflate(LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static VolumeDiscountTooltipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.volume_discount_tooltip, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static VolumeDiscountTooltipBinding bind(View root) {
        // A root of another type throws ClassCastException here, before either lookup runs.
        return new VolumeDiscountTooltipBinding((LinearLayout) root);
    }
}
