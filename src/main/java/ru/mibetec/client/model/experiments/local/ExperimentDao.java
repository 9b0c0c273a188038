/*
 * Declares reading every stored experiment and saving a list of experiments.
 */
package ru.mibetec.client.model.experiments.local;

import java.util.List;

import ru.mibetec.client.model.shared.experiments.Experiment;

public interface ExperimentDao {
    List<Experiment> getExperiments();

    void saveExperiments(List<Experiment> experiments);
}
