/*
 * Moxy view contract with two commands: dismiss and collapse.
 */
package ru.mibetec.base.ui.trivial;

import moxy.MvpView;

public interface TrivialBottomPanelFlowView extends MvpView {
    void dismiss();

    void collapse();
}
