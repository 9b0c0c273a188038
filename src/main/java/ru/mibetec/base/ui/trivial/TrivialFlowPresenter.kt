/*
 * Presenter with an empty view that makes initialScreen the root of the inner router on its first
 * view attach.
 */
package ru.mibetec.base.ui.trivial

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

class TrivialFlowPresenter(
  innerRouter: Router,
  private val initialScreen: Screen,
) : BaseMoxyFlowPresenter<EmptyView>(innerRouter) {

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    innerRouter.newRootScreen(initialScreen)
  }
}
