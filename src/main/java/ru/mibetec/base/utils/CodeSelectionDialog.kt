/*
 * Bottom panel that lists selectable rows, each with a title, an optional icon and an optional
 * highlight colour. Tapping a row passes that row's position in the items list to the callback,
 * then hides the panel.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import databinding.ItemCodeBinding
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog

class CodeSelectionDialog(
    context: Context,
    private val items: List<Item>,
    private val onItemCodeSelected: (Int) -> Unit
) : BottomPanelDialog(context) {

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 8.dpToPx(), 0, 24.dpToPx())

            // Rows are attached in list order, so the index handed to the callback equals the
            // item's position in items.
            items.forEachIndexed { idx, item ->
                ItemCodeBinding.inflate(LayoutInflater.from(context), this, true).apply {
                    text.text = item.title
                    // Only highlighted items get a colour set; the others keep the row layout's
                    // default text colour.
                    if (item.highlighted) text.setTextColor(ContextCompat.getColor(context, R.color.highlight_color))
                    if (item.iconRes != null) {
                        image.show()
                        image.setImageResource(item.iconRes)
                    } else {
                        image.hide()
                    }
                    root.setOnClickListener { onItemClick(idx, it) }
                }
            }
        }

    private fun onItemClick(index: Int, view: View) {
        onItemCodeSelected.invoke(index)
        hidePanel(true)
    }

    data class Item(val title: String, @DrawableRes val iconRes: Int?, val highlighted: Boolean)
}
