/*
 * Lets a fragment create a ViewBinding property delegate from an inflate function.
 */
package ru.mibetec.base.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Has the same shape as the generated inflate(inflater, parent, attachToParent) methods of
 * bindings.
 */
typealias Inflate<T> = (LayoutInflater, ViewGroup?, Boolean) -> T

/**
 * Делегат для доступа к ViewBinding из фрагмента.
 */
inline fun <reified VB : ViewBinding> Fragment.viewBinding(
    noinline inflate: Inflate<VB>
) = ViewBindingPropertyDelegate(this, inflate)
