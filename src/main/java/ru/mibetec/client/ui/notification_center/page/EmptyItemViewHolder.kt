package ru.mibetec.client.ui.notification_center.page

import androidx.recyclerview.widget.RecyclerView
import notification.binding.ProgressOverlayBinding

/**
 * Элемент списка вкладки центра уведомлений.
 */
class EmptyItemViewHolder(
    binding: ProgressOverlayBinding
) : RecyclerView.ViewHolder(binding.root)
