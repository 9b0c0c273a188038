package listitems

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ProgressFrameBinding

/** The loading row below a list. */
class ProgressViewHolder(binding: ProgressFrameBinding) : RecyclerView.ViewHolder(binding.root)
