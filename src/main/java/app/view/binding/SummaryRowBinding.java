/*
 * Binds a row with a ConstraintLayout root to four views, a guideline and three text views,
 * resolved by id in the constructor. The lookups are unchecked, so a field is null when its id is
 * missing. A wrong view class surfaces as ClassCastException while the binding is built.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the item_recipient_point layout: one incoming delivery row. */
public final class SummaryRowBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final Guideline paddingGl;
    public final TextView numberTextView;
    public final TextView addressTextView;
    public final TextView statusTextView;

    private SummaryRowBinding(ConstraintLayout root) {
        this.root = root;
        paddingGl = root.findViewById(R.id.paddingGl);
        numberTextView = root.findViewById(R.id.numberTextView);
        addressTextView = root.findViewById(R.id.addressTextView);
        statusTextView = root.findViewById(R.id.statusTextView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SummaryRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent lends layout params to the inflated root. Attaching is done by hand, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recipient_point, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SummaryRowBinding bind(View root) {
        // Each call builds a new binding, so every bind repeats the four lookups.
        return new SummaryRowBinding((ConstraintLayout) root);
    }
}
