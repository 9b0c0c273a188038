package ru.mibetec.model.analytics.identifier

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Сервис для сборки данных о девайсе, отправки на сервер и предоставления клиенту AdjustId девайса.
 */
interface AnalyticsIdentifierService {

    /**
     * Сервис собирает необходимую информацию о девайсе и отправляет на сервер.
     *
     * @param adjustId Аналитический индетификатор для трекинга действий пользователя в приложении
     */
    fun sendEvent(adjustId: String): Completable

    /**
     * Метод предоставляет клиенту AdjustId девайса.
     */
    fun getIdentifier(): Single<String>
}
