/*
 * Uses a counter subclass whose state is an Int and whose effects are Strings. Effects are
 * collected in a coroutine launched on the model itself, which works because the model is a
 * CoroutineScope. The second test attaches and detaches once, then destroys the model and
 * publishes again.
 */
package com.talledor.base.mvvm

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** States go to every reader; effects only to the collectors present; detach and destroy end their coroutines. */
@RunWith(RobolectricTestRunner::class)
class ViewModelTest {

    private class Counter : ViewModel<Int, String>() {
        var detachedWorkEnded = false
        override fun createInitialState() = 0
        override fun onFirstAttach() {
            // The finally block runs only when the coroutine ends, so the flag shows that detach
            // cancelled it.
            launchOnDetach { try { awaitCancellation() } finally { detachedWorkEnded = true } }
        }
        fun inc() = publishState(state + 1)
        fun say(text: String) = publishEffect(text)
    }

    @Test
    fun statesAndEffectsAreDelivered() {
        val vm = Counter()
        // Nothing collects yet, so this effect is dropped and never reaches the list.
        vm.say("before anyone listens")
        val heard = mutableListOf<String>()
        vm.launch { vm.effectsFlow.collect { heard += it } }

        vm.inc()
        vm.say("hello")

        assertEquals(1, vm.currentState())
        assertEquals(1, vm.statesFlow.value)
        assertEquals(listOf("hello"), heard)
    }

    @Test
    fun detachCancelsItsWorkAndDestroyStopsPublishing() {
        val vm = Counter()
        vm.attach()
        vm.detach()
        assertTrue(vm.detachedWorkEnded)

        vm.destroy()
        vm.inc()
        assertEquals(0, vm.currentState())
    }
}
