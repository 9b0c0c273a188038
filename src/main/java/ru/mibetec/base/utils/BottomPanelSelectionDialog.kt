/*
 * createContentView builds the panel's content in code: a vertical LinearLayout holding the title,
 * then one TextView per item in list order. Each row's click passes its index to onItemSelected
 * before calling hidePanel(true).
 */
package ru.mibetec.base.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog

/**
 * A titled list of choices in a bottom panel; the selected one is marked, and a tap reports the
 * item's position in the list and closes the panel.
 */
class BottomPanelSelectionDialog(
    context: Context,
    private val title: String,
    private val items: List<Item>,
    private val onItemSelected: (Int) -> Unit,
) : BottomPanelDialog(context) {

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is 16 dp at the sides, 8 dp at the top and 24 dp at the bottom, converted to
            // pixels by dpToPx.
            setPadding(16.dpToPx(), 8.dpToPx(), 16.dpToPx(), 24.dpToPx())
            addView(TextView(context).apply { text = title })
            items.forEachIndexed { index, item ->
                addView(TextView(context).apply {
                    // A null or empty description shows the text alone; otherwise the description
                    // goes on a second line, so Card with 1234 reads Card, then 1234 below it.
                    text = if (item.description.isNullOrEmpty()) item.text else "${item.text}\n${item.description}"
                    // The item's tag is stored on the row view, but the callback receives the
                    // index, not the tag.
                    tag = item.tag
                    isSelected = item.selected
                    setPadding(0, 12.dpToPx(), 0, 12.dpToPx())
                    setOnClickListener {
                        onItemSelected(index)
                        hidePanel(true)
                    }
                })
            }
        }

    data class Item(val text: String, val description: String?, val tag: String, val selected: Boolean)
}
