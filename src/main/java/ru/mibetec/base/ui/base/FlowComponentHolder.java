package ru.mibetec.base.ui.base;

import t4.d_2;

public interface FlowComponentHolder {
    /**
     * Gives the component that this flow's screens are built from.
     */
    d_2 getComponent();
}
