package ru.mibetec.base.ui.base

import com.github.terrakok.cicerone.Router
import moxy.MvpView

/**
 * Base Presenter with inner [Router] for agnostically handling inner/flow/screen cases
 *
 * As far as you are creating Presenter in Nested FlowFragment, use inner [Router] for local navigation
 */
abstract class BaseMoxyFlowPresenter<V : MvpView>(val innerRouter: Router) :
    BaseMoxyPresenter<V>()
