/*
 * Moxy view state for EmptyView whose body is empty, adding nothing beyond MvpViewState.
 */
package ru.mibetec.base.ui.trivial;

import moxy.viewstate.MvpViewState;

public class EmptyViewState extends MvpViewState<EmptyView> implements EmptyView {
}
