/*
 * Network resource that also offers an RxJava Observable to subscribe to.
 */
package ru.mibetec.base.model.base;

import io.reactivex.Observable;

public interface ObservableResource extends NetworkResource {

    Observable observe();

}
