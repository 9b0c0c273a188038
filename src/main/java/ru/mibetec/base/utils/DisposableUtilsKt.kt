package ru.mibetec.base.utils

import io.reactivex.disposables.b_2

/**
 * Intentionally does nothing; calling it does not dispose the receiver.
 */
fun b_2.disposeOf() {
    // Do nothing
}
