/*
 * Shows the volume discount screen inside a list row by placing a fragment into a fixed container
 * id.
 */
package ru.mibetec.client.ui.orders_list.page.list.order

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.FragmentContainerBinding
import app.res.ViewIds
import ru.mibetec.ui.volume_discount.VolumeDiscountFragment

class VolumeDiscountViewHolder(
    private val binding: FragmentContainerBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Posts to the row view's message queue, so the transaction runs after the current bind call
     * returns rather than during RecyclerView's layout pass.
     */
    fun showFragment(fragmentManager: FragmentManager) {
        binding.root.post {
            addVolumeDiscountFragment(
                fragmentManager,
            )
        }
    }


    companion object {

        /**
         * Reuses whatever fragment already sits in the container, so rebinding does not create a
         * new instance each time. commit schedules the transaction asynchronously.
         */
        private fun addVolumeDiscountFragment(fragmentManager: FragmentManager) {
            val existingFragment = fragmentManager.findFragmentById(ViewIds.fragmentContainer)
            fragmentManager
                .beginTransaction()
                .replace(
                    ViewIds.fragmentContainer,
                    existingFragment ?: VolumeDiscountFragment.create(),
                    null
                )
                .commit()
        }
    }
}
