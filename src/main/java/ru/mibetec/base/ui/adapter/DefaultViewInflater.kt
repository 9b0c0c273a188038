/*
 * Supplies a LayoutInflater built from the parent view's context.
 */
package ru.mibetec.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object DefaultViewInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
