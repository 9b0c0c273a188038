package ru.mibetec.model.brivavan.local

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * A stack of compose-order snapshots. States are added on top and restored by id.
 */
interface OrderStateStore {

    /**
     * помечает последнее сохраненное состояние заказа и возвращает его id
     * если передан id, он присваивается этому состоянию
     * если сохраненных состояний нет, завершается без значения
     */
    fun tagCurrentStateAndKeep(id: String? = null): Maybe<String>

    /**
     * помещает переданное состояние на верх стека и возвращает его id
     */
    fun saveState(state: OrderState): Single<String>

    /**
     * восстанавливает последнее состояние с переданным id, удаляя его и все более поздние состояния
     * если такое состояние не найдено, завершается без значения
     */
    fun restoreState(id: String?): Maybe<OrderState>
    /**
     * Запись состояния ввода данных. Состояние включает в себя как сами данные (data),
     * так и производные данные (calculation result).
     * */
    class OrderState(
            data: ComposeOrderData,
            calculationResult: ComposeOrderCalculation,
            var id: String? = null,
            var tagged: Boolean = false
    ) {
        // данные копируются при создании состояния
        val data = data.copy()
        // Copies are taken so that later edits to the live form objects do not change stored
        // snapshots.
        val calculationResult = calculationResult.copy()
    }

}
