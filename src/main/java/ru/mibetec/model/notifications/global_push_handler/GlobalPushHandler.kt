package ru.mibetec.model.notifications.global_push_handler

import ru.mibetec.model.notifications.PushNotification
import java.util.concurrent.CopyOnWriteArraySet
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract.Action
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract.PushHandler

/**
 * [GlobalPushHandler] передаёт пуш-уведомления зарегистрированным обработчикам.
 */
class GlobalPushHandler : GlobalPushHandlerContract {
    /**
     * A copy-on-write set lets handlers add or remove themselves during dispatch without breaking
     * iteration, and adding the same handler twice registers it once.
     */
    private val callbacks = CopyOnWriteArraySet<PushHandler>()

    override fun addCallback(callback: PushHandler) {
        callbacks.add(callback)
    }

    override fun removeCallback(callback: PushHandler) {
        callbacks.remove(callback)
    }

    /**
     * Handlers are asked in insertion order, so an earlier registered handler wins when several
     * would act.
     */
    override fun handlePushNotification(pushNotification: PushNotification): Action {
        // как только один из обработчиков вернул действие, отличное от NO_ACTION, прекращаем обработку
        // поэтому лениво проходим по обработчикам до первого удовлетворяющего условию
        return callbacks
            .asSequence()
            .map { it.handle(pushNotification) }
            .firstOrNull { it != Action.NO_ACTION }
            ?: Action.NO_ACTION
    }
}
