/*
 * Declares an enabled flag, a source string and fetching experiments for a user.
 */
package ru.mibetec.client.model.experiments;

import io.reactivex.Completable;

public interface ExperimentsRepository {

    boolean isEnabled();

    String getSource();

    Completable fetchExperiments(Long userId);
}
