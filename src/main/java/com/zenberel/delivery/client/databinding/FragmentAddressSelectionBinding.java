/*
 * Inflates the address selection screen, a LinearLayout, and exposes its address search field,
 * error text, the details group with entrance, floor, apartment, the apartment checkbox and
 * instructions fields, plus the results list and confirm button. The constructor resolves every
 * child once. The one-argument inflate delegates to the three-argument one.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the address selection screen: the search field, address details, results and confirm button. */
public final class FragmentAddressSelectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText addressEditText;
    public final TextView errorTextView;
    public final LinearLayout detailsLayout;
    public final EditText entranceEditText;
    public final EditText floorEditText;
    public final EditText apartmentEditText;
    public final CheckBox apartmentAvailableCheckBox;
    public final EditText instructionsEditText;
    /**
     * Nothing here sets an adapter or a layout manager on this RecyclerView, so the caller must
     * provide both before any results can show.
     */
    public final RecyclerView resultsRecyclerView;
    public final Button confirmButton;

    /**
     * Each findViewById returns null when the layout lacks the id. The ten lookups are not
     * checked, so a missing view appears as a null field.
     */
    private FragmentAddressSelectionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        addressEditText = rootView.findViewById(R.id.address_selection_address);
        errorTextView = rootView.findViewById(R.id.address_selection_error);
        detailsLayout = rootView.findViewById(R.id.address_selection_details);
        entranceEditText = rootView.findViewById(R.id.address_selection_entrance);
        floorEditText = rootView.findViewById(R.id.address_selection_floor);
        apartmentEditText = rootView.findViewById(R.id.address_selection_apartment);
        apartmentAvailableCheckBox = rootView.findViewById(R.id.address_selection_apartment_available);
        instructionsEditText = rootView.findViewById(R.id.address_selection_instructions);
        resultsRecyclerView = rootView.findViewById(R.id.address_selection_results);
        confirmButton = rootView.findViewById(R.id.address_selection_confirm);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAddressSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The view is attached next if requested, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_address_selection, parent, false);
        if (attachToParent) parent.addView(root);
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        return new FragmentAddressSelectionBinding((LinearLayout) root);
    }

    public static FragmentAddressSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
