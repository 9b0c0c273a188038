/*
 * Checks that replacing a flow fragment's arguments bundle keeps its unique id: the id read before
 * is still found under the UNIQUE_FRAGMENT_ID key afterwards, next to the new bundle's own screen
 * entry.
 */
package ru.mibetec.base.ui.base

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.ui.trivial.TrivialFlowFragment

/** A flow keeps its id, and with it its navigation, when its arguments are replaced. */
@RunWith(RobolectricTestRunner::class)
class FlowFragmentIdTest {
    @Test
    fun replacedArgumentsKeepTheFlowId() {
        val fragment = TrivialFlowFragment()
        val id = fragment.uniqueId
        fragment.arguments = Bundle().apply { putString("screen", "next") }
        assertEquals(id, fragment.requireArguments().getString("UNIQUE_FRAGMENT_ID"))
        assertEquals("next", fragment.requireArguments().getString("screen"))
    }
}
