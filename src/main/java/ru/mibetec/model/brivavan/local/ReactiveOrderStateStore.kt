package ru.mibetec.model.brivavan.local

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.Executors
import ru.mibetec.model.brivavan.local.OrderStateStore.OrderState

/**
 * Every operation runs on one private single-thread executor, so the unsynchronised states list is
 * only touched from that thread.
 */
class ReactiveOrderStateStore: OrderStateStore {

    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    // через этот список имитируем стек
    // при добавлении элемента - кладем его в конец списка, не пытаемся извлекать новый элемент из начала -
    // при восстановлении данных возвращаемся в порядке FILO
    private val states: MutableList<OrderState> = mutableListOf()

    companion object {
        // When the store is full, saving a new state first removes the oldest state that is not
        // tagged.
        private const val MAX_STATE_STORAGE_SIZE = 20
    }

    override fun tagCurrentStateAndKeep(id: String?): Maybe<String> = Maybe.create<String> { emitter ->

        var emitted = false
        // Only the most recent state is tagged. A passed id replaces that state's own id.
        states.let { it.lastOrNull() }?.let {
            id?.let { value -> it.id = value }
            it.tagged = true
            emitter.onSuccess(it.id!!)
            emitted = true
        }

        if (!emitted) {
            emitter.onComplete()
        }

        emitted = false
        // вернем существующее состояние с тем же id, но только что отмеченное флагом
        states.let { it.lastOrNull() }?.let {
            it.id?.let { value ->
                emitter.onSuccess(value)
                emitted = true
            }
        }
        if (!emitted) {
            emitter.onComplete()
        }
    }.subscribeOn(scheduler)

    override fun saveState(state: OrderState): Single<String> = Single.fromCallable {
        appendState(state)
    }.subscribeOn(scheduler)

    override fun restoreState(id: String?): Maybe<OrderState> = Maybe.create<OrderState> { emitter ->
        restoreAndTrim(id, emitter)
    }.subscribeOn(scheduler)

    // восстановливаем данные с учетом запроса - если указан id, берем последнее состояние с этим id
    // и удаляем его вместе со всеми более поздними состояниями
    private fun restoreAndTrim(id: String?, emitter: MaybeEmitter<OrderState>) {
        // The search goes from the end, so with duplicate ids the latest match wins.
        var position = -1
        id?.let { soughtId ->
            states.listIterator(this.states.size).let { i ->
                while (i.hasPrevious()) {
                    val orderState = i.previous()
                    if (orderState.id == soughtId) {
                        // After previous(), nextIndex() is the index of the element just returned.
                        position = i.nextIndex()
                        break
                    }
                }
            }
        }

        // A null or unknown id removes nothing and completes empty.
        if (position >= 0) {
            val state = states[position]
            (position until states.size).forEach { states.removeAt(states.size - 1) }
            emitter.onSuccess(state)
        } else emitter.onComplete()
    }

    // сохраняем состояние в конец списка; при переполнении удаляем первое неотмеченное состояние,
    // если у состояния нет id, генерируем его
    private fun appendState(state: OrderState): String {

        // Tagged states are kept, and only the first untagged one is evicted.
        if (states.size + 1 > MAX_STATE_STORAGE_SIZE) {
            states.indexOfFirst { !it.tagged }.let {
                if (it >= 0) states.removeAt(it)
            }
        }
        // The caller's state object is changed here: it gets a random UUID id if it had none.
        val id = state.id?:UUID.randomUUID().toString().also { state.id = it }
        states.add(state)
        return id
    }
}
