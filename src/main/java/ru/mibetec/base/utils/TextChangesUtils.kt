/*
 * Wraps an EditText's text changes in an Observable whose subscription runs on the main thread.
 */
package ru.mibetec.base.utils

import android.os.Handler
import android.os.Looper
import android.widget.EditText
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Emits the text of this field on every change.
 */
fun EditText.textChanges(): Observable<CharSequence> {
    return Observable
        .create<CharSequence> { emitter ->
            val watcher = TextChangesObserver(emitter, this)
            // Setting the watcher as the emitter's disposable means that unsubscribing removes the
            // listener.
            emitter.setDisposable(watcher)
            addTextChangedListener(watcher)
        }
        .subscribeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
}
