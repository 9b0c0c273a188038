/*
 * Contract for getting, setting, observing and clearing the stored Attribution.
 */
package ru.mibetec.model.attribution;

import io.reactivex.Observable;

import ru.mibetec.model.attribution.local.Attribution;

public interface AttributionRepository {
    Attribution getAttribution();
    void setAttribution(Attribution attribution);
    Observable getAttributionObservable();
    void clear();
}
