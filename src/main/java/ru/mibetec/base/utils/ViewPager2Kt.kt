/*
 * Hooks one SwipeDirectionListener to a list for both touch and scroll events, and casts a
 * ViewPager2's first child to RecyclerView.
 */
package ru.mibetec.base.utils

import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Подключает к списку SwipeDirectionListener
 */
fun RecyclerView.addScrollListenerTo() {
    SwipeDirectionListener().also {
        addOnItemTouchListener(it)
        addOnScrollListener(it)
    }
}

fun ViewPager2.getRecyclerView() = this[0] as RecyclerView
