/*
 * clear returns nothing, so any failure it reports reaches callers as an exception.
 */
package app.cleanup

/**
 * Wipes what the app keeps on the device for the current country (caches, databases,
 * preferences), before the app restarts into another one.
 */
interface DataCleaner {
    fun clear()
}
