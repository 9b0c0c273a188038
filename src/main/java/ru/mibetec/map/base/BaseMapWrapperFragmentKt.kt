/*
 * Lazily finds the child map fragment by id on the first, unsynchronized read, and throws if none
 * matches.
 */
@file:JvmName("BaseMapWrapperFragmentKt")

package ru.mibetec.map.base

import androidx.fragment.app.Fragment
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

fun Fragment.lazyMapWrapper(id: Int) = lazy(LazyThreadSafetyMode.NONE) {
    childFragmentManager.findFragmentById(id) as BaseMapWrapperFragment
}
