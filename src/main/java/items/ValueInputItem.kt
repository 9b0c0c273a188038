package items

import res.Layouts
import functions.Function0
import functions.Function1
import recycler.BaseViewItem

/**
 * Same shape as TextInputItem but bound to the value input layout.
 */
class ValueInputItem(
    val title: Function0<String?>,
    val value: Function0<String?>,
    val onValueChanged: Function1<String?, Unit>
) : BaseViewItem() {
    override val layoutResId: Int
        get() = Layouts.valueInputItem
}
