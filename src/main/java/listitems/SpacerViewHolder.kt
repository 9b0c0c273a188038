package listitems

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ProgressOverlayBinding

/** The loading row above a list. */
class SpacerViewHolder(binding: ProgressOverlayBinding) : RecyclerView.ViewHolder(binding.root)
