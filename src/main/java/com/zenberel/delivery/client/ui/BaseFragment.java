/*
 * Base for legacy fragments hosted by BaseActivity, supplying the title, navigation icon and app
 * bar scroll mode the activity reads when showing it, plus a back hook that returns false so the
 * activity handles back. It caches the host activity and toolbar between onAttach and onDetach,
 * reports its screen name on resume when one is given, and calls onFragmentRemoved only when it is
 * destroyed for good, not for a saved-state recreation.
 */
package com.zenberel.delivery.client.ui;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenberel.delivery.client.App;

import core.CoreFragment;
import ru.mibetec.base.ui.base.BackPressHandler;

@Deprecated
public abstract class BaseFragment extends CoreFragment implements BackPressHandler {
	protected BaseActivity baseActivity;
	protected Toolbar toolbar;
	private FirebaseAnalytics analytics;

	/** The name screen tracking reports; null (the default) leaves the screen untracked. */
	protected String getScreenName() {
		return null;
	}

	/** The activity as the fragment stack it runs in; only for fragments shown in one. */
	protected FragmentStackActivity getRoutingActivity() {
		return (FragmentStackActivity) requireActivity();
	}

	protected Context getAppContext() {
		return App.getInstance();
	}

	public String getTitle() {
		return null;
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Falls back to the static current activity; the toolbar is then read from whichever
		// activity was found.
		if (getActivity() != null) {
			baseActivity = (BaseActivity)getActivity();
		} else {
			baseActivity = BaseActivity.getCurrentActivity();
		}
		this.toolbar = baseActivity.getToolbar();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Order matters: a finishing activity always counts as removal; after that, saved state
		// means recreation, so nothing is reported. Otherwise removal is reported when this
		// fragment or any ancestor is being removed.
		if (requireActivity().isFinishing()) {
			onFragmentRemoved();
			return;
		}
		if (isStateSaved()) {
			return;
		}
		boolean isParentRemoving = false;
		Fragment parent = getParentFragment();
		while (!isParentRemoving && parent != null) {
			isParentRemoving = parent.isRemoving();
			parent = parent.getParentFragment();
		}
		boolean isDeferredRemove = isRemoving();
		if (isDeferredRemove || isParentRemoving) {
			onFragmentRemoved();
		}
	}

	public boolean isAppBarScrollable() {
		return false;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		baseActivity = null;
		toolbar = null;
	}

	public Integer getNavigationIconRes() {
		return null;
	}

	protected void onFragmentRemoved() {
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getScreenName() != null) {
			// Created on the first tracked resume and reused afterwards.
			if (analytics == null) {
				analytics = FirebaseAnalytics.getInstance(getActivity());
			}
			analytics.setCurrentScreen(getActivity(), getScreenName(), null);
		}
	}

	protected FragmentStackActivity getBaseActivity() {
		return (FragmentStackActivity)requireActivity();
	}
}
