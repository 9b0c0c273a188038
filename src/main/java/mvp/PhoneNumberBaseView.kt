package mvp

/** A presenter that a view attaches to and detaches from. */
interface PhoneNumberBaseView<V> {
    fun attach(view: V) {}
    fun detach() {}
}
