/*
 * Lets an implementer hand out a Cicerone that wraps a Router.
 */
package ru.mibetec.base.ui.base;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;

public interface FlowComponentHolder {
    Cicerone<Router> getComponent();
}
