/*
 * Six attach and detach hooks, each a no-op by default, so implementers override only those they
 * use.
 */
package mvp

/** A presenter that a view attaches to and detaches from. */
interface PhoneNumberBaseView<V> {
    fun attach(view: V) {}
    fun detach() {}
    fun attachView(view: V) {}
    fun detachView() {}
    fun takeView(view: V) {}
    fun dropView() {}
}
