/*
 * Searches depth first in child order, compares the whole text exactly and returns null when
 * nothing in the tree matches.
 */
package com.zenberel.delivery.client

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The first view under this one (itself included) whose text is [text], for screen tests. */
fun View.findByText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findByText(text) }
    else -> null
}
