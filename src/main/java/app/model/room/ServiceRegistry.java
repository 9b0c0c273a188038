package app.model.room;

import function.Function0;

/**
 * Looks up services by class and holds listeners that can be cleared all at once.
 */
public interface ServiceRegistry {
    Object getService(Class service);

    void addListener(Function0 listener);

    void clearListeners();
}
