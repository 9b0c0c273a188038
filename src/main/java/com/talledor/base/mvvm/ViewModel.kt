package com.talledor.base.mvvm

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Обобщение понятия о ViewModel.
 *
 * Жизненный цикл экземпляра перекликается с аналогичным жизненным циклом из Android - ViewModel создается
 * и уничтожается единожды, но может много раз привязываться или отвязываться от UI. При первом создании
 * ViewModel выполняется [onFirstAttach], при всех привязываниях [onAttach] после операций связанных
 * с корутинами и последующей генерации стейта, который делается за него [createInitialState].
 *
 * Своим внешним миру интерфейсом ViewModel для не привязанных элементов всегда предоставляет последний
 * сгенерированный стейт, а привязанным элементам - флоу эффектов, которые гарантированно будут доставлены.
 *
 * Существует специально для слабой привязки к UI, поэтому методы вроде [onAttach] и [onDetach] могут
 * вызываться много раз, как это возможно в фрагментах.
 */
abstract class ViewModel<S, E : Any> : CoroutineScope {

    abstract fun createInitialState(): S

    private val effects = MutableSharedFlow<E>()

    /**
     * Lazy so that createInitialState, which subclasses implement, is not called during the base
     * constructor before subclass fields are initialised; it runs on the first read of state or
     * statesFlow.
     */
    private val states by lazy { MutableStateFlow(createInitialState()) }

    /**
     * Стейт - всегда проекция текущего состояния класса. Нельзя вставить произвольный стейт, но это,
     * в свою очередь, можно читать. Тип данных идет самым простейшим, [Any]? - а привести его уже в
     * фичах, в которых ViewModel используется.
     */
    protected val state: S
        get() = states.value

    /**
     * Публикует новый стейт.
     */
    protected fun publishState(state: S) {
        // Emission goes through the scope, so after destroy cancels it the state is no longer
        // published.
        launch(coroutineContext) {
            states.emit(state)
        }
    }

    /**
     * Main.immediate runs launched code right away when already on the main thread; SupervisorJob
     * keeps one failed child from cancelling its siblings.
     */
    override val coroutineContext = Dispatchers.Main.immediate + SupervisorJob()

    private var job: Job? = null
    private var attachedContext: CoroutineContext? = null

    private var started = false
    private var attached = false

    /**
     * Эффекты - гарантированно доставляемые только еще не ушедших получателей события, на которые
     * не подписались - они пропадают. Тип данных идет самым простейшим, [Any] - а привести его уже в
     * фичах, в которых ViewModel используется.
     */
    protected fun publishEffect(effect: E) {
        // MutableSharedFlow with no replay or buffer suspends emit until every current collector
        // takes the effect; with no collector the effect is dropped.
        launch(coroutineContext) {
            effects.emit(effect)
        }
    }

    /**
     * Вызывается единожды при первом [attach].
     */
    protected open fun onFirstAttach() {

    }

    /**
     * Вызывается каждый раз при [attach].
     */
    protected open fun onAttach() {

    }

    /**
     * Вызывается каждый раз при [detach].
     */
    protected open fun onDetach() {

    }

    /**
     * Вызывается единожды при [destroy].
     */
    protected open fun onDestroy() {

    }

    /**
     * Обязательно к использованию для создание корутин, которые завязаны на [detach].
     */
    protected fun launchOnDetach(block: suspend () -> Unit) {
        // Throws IllegalStateException when called outside attach..detach, including after detach
        // has cleared the context.
        val context = checkNotNull(attachedContext) { "Scope is not currently attached" }

        launch(context) {
            block()
        }
    }

    /**
     * Обязательно к использованию для создание корутин, которые завязаны на [destroy].
     */
    protected fun launchOnDestroy(block: suspend () -> Unit) {
        launch(coroutineContext) {
            block()
        }
    }

    /**
     * Привязывание к UI. Может происходить много раз.
     */
    fun attach() {
        attached = true

        // При каждом attach нужно создавать новый жоб под него.
        // Таким образом, разные корутины начинают жить в разных скоупах
        val job = SupervisorJob().also { job = it }
        // The new per-attach job is not a child of the scope's job, so destroy does not cancel
        // coroutines started through launchOnDetach; only detach does.
        attachedContext = coroutineContext + job

        // onFirstAttach runs after attachedContext is set, so it may call launchOnDetach.
        if (!started) {
            started = true
            onFirstAttach()
        }

        onAttach()
    }

    /**
     * Отвязывание от UI. Может использоваться сколько угодно раз, в перерывах между [attach].
     */
    fun detach() {
        attached = false

        // Ни одна корутина или children не могут продолжить жить после onDetach,
        // они должны быть завязаны исключительно на onDestroy
        job?.cancel()
        // Clearing the job makes a repeated detach a no-op cancel rather than cancelling a job
        // twice.
        job = null

        attachedContext = null

        onDetach()
    }

    /**
     * Уничтожение ViewModel: вызывает [onDestroy] и отменяет все корутины.
     */
    fun destroy() {
        // onDestroy runs before cancel, so it can still launch or publish on the scope.
        onDestroy()
        cancel()
    }

    /**
     * Для внешнего использования, когда мы хотим дождаться разные события из кучи эффектов.
     */
    val effectsFlow: SharedFlow<E>
        get() = effects.asSharedFlow()

    /**
     * Для внешнего использования, когда мы хотим дождаться, например, определенного статуса.
     */
    val statesFlow: StateFlow<S>
        get() = states.asStateFlow()

    /**
     * Последний опубликованный стейт.
     */
    fun currentState(): S = states.value
}
