/*
 * Sends analytics events and push notification statuses to a remote API. sendEvent and sendScreen
 * record DELIVERED or READ statuses in a local DAO, and observeEvents later uploads them one at a
 * time, removing each one that the server accepts. pendingSync holds the sync that is running so
 * that a later call waits for it before starting another. track posts each event without waiting
 * for the result, and a configuration flag can hold back order-form and address events.
 */
package ru.mibetec.model.analytics.systems.mibetec

import app.logging.logInfoLine
import app.model.request.EventRequest
import app.model.request.FormOpeningRequest
import app.model.request.UpdatePushDeliveryStatusRequest
import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.stringPreferenceWithDefaults
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import org.json.JSONObject
import dao.PushStatusDao
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.disposeOf
import ru.mibetec.base.utils.toLowerCaseUs
import ru.mibetec.model.analytics.events.CreateOrderEvent
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.events.FillingAddress
import ru.mibetec.model.analytics.events.FillingAddressEvent
import ru.mibetec.model.analytics.events.OnClickCreateOrder
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.RecentAddressSuggestedEvent
import ru.mibetec.model.analytics.events.SuggestedAddress
import ru.mibetec.model.analytics.events.SuggestedAddressEvent
import ru.mibetec.model.analytics.events.SuggestedClientAddress
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatus
import ru.mibetec.model.analytics.systems.mibetec.remote.MibetecAnalyticsApi
import ru.mibetec.model.attribution.AttributionRepository
import ru.mibetec.model.appconfig.AppConfigRepository
import time.Clock
import app.model.room.ServiceRegistry
import analytics.AbstractAnalyticsSystem

/**
 * Built by MibetecAnalyticsProviderFactory with storage already scoped to a namespace.
 */
