/*
 * Gives typed access to the views of fragment_orders_list. inflate builds the tree without
 * attaching it, adds it to the parent only when asked, and passes it to bind. bind casts the root
 * and lets the private constructor look up every child once by id. The fields are final, so the
 * references stay fixed for the binding's life.
 */
package ru.mibetec.client.ui.orders_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenberel.delivery.client.R;

/** Binding for the fragment_orders_list layout: the orders tab with its title, search, page tabs and pages. */
public final class FragmentOrdersListBinding implements ViewBinding {
    private final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final TextView titleView;
    public final ImageView createBuyoutOrderView;
    public final LinearLayout searchContainer;
    public final EditText searchEditText;
    public final FrameLayout clearSearchContainer;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final LinearLayout noInternetContainer;
    public final TextView noConnectionCaption;

    /**
     * Each findViewById result is cast to the field's type at assignment. A view of another type
     * throws ClassCastException here, while a missing id leaves the field null without any error.
     */
    private FragmentOrdersListBinding(CoordinatorLayout root) {
        this.root = root;
        appBarLayout = root.findViewById(R.id.appBarLayout);
        titleView = root.findViewById(R.id.titleView);
        createBuyoutOrderView = root.findViewById(R.id.createBuyoutOrderView);
        searchContainer = root.findViewById(R.id.searchContainer);
        searchEditText = root.findViewById(R.id.searchEditText);
        clearSearchContainer = root.findViewById(R.id.clearSearchContainer);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        noInternetContainer = root.findViewById(R.id.noInternetContainer);
        noConnectionCaption = root.findViewById(R.id.noConnectionCaption);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static FragmentOrdersListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_orders_list, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentOrdersListBinding bind(View root) {
        // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
        return new FragmentOrdersListBinding((CoordinatorLayout) root);
    }
}
