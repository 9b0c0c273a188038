/*
 * Exposes the views of a FrameLayout-rooted discount block: a description, a details icon, a
 * tooltip anchor, and completed and pending sections, each with a Group, a discount text and a
 * hint. The constructor assigns findViewById results straight to the fields, so a layout lacking
 * an id leaves that field null, and the problem shows only when the field is used. Both inflate
 * overloads end in bind, which casts the inflated root and runs all lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the fragment_volume_discount layout. */
public final class FragmentVolumeDiscountBinding implements ViewBinding {
    private final FrameLayout root;
    /**
     * rootView is a ConstraintLayout found by id inside the tree, while getRoot returns the
     * FrameLayout root. They are always different views, since one object cannot pass both casts.
     */
    public final ConstraintLayout rootView;
    public final TextView description;
    public final ImageView details;
    public final View tooltipAnchor;
    /**
     * These are ConstraintLayout Groups, so setting a group's visibility applies to all the views
     * it references.
     */
    public final Group completedDiscountGroup;
    public final TextView completedDiscount;
    public final TextView completedHint;
    public final View groupsSeparator;
    public final Group pendingDiscountGroup;
    public final TextView pendingDiscount;
    public final TextView pendingHint;
    public final View pendingProgressBarForeground;

    private FragmentVolumeDiscountBinding(FrameLayout root) {
        this.root = root;
        // findViewById searches root and all its descendants. The generic result is cast on
        // assignment, so a view of another class throws ClassCastException inside the constructor.
        rootView = root.findViewById(R.id.volume_discount_root);
        description = root.findViewById(R.id.volume_discount_description);
        details = root.findViewById(R.id.volume_discount_details);
        tooltipAnchor = root.findViewById(R.id.volume_discount_tooltip_anchor);
        completedDiscountGroup = root.findViewById(R.id.volume_discount_completed_group);
        completedDiscount = root.findViewById(R.id.volume_discount_completed_discount);
        completedHint = root.findViewById(R.id.volume_discount_completed_hint);
        groupsSeparator = root.findViewById(R.id.volume_discount_groups_separator);
        pendingDiscountGroup = root.findViewById(R.id.volume_discount_pending_group);
        pendingDiscount = root.findViewById(R.id.volume_discount_pending_discount);
        pendingHint = root.findViewById(R.id.volume_discount_pending_hint);
        pendingProgressBarForeground = root.findViewById(R.id.volume_discount_pending_progress);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentVolumeDiscountBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and the inflated root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentVolumeDiscountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_volume_discount, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentVolumeDiscountBinding bind(View root) {
        return new FragmentVolumeDiscountBinding((FrameLayout) root);
    }
}
