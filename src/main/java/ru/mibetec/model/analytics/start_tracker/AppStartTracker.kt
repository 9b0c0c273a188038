/*
 * Has one method, start; the interface declares no way to stop or pause.
 */
package ru.mibetec.model.analytics.start_tracker

/** Tracks the app's launches (sessions) once started. */
interface AppStartTracker {
    fun start()
}
