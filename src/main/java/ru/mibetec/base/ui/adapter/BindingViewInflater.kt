package ru.mibetec.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import q2.a_2

class BindingViewInflater(private val binding: (LayoutInflater, ViewGroup, Boolean) -> a_2) :
    (LayoutInflater, ViewGroup) -> a_2 {

    /**
     * The binding's Boolean argument is false on every call.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): a_2 =
        binding.invoke(inflater, parent, false)
}
