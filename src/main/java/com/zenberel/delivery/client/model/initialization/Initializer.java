package com.zenberel.delivery.client.model.initialization;

/**
 * Startup initialization entry point.
 */
public interface Initializer {
    io.reactivex.a_2 initialize();

    /**
     * Reports whether initialization has finished.
     */
    boolean isInitialized();
}
