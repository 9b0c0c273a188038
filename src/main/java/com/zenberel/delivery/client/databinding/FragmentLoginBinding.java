/*
 * Inflates the login screen, a CoordinatorLayout holding a toolbar, a TabLayout with two separate
 * tab labels, and a ViewPager2. The constructor resolves each child once by id. Callers connect
 * the tabs and pager, and nothing here links them.
 */
package com.zenberel.delivery.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenberel.delivery.client.R;

/** Binding for the login screen's layout (toolbar, person/store tabs, pager). */
public final class FragmentLoginBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;
    public final TabLayout tabs;
    /**
     * These two labels are looked up by their own ids rather than taken from the TabLayout's tabs,
     * so each is found directly under the root.
     */
    public final TextView tabPersonTextView;
    public final TextView tabStoreTextView;
    public final ViewPager2 pager;

    /**
     * findViewById returns null for any id the layout lacks. The fields are not checked, so a
     * missing view appears only when used.
     */
    private FragmentLoginBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.login_toolbar);
        tabs = rootView.findViewById(R.id.login_tabs);
        tabPersonTextView = rootView.findViewById(R.id.login_tab_person);
        tabStoreTextView = rootView.findViewById(R.id.login_tab_store);
        pager = rootView.findViewById(R.id.login_pager);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. addView runs when attachToParent is true, and a
        // null parent then throws.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) parent.addView(root);
        // The root must be a CoordinatorLayout, or this cast throws.
        return new FragmentLoginBinding((CoordinatorLayout) root);
    }
}
