package com.zenberel.utils

import android.view.View
import android.view.ViewGroup

/** Whether the view is the last child of its parent. */
val View.isLast: Boolean
    get() = (parent as? ViewGroup)?.let { it.indexOfChild(this) == it.childCount - 1 } ?: false
