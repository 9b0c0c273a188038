/*
 * Base holder whose bind does nothing unless a subclass overrides it.
 */
package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds the views of one row and binds a [BaseViewItem] to them. */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(item: BaseViewItem) {}
}
