package ru.mibetec.base.utils

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Делегат для доступа к ViewBinding из фрагмента.
 */
inline fun <reified VB : ViewBinding> Fragment.viewBinding(
    noinline inflate: Inflate<VB>
) = ViewBindingPropertyDelegate(this, inflate)
