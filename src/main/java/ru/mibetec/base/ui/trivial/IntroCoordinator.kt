/*
 * Builds a TrivialFlowPresenter from the fragment's router and its built initial screen.
 */
package ru.mibetec.base.ui.trivial

import di.BaseFactory

class IntroCoordinator : BaseFactory() {
  fun createPresenter(fragment: TrivialFlowFragment) = TrivialFlowPresenter(
    fragment.component.router,
    fragment.initialScreenBuilder.build()
  )
}
