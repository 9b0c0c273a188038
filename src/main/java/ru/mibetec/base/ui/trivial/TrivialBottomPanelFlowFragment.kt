package ru.mibetec.base.ui.trivial

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Screen
import moxy.ktx.moxyPresenter
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.RetainedInstance
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.databinding.TrivialBottomPanelFlowFragmentBinding
import ru.mibetec.base.utils.isEventInsideView
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.viewBinding

class TrivialBottomPanelFlowFragment : BaseMoxyBottomPanelFlowFragment<TrivialBottomPanelFlowPresenter>(), RetainedInstance<() -> Unit>, TrivialBottomPanelFlowView {
  companion object {
    /**
     * Root screen factories can't go into a Bundle, so they live here keyed by uniqueId;
     * an entry stays until releaseInstance removes it.
     */
    private val screenFactories = hashMapOf<String, () -> Screen>()

    /**
     * @param createRootScreen фабрика первого экрана
     * @param onDismissed колбек, который сработает если панель будет закрыта пользователем
     * @param heightMode [HeightMode] высота нижней панели
     * @param showDragIndicator показать индикатор перемещения
     */
    fun newInstance(
      createRootScreen: () -> Screen,
      onDismissed: () -> Unit,
      heightMode: HeightMode = HeightMode.WRAP,
      showDragIndicator: Boolean = false
    ): TrivialBottomPanelFlowFragment {
      return TrivialBottomPanelFlowFragment().apply {
        // The factory and the dismiss callback are held outside arguments, so after process death
        // they are gone and only the arguments survive.
        screenFactories[uniqueId] = createRootScreen
        callback = onDismissed
        arguments = Bundle().apply {
          putSerializable("heightMode", heightMode)
          putBoolean("showDragIndicator", showDragIndicator)
        }
      }
    }
  }

  enum class HeightMode {
    FILL, // Панель занимает весь доступный экран
    WRAP // Высота панели определяется размером контента
  }

  /**
   * Always consumes back: the panel collapses first, and dismissal happens only once the collapse
   * animation ends.
   */
  override fun onBackPressed(): Boolean {
    presenter.onBackPressed()
    return true
  }

  override val containerId: Int = R.id.container

  override fun releaseInstance() {
    // Drops the static entry so the map doesn't keep the screen factory after the instance is
    // released.
    super.releaseInstance()
    screenFactories.remove(uniqueId)
  }

  override val presenter: TrivialBottomPanelFlowPresenter by moxyPresenter { presenterProvider.get() }

  val initialScreenFactory: () -> Screen by lazy {
    // Unchecked cast; if no factory is registered under this id the null cast throws when the
    // presenter is created.
    screenFactories[uniqueId] as () -> Screen
  }

  private val showDragIndicator by lazy { requireArguments().getBoolean("showDragIndicator") }

  override fun collapse() {
    binding.bottomPanel.moveToCollapsed(true)
  }

  /**
   * Разрешает перемещение нижней панели вниз, если:
   * - Не тапает ни по одной вью
   * - Тапает по вью, которая не является потомком вью фрагмента
   * - Дочерняя вью, которой принадлежит тап не может скролиться вверх либо не является потомком RecyclerView или ScrollView
   * */
  private fun dispatchTouchToFragment(event: MotionEvent): Boolean {
    val containerView: View = binding.fragmentContainer

    // No target under the touch means nothing blocks the drag, so the panel may move.
    val touchedDescendant = findTouchTarget(containerView, event) ?: return false

    // The walk stops at fragmentContainer, so scrollable views outside the fragment never block
    // the panel drag.
    return touchedDescendant.canChildScrollUp(binding.fragmentContainer)
  }

  private fun View.canChildScrollUp(limitView: View): Boolean {
    var currentView: View? = this
    while (currentView != null) {
      // Если достигли уровня фрагмента, отменяем обработку
      if (currentView == limitView) break

      // Проверяем, является ли вьюшка RecyclerView
      if (currentView is RecyclerView) {
        // -1 asks whether the list can still scroll toward its top; if it can, the list gets the
        // gesture instead of the panel.
        return currentView.canScrollVertically(-1)
      }

      if (currentView is ScrollView) {
        return currentView.canScrollVertically(-1)
      }

      // Переходим к родительскому элементу
      currentView = currentView.parent as? View
    }

    // Скрипт не нашел вьюшек, которые могут скроллироваться
    return false
  }

  /**
   * Ищет самую глубокую дочернюю вью по касанию
   * */
  private fun findTouchTarget(container: View, event: MotionEvent): View? {
    var currentView: View? = container
    while (currentView != null) {
      // A touch outside the container yields null, which lets the panel take the drag.
      if (!isEventInsideView(event, currentView)) return null
      if (currentView is ViewGroup) {
        var found: View? = null
        // Picks the first child whose bounds hold the touch, by child index, not by drawing order.
        for (i in 0 until currentView.childCount) {
          val child = currentView.getChildAt(i)
          if (isEventInsideView(event, child)) {
            found = child
            break
          }
        }
        // No child hit means the current group itself is the deepest target.
        currentView = found ?: break
      } else break
    }
    return currentView
  }

  private fun expandPanelDelayed() {
    // The delayed post can fire after onDestroyView, when binding is no longer usable.
    if (view == null) return // Вью может быть уже убитой

    binding.bottomPanel.moveToExpanded(true)
  }

  private fun onCloseClicked(view: View) {
    presenter.onCloseClick()
  }

  override fun onStart() {
    super.onStart()

    // Разворачиваем панель с небольшой задержкой после старта
    Handler(Looper.getMainLooper()).postDelayed({ expandPanelDelayed() }, 100)
  }

  private val binding by viewBinding(TrivialBottomPanelFlowFragmentBinding::inflate)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val root = binding.root

    // Режим высоты панели
    when (requireArguments().get("heightMode") as HeightMode) {
      HeightMode.FILL -> {
        with(binding.bottomPanel) {
          val layoutParams = this.layoutParams as FrameLayout.LayoutParams
          // FILL clears the panel's margins and makes the panel, content and container all
          // MATCH_PARENT; each params object is reassigned so the change takes effect.
          layoutParams.setMargins(0, 0, 0, 0)
          layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
          this.layoutParams = layoutParams
        }
        with(binding.bottomPanelContent) {
          val layoutParams = this.layoutParams as FrameLayout.LayoutParams
          layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
          this.layoutParams = layoutParams
        }
        with(binding.fragmentContainer) {
          val layoutParams = this.layoutParams as LinearLayout.LayoutParams
          layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
          this.layoutParams = layoutParams
        }
      }

      HeightMode.WRAP -> {}
    }
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.closeButton.setOnClickListener(::onCloseClicked)

    // Starts collapsed without animation; onStart later animates the expand.
    binding.bottomPanel.moveToCollapsed(false)
    // Disables the middle position, leaving only expanded and collapsed.
    binding.bottomPanel.middlePositionEnabled = false
    binding.bottomPanel.canChildScrollUpCallback = { _, event ->
      dispatchTouchToFragment(event)
    }
    binding.bottomPanel.onPositionChangeAnimationEndedCallback = { position ->
      if (position == BottomPanel.Position.COLLAPSED) {
        presenter.onPanelDismissed()
      }
    }
    binding.dragIndicator.setVisible(showDragIndicator)
  }
}
