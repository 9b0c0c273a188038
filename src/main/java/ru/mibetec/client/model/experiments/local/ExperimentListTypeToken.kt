/*
 * Captures the generic type List<Experiment> so Gson can deserialize experiment lists.
 */
package ru.mibetec.client.model.experiments.local

import com.google.gson.reflect.TypeToken
import ru.mibetec.client.model.shared.experiments.Experiment

class ExperimentListTypeToken: TypeToken<List<Experiment>>()
