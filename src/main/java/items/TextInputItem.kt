package items

import res.Layouts
import functions.Function0
import functions.Function1
import recycler.BaseViewItem

/**
 * Title and value are read through functions so the row shows current data when bound; edits go to
 * onValueChanged.
 */
class TextInputItem(
    val title: Function0<String?>,
    val value: Function0<String?>,
    val onValueChanged: Function1<String?, Unit>
) : BaseViewItem() {
    override val layoutResId: Int
        get() = Layouts.textInputItem
}
