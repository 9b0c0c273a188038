/*
 * Declares how experiments are loaded for a user and how a segment is looked up by experiment
 * code.
 */
package ru.mibetec.client.model.experiments;

import io.reactivex.Completable;

public interface ExperimentsLookup {

    Completable loadExperiments(Long userId);

    Integer getSegmentByCode(String code);

}