internal class MibetecAnalyticsProvider(
    apiBuilder: ApiFactory,
    private val attributionProvider: AttributionRepository,
    database: ServiceRegistry,
    private val clock: Clock,
    storage: KeyValueStorage,
    private val configProvider: AppConfigRepository,
) : AbstractAnalyticsSystem(), MibetecAnalyticsSystem {

  private val api = apiBuilder.createApi(MibetecAnalyticsApi::class.java)
  /**
   * Set while a sync is subscribed and cleared when it succeeds or fails; observeEvents reads it
   * to chain a new sync after the running one.
   */
  var pendingSync: Single<Boolean>? = null
  private val pushStatusDao = database.getService(PushStatusDao::class.java)
  /**
   * The random UUID is created once per provider instance and is the fallback when the key holds
   * no value.
   */
  private val analyticsSessionUUID: String by storage.stringPreferenceWithDefaults(
      key = "analyticsSessionUUID",
      default = UUID.randomUUID().toString()
  )

  override val type = AnalyticsSystemType.MIBETEC

  /**
   * Синхронизация статусов нотификаций с сервером
   */
  private fun syncQueuedPushStatuses(): Single<Boolean> {
    // Получаем список всех статусов, которые еще не отправлены
    val newSingle = Single.fromCallable { pushStatusDao.getAll() }
        // Размножаем список всех статусов на отдельные элементы
        .flatMapObservable { Observable.fromIterable(it) }
        // Отправляем каждый статус на сервер
        .concatMap { pushStatus ->
          api.updatePushDeliveryStatus(UpdatePushDeliveryStatusRequest(pushStatus.id, pushStatus.status.statusName))
              // Проверяем результат отправки
              .flatMap { response ->
                Single.fromCallable {
                  // A status is deleted only on a successful response, so an unsuccessful one
                  // stays queued for the next sync.
                  if (response.isSuccessful()) pushStatusDao.delete(pushStatus)
                  response.isSuccessful()
                }
              }
              // При ошибке API удаляем статус из БД, если среди ошибок нет отсутствия соединения
              .onErrorResumeNext { t: Throwable ->
                Single.fromCallable {
                  // Statuses are dropped on API errors other than a lost connection; on those, and
                  // on non-ApiException errors, they stay queued for a retry.
                  if (t is ApiException && t.apiErrors.none { it.errorType == ApiErrorType.NO_CONNECTION }) {
                    pushStatusDao.delete(pushStatus)
                  }
                  // false ends the all() check early. With statuses A, B and C, if B fails, all()
                  // emits false and disposes the stream, so C is not sent and stays queued. An
                  // empty queue gives true.
                  false
                }
              }
              .toObservable()
        }
        .all { it }
    // pendingSync is set on subscribe and cleared when the sync ends. The shared Single runs the
    // sync once for all subscribers.
    val shared = newSingle
        .doOnEvent { _, _ -> pendingSync = null }
        .cache()
    // The cached single is published in doOnSubscribe, so callers of observeEvents during this
    // sync reuse it.
    return shared
        .doOnSubscribe { pendingSync = shared }
  }



  /**
   * If a sync is pending, a new one starts only after it succeeds, so any statuses queued
   * meanwhile are also sent; an error in the pending sync passes through and no new sync runs.
   */
  override fun observeEvents(): Single<Boolean> = pendingSync?.flatMap { syncQueuedPushStatuses() } ?: syncQueuedPushStatuses()

  /**
   * Only queues the DELIVERED status; it reaches the server on the next observeEvents.
   */
  override fun sendEvent(pushId: String): Completable = Completable.fromCallable { pushStatusDao.insert(PushStatus(pushId, PushStatus.Status.DELIVERED)) }.subscribeOn(Schedulers.io())

  /**
   * Missing attribution gives empty mediaSource and campaign; the response body is discarded.
   */
  override fun sendOrderFormEvent(formContext: FormContext): Completable = api.logFormOpening(
      FormOpeningRequest(
          context = null,
          formType = formContext.name.toLowerCaseUs(),
          mediaSource = attributionProvider.attribution?.mediaSource.orEmpty(),
          campaign = attributionProvider.attribution?.campaign.orEmpty(),
          googleAnalyticsAction = "Opened",
          googleAnalyticsDomain = "OrderForm",
          googleAnalyticsEvent = "action",
          operatingSystem = "Android",
          deviceType = "mobile",
      )
  ).ignoreElement()

  /**
   * Only queues the READ status on the IO scheduler; it is uploaded on the next observeEvents.
   */
  override fun sendScreen(pushId: String): Completable = Completable.fromCallable { pushStatusDao.insert(PushStatus(pushId, PushStatus.Status.READ)) }.subscribeOn(Schedulers.io())

  override fun setUserProperty(property: UserProperty) {}

  override fun track(event: Event) {
    // true marks order-form and address events, which are sent only when isOrderFormEnabled is
    // set.
    val fillingAddressEvent = when (event) {
      is FillingAddressEvent -> true
      is FillingAddress -> true
      is SuggestedAddress -> true
      is SuggestedAddressEvent -> true
      is SuggestedClientAddress -> true
      is RecentAddressSuggestedEvent -> true
      is OnClickCreateOrder -> true
      else -> event is CreateOrderEvent
    }
    // События формы заказа отправляются только при включенном флаге конфигурации
    if (configProvider.clientConfigDao.isOrderFormEnabled || !fillingAddressEvent) {

      // The event parameters are copied into a JSON object and sent as one string with the clock
      // time and the session UUID.
      val parameters = JSONObject()
      event.parameters.forEach { parameters.put(it.key, it.value) }
      api.logEvent(
              EventRequest(
                  event.name,
                  1,
                  parameters.toString(),
                  clock.now().toString(),
                  null,
                  analyticsSessionUUID
              )
          )
          .subscribe(
              {},
              {
                // A failure is only logged, and the event is neither queued nor retried.
                logInfoLine("MibetecAnalytics") { "Failed to send internal analytics event ${event.name}" }
              }).disposeOf()
    }
  }

}
