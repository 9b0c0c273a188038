/*
 * Forwards every fragment back-stack change to the static BaseActivity.onBackStackChanged for the
 * activity it was built with, which refreshes the toolbar.
 */
package com.zenberel.delivery.client.ui;

import androidx.fragment.app.FragmentManager;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final BaseActivity baseActivity;

    public BackStackListener(BaseActivity activity) {
        this.baseActivity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        BaseActivity.onBackStackChanged(baseActivity);
    }
}
