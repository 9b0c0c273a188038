/*
 * Screen type that can also build a DialogFragment from a FragmentFactory; the nested Helpers
 * class hands callers the screen key as a name for any BaseFlowHost.
 */
package ru.mibetec.base.ui.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.Screen;

public interface BaseFlowHost extends Screen {
    DialogFragment createRouter(FragmentFactory factory);

    abstract class Helpers {
        // Delegates to the default implementation of the parent interface.
        public static String getScreenName(BaseFlowHost baseFlowHost) {
            return baseFlowHost.getScreenKey();
        }
    }
}
