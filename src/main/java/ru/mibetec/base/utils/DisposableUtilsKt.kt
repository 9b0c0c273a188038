/*
 * Adds a disposeOf extension to RxJava Disposable; its body does nothing.
 */
package ru.mibetec.base.utils

import io.reactivex.disposables.Disposable

fun Disposable.disposeOf() {
    // Do nothing
}
