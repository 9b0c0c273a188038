package ru.mibetec.base.ui.trivial

import moxy.MvpView

/**
 * Вью без команд: у тривиальных флоу презентер только открывает первый экран.
 */
interface EmptyView : MvpView
