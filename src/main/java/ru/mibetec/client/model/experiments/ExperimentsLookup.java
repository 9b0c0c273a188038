package ru.mibetec.client.model.experiments;

import io.reactivex.a_2;

/**
 * Loads experiments per user and looks up the segment assigned to an experiment code.
 */
public interface ExperimentsLookup {

    a_2 loadExperiments(Long userId);

    Integer getSegmentByCode(String code);

}
