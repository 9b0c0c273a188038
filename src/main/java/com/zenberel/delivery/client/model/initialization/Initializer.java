/*
 * Exposes initialization as an RxJava Completable, plus a check for whether it has completed.
 */
package com.zenberel.delivery.client.model.initialization;

public interface Initializer {
    io.reactivex.Completable initialize();

    boolean isInitialized();
}
