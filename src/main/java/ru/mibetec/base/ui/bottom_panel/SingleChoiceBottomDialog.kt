/*
 * Shows a titled single-choice list in the sliding bottom panel. Picking an item first reports its
 * index, then slides the panel down, which dismisses the dialog once it is collapsed.
 */
package ru.mibetec.base.ui.bottom_panel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import ru.mibetec.base.utils.dpToPixels
import ru.mibetec.base.utils.setPaddings

class SingleChoiceBottomDialog(
    context: Context,
    private val title: String,
    private val items: List<SingleChoiceLayout.Item>,
    private val selectedIndex: Int?,
    private val onItemSelected: (Int) -> Unit
) : BottomPanelDialog(context) {

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = getContext()
        val singleChoiceLayout = SingleChoiceLayout(
            context,
            title,
            items = items,
            selectedIndex = selectedIndex,
        )
        singleChoiceLayout.clipToPadding = false
        singleChoiceLayout.setPaddings(bottom = dpToPixels(40))
        // Only back or an outside tap ask for cancellation, so an animated hide after a pick ends
        // in dismiss rather than cancel.
        singleChoiceLayout.setOnItemSelectedListener { index ->
            onItemSelected(index)
            hidePanel(true)
        }
        // NestedScrollView is one of the containers the panel's drag check inspects, so dragging
        // down scrolls the list until it reaches its top.
        val scrollView = androidx.core.widget.NestedScrollView(getContext())
        scrollView.addView(singleChoiceLayout, -1, -2)
        return scrollView
    }
}
