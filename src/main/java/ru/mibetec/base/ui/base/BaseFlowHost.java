package ru.mibetec.base.ui.base;

import androidx.fragment.app.l_2;
import androidx.fragment.app.v_2;

import com.github.terrakok.cicerone.Screen;

public interface BaseFlowHost extends Screen {
    /**
     * Builds the router over the given fragment manager.
     */
    l_2 createRouter(v_2 fragmentManager);

    abstract class Helpers {
        // Delegates to the default implementation of the parent interface.
        public static String getScreenName(BaseFlowHost baseFlowHost) {
            // No override here, so the screen name is whatever the parent's default gives.
            return Screen.a_2.a(baseFlowHost);
        }
    }
}
