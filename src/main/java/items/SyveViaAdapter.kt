/*
 * Builds each row in code as a horizontal LinearLayout. On bind it refills the row with one
 * ImageView per typed icon, followed by a TextView.
 */
package items

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.SyveViaIcons

/** The lines of a tariff details page, each its icons (plain) followed by its text. */
class SyveViaAdapter : RecyclerView.Adapter<SyveViaAdapter.ViewHolder>() {

    private var items: List<SyveViaItemModel> = emptyList()

    fun setItems(value: List<SyveViaItemModel>) {
        items = value
        // The whole list is redrawn on every change, with no diffing.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    class ViewHolder(private val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        fun bind(item: SyveViaItemModel) {
            // Needed because holders are reused; without it a row would keep the views of items
            // bound before.
            row.removeAllViews()
            // Icons with a null type are skipped, so icons typed [A, null, B] show two images
            // before the text.
            item.icons.forEach { icon ->
                icon.type?.let { type ->
                    row.addView(ImageView(row.context).apply { setImageResource(SyveViaIcons.resourceFor(type, colored = false)) })
                }
            }
            row.addView(TextView(row.context).apply { text = item.title })
        }
    }
}
