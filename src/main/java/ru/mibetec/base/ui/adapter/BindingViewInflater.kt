/*
 * Adapts a three-argument binding inflate function to a two-argument one, always passing false so
 * the inflated view is not attached to the parent.
 */
package ru.mibetec.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class BindingViewInflater(private val binding: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding) :
    (LayoutInflater, ViewGroup) -> ViewBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        binding.invoke(inflater, parent, false)
}
