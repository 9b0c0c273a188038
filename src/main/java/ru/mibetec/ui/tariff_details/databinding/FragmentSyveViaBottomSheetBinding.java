/*
 * Binds the syve via bottom sheet layout, finding six child views by id when the binding is
 * constructed.
 */
package ru.mibetec.ui.tariff_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.zenberel.delivery.client.R;
import ru.mibetec.base.ui.bottom_panel.BottomPanel;

/** Binding for the fragment_syve_via_bottom_sheet layout. */
public final class FragmentSyveViaBottomSheetBinding implements ViewBinding {
    private final FrameLayout root;
    public final BottomPanel bottomPanel;
    public final LinearLayout sheetContent;
    public final ImageButton cancelButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final Button confirmButton;

    /**
     * findViewById returns null for an absent id, so that field stays null instead of failing
     * here; the root must be a FrameLayout.
     */
    private FragmentSyveViaBottomSheetBinding(FrameLayout root) {
        this.root = root;
        bottomPanel = root.findViewById(R.id.syve_via_bottom_panel);
        sheetContent = root.findViewById(R.id.syve_via_sheet_content);
        cancelButton = root.findViewById(R.id.syve_via_cancel_button);
        tabLayout = root.findViewById(R.id.syve_via_tabs);
        viewPager = root.findViewById(R.id.syve_via_pager);
        confirmButton = root.findViewById(R.id.syve_via_confirm_button);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Short form with no parent and no attach, so the root gets no layout params from a parent.
     */
    public static FragmentSyveViaBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against the parent without attaching, then adds the view only when asked; passing
     * attachToParent as true needs a non-null parent.
     */
    public static FragmentSyveViaBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_syve_via_bottom_sheet, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Casts the given root to FrameLayout; any other view type throws ClassCastException.
     */
    public static FragmentSyveViaBottomSheetBinding bind(View root) {
        return new FragmentSyveViaBottomSheetBinding((FrameLayout) root);
    }
}
