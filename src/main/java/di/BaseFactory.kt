/*
 * Lets presentation modules find a screen's coordinator by climbing the fragment tree. Each
 * ancestor's presenter is checked before the ancestor itself, and the search ends at the activity.
 */
package di

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment

/** Base of the presentation modules that build a screen's presenter or view model. */
abstract class BaseFactory {

    /**
     * The screen's coordinator: the nearest parent fragment whose presenter, or which itself, is of
     * the given type; failing that, the hosting activity.
     */
    protected fun <T : Any> getCoordinatorInterface(fragment: Fragment, coordinatorInterfaceClass: KClass<T>): T {
        val type = coordinatorInterfaceClass.java
        var parent = fragment.parentFragment
        while (parent != null) {
            // A Moxy fragment's presenter is read directly, while a bottom-panel flow fragment's
            // comes from createPresenter.
            val presenter = (parent as? BaseMoxyFragment<*>)?.presenter
                ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()
            if (type.isInstance(presenter)) return type.cast(presenter)!!
            if (type.isInstance(parent)) return type.cast(parent)!!
            parent = parent.parentFragment
        }
        // With fragment F inside A inside B, the order is A's presenter, A, B's presenter, B, then
        // the activity. If none matches, it throws IllegalStateException.
        return fragment.activity?.takeIf { type.isInstance(it) }?.let { type.cast(it) }
            ?: throw IllegalStateException(
                "Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${type.simpleName}"
            )
    }
}
