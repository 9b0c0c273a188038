package ru.mibetec.client.model.experiments;

import io.reactivex.a_2;

/**
 * Contract for loading experiment assignments; implementations come from ExperimentsModule.
 */
public interface ExperimentsRepository {

    boolean isEnabled();

    String getSource();

    a_2 fetchExperiments(Long userId);
}
