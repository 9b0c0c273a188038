/*
 * Builds a vertical list of choice rows from Items, with an optional title above them. The row at
 * selectedIndex shows a selection mark. The layout handles every row click itself: it turns the
 * row into its position in the item container and passes that index to the current listener.
 */
package ru.mibetec.base.ui.bottom_panel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.getColorCompat
import ru.mibetec.base.utils.setPaddings
import ru.mibetec.base.utils.setTextAppearanceCompat
import ru.mibetec.base.utils.setVisible
import com.zenberel.delivery.client.R

class SingleChoiceLayout constructor(
    context: Context, title: String = "", attrs: AttributeSet? = null,
    defStyle: Int = 0,
    private var items: List<Item> = ArrayList(),
    private var selectedIndex: Int? = null,
    onItemSelected: (Int) -> Unit = {}
) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

    // An image resource of zero hides the row image. Text color defaults to defaultTextColor.
    class Item(
        @DrawableRes val imageResource: Int = 0,
        @DrawableRes val backgroundResource: Int = 0,
        val text: String,
        @ColorRes val textColor: Int = R.color.defaultTextColor
    )

    // Starts as the constructor callback. setOnItemSelectedListener replaces it, which is how the
    // dialog attaches its handler.
    private var onItemSelectedListener: (Int) -> Unit = onItemSelected
    private val itemLayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    // Holds only item rows, apart from the title, so a row's child index equals its item index.
    // For example, the third row gives 2, not 3.
    private val itemContainer: LinearLayout

    init {
        itemContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        orientation = LinearLayout.VERTICAL
        // A blank or empty title adds no title view at all.
        if (title.isNotBlank()) {
            val titleTextView = TextView(context)
            titleTextView.setPaddings(dpToPx(16), dpToPx(24), dpToPx(16), dpToPx(24))
            titleTextView.setTextAppearanceCompat(R.style.textAppearance)
            titleTextView.gravity = Gravity.CENTER
            titleTextView.text = title
            addView(titleTextView)
        }

        addView(itemContainer, itemLayoutParams)
        populateItems()
    }

    fun setOnItemSelectedListener(onItemSelected: (Int) -> Unit) {
        onItemSelectedListener = onItemSelected
    }

    private fun populateItems() {
        // Clearing the rows first keeps a second run from adding duplicate rows.
        itemContainer.removeAllViews()
        items.forEachIndexed { index, item ->
            val itemView = View.inflate(context, R.layout.singleChoiceItem, null)
            itemView.setOnClickListener(this)
            itemView.requireViewById<TextView>(R.id.itemText).text = item.text

            itemView.requireViewById<TextView>(R.id.itemText).setTextColor(
                context.getColorCompat(item.textColor)
            )
            // A null selectedIndex matches no index, so every mark stays hidden.
            itemView.requireViewById<View>(R.id.itemSelectedMark).setVisible(selectedIndex == index)
            itemView.requireViewById<ImageView>(R.id.itemImage).apply {
                setImageResource(item.imageResource)
                setVisible(item.imageResource != 0)
                setBackgroundResource(item.backgroundResource)
            }
            itemContainer.addView(itemView, itemLayoutParams)
        }
    }

    override fun onClick(v: View) {
        // Rows are added in item order, so this position is the item's index in items.
        onItemSelectedListener(itemContainer.indexOfChild(v))
    }
}
