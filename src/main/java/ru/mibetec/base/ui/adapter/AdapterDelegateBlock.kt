/*
 * Wraps a handler lambda as a function class and forwards each call unchanged.
 */
package ru.mibetec.base.ui.adapter

import o6.a_2

class AdapterDelegateBlock(private val block: (a_2) -> Unit) :
    (a_2) -> Unit {

    override fun invoke(vh: a_2) {
        block.invoke(vh)
    }
}
