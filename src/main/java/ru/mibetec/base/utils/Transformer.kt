package ru.mibetec.base.utils

/** Rewrites a substituted template value, e.g. from markdown into styled text. */
fun interface Transformer {
    fun transform(value: String): CharSequence
}
