package ru.mibetec.base.ui.base;

import androidx.fragment.app.l_2;
import androidx.fragment.app.v_2;

import t4.n_2;

public interface BaseFlowHost extends n_2 {
    /**
     * Builds the router over the given fragment manager.
     */
    l_2 createRouter(v_2 fragmentManager);

    abstract class Helpers {
        // Delegates to the default implementation of the parent interface.
        public static String getScreenName(BaseFlowHost baseFlowHost) {
            // No override here, so the screen name is whatever the parent's default gives.
            return n_2.a_2.a(baseFlowHost);
        }
    }
}
