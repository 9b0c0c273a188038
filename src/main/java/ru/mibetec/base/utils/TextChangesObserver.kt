/*
 * Passes each EditText text change to an Rx emitter and removes itself from the field when
 * disposed. MainThreadDisposable runs onDispose on the main thread.
 */
package ru.mibetec.base.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.ObservableEmitter
import io.reactivex.android.MainThreadDisposable

class TextChangesObserver(
    private val emitter: ObservableEmitter<CharSequence>,
    private val text: EditText
) : MainThreadDisposable(), TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // A dispose call made off the main thread removes the listener later, so this check stops
        // emissions after disposal.
        if (isDisposed) return
        emitter.onNext(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    override fun onDispose() {
        text.removeTextChangedListener(this)
    }
}
