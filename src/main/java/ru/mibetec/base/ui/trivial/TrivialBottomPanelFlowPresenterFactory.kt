/*
 * Builds the bottom-panel presenter by invoking the fragment's screen factory and passing on its
 * dismissal callback.
 */
package ru.mibetec.base.ui.trivial

import di.BaseFactory

class TrivialBottomPanelFlowPresenterFactory : BaseFactory() {
  fun createPresenter(fragment: TrivialBottomPanelFlowFragment) = TrivialBottomPanelFlowPresenter(
    fragment.component.router,
    fragment.initialScreenFactory(),
    fragment.callback,
  )
}
