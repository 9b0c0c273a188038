/*
 * Holds typed references to the views of the fragment_syve_via_page layout, so callers use fields
 * instead of repeated lookups. The inflate overloads inflate the layout, attach it if asked, and
 * pass the root to bind. bind is the only place the binding is built. The constructor looks up
 * every child once by id and keeps it for the binding's life.
 */
package ru.mibetec.ui.tariff_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenberel.delivery.client.R;

/** Binding for the fragment_syve_via_page layout. */
public final class FragmentSyveViaPageBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it typed as ConstraintLayout rather than
     * plain View.
     */
    private final ConstraintLayout root;
    public final NestedScrollView containerView;
    public final LinearLayout pageContent;
    public final ImageView formTypeIcon;
    public final View formTypeIconIndicator;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView badgePrimaryView;
    public final TextView badgeSecondaryView;
    public final TextView primaryAmountView;
    public final TextView secondaryAmountView;
    public final RecyclerView recyclerView;

    /**
     * Uses plain findViewById, so an id missing from the inflated layout leaves its field null
     * instead of failing at bind time.
     */
    private FragmentSyveViaPageBinding(ConstraintLayout root) {
        this.root = root;
        containerView = root.findViewById(R.id.syve_via_page_scroll);
        pageContent = root.findViewById(R.id.syve_via_page_content);
        formTypeIcon = root.findViewById(R.id.syve_via_form_type_icon);
        formTypeIconIndicator = root.findViewById(R.id.syve_via_form_type_icon_indicator);
        titleView = root.findViewById(R.id.syve_via_title);
        subtitleView = root.findViewById(R.id.syve_via_subtitle);
        badgePrimaryView = root.findViewById(R.id.syve_via_badge_primary);
        badgeSecondaryView = root.findViewById(R.id.syve_via_badge_secondary);
        primaryAmountView = root.findViewById(R.id.syve_via_primary_amount);
        secondaryAmountView = root.findViewById(R.id.syve_via_secondary_amount);
        recyclerView = root.findViewById(R.id.syve_via_entries);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the root's layout parameters from the XML are not applied.
     */
    public static FragmentSyveViaPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSyveViaPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the inflated root itself is returned; with attachToParent true the
        // parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_syve_via_page, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentSyveViaPageBinding bind(View root) {
        // A root that is not a ConstraintLayout fails here with ClassCastException.
        return new FragmentSyveViaPageBinding((ConstraintLayout) root);
    }
}
