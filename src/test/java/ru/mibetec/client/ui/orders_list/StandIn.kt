/*
 * Holds one Backend for the rule's lifetime; used as a ClassRule, it serves all of a class's
 * tests.
 */
package ru.mibetec.client.ui.orders_list

import backend.Backend
import org.junit.rules.ExternalResource

/**
 * Test support: a test class's backend stand-in, started before the App starts (so its APIs are built
 * on the stand-in) after [prepare] sets it up, and stopped after the class's tests.
 */
class StandIn(private val prepare: Backend.() -> Unit = {}) : ExternalResource() {
    // Reading this before `before` runs throws UninitializedPropertyAccessException.
    lateinit var backend: Backend

    // `prepare` runs after start, on the running backend.
    override fun before() { backend = Backend().start().apply(prepare) }

    override fun after() = backend.stop()
}
