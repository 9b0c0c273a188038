/*
 * Finds the maintenance screen's image, texts and action button once by id and exposes them as
 * fields on a LinearLayout root. inflate is the only way to build it, since the constructor is
 * private.
 */
package ru.mibetec.client.ui.maintenance_mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenberel.delivery.client.R;

/** Binding for the maintenance screen's layout. */
public final class FragmentMaintenanceModeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView image;
    public final TextView titleTextView;
    public final TextView messageTextView;
    public final TextView optionalTextView;
    public final Button actionButton;

    private FragmentMaintenanceModeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an absent id and nothing here checks it, so a field is
        // null when the layout lacks that view.
        image = rootView.findViewById(R.id.maintenance_image);
        titleTextView = rootView.findViewById(R.id.maintenance_title);
        messageTextView = rootView.findViewById(R.id.maintenance_message);
        optionalTextView = rootView.findViewById(R.id.maintenance_optional_text);
        actionButton = rootView.findViewById(R.id.maintenance_action);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMaintenanceModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_maintenance_mode, parent, attachToParent);
        // With attach true, inflate returns the parent, so the new root is taken as the parent's
        // last child. A parent that held 2 children gets the layout at index 2.
        return new FragmentMaintenanceModeBinding((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }
}
