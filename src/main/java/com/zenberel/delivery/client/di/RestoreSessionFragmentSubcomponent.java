/*
 * Dagger Android subcomponent that injects a RestoreSessionFragment: its nested factory takes the
 * fragment instance and returns this subcomponent, whose inject then fills that fragment.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.restore_session.RestoreSessionFragment;

/** @see dagger.android.AndroidInjector */
public interface RestoreSessionFragmentSubcomponent extends dagger.android.AndroidInjector<RestoreSessionFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<RestoreSessionFragment> {
        @Override
        RestoreSessionFragmentSubcomponent create(RestoreSessionFragment instance);
    }
}
