/*
 * Runs a bottom-panel flow: close and back requests just collapse the panel, and onPanelDismissed
 * runs the dismissal callback before dismissing the view.
 */
package ru.mibetec.base.ui.trivial

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

class TrivialBottomPanelFlowPresenter(
  innerRouter: Router,
  private val initialScreen: Screen,
  private val onDismissed: () -> Unit,
) : BaseMoxyFlowPresenter<TrivialBottomPanelFlowView>(innerRouter) {

  fun onCloseClick() {
    viewState.collapse()
  }

  fun onPanelDismissed() {
    onDismissed()
    viewState.dismiss()
  }

  fun onBackPressed() {
    viewState.collapse()
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // This runs on the first attach only, so a recreated view keeps the current stack instead of
    // resetting it.
    innerRouter.newRootScreen(initialScreen)
  }
}
