/*
 * Shows a list of addresses that the user reorders by dragging a handle, trims with a confirmed
 * delete, and then saves. Each user action goes to RearrangeAddressPresenter, and the presenter
 * pushes the title, button text, items and refreshes back through the RearrangeAddressView
 * methods. During a drag the ItemTouchHelper callback only animates the rows, keeping the first
 * and last positions, and sends them to presenter.moveItem once when the row is released. The
 * fragment has to be built with newInstance, which puts the Parameters into the arguments and
 * stores the completion lambda in callback; the presenter factory reads that lambda along with
 * addresses.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.databinding.FragmentRearrangeAddressBinding
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView.Parameters
import com.zenberel.delivery.client.rearrange_address_ui.list.RearrangeAddressAdapter
import com.zenberel.delivery.client.rearrange_address_ui.list.RearrangeAddressItemView
import io.reactivex.disposables.CompositeDisposable
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.base.RetainedInstance
import ru.mibetec.base.utils.AlertStyle
import ru.mibetec.base.utils.alert
import ru.mibetec.base.utils.viewBinding

class RearrangeAddressFragment :
    BaseMoxyFragment<RearrangeAddressPresenter>(),
    RearrangeAddressView,
    RetainedInstance<(List<Parameters.Address>) -> Unit> {

    override val presenter: RearrangeAddressPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Throws if the arguments hold no Parameters, so the fragment works only when it is created
     * through newInstance.
     */
    val parameters by lazy { requireArguments().getParcelable<Parameters>(ARGS_PARAMETERS)!! }

    private val itemTouchHelper by lazy {
        // Dragging is allowed in all four directions, and the swipe flags are 0.
        val simpleCallback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0
        ) {
            // The first position of the current drag and the latest position it reached. Both stay
            // null until onMove runs, so picking a row up and dropping it without moving reports
            // nothing.
            private var draggedFrom: Int? = null
            private var draggedTo: Int? = null

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // The held row is dimmed, and clearView restores full opacity.
                    viewHolder?.itemView?.alpha = 0.5f
                }
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Positions are read before the move is announced to the adapter
                val fromPosition = viewHolder.bindingAdapterPosition
                val toPosition = target.bindingAdapterPosition
                // This only animates the rows, because the presenter's list does not change until
                // the drop. Moving a row from 0 to 1 and then to 2 keeps draggedFrom at 0 and ends
                // with draggedTo at 2.
                recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
                if (draggedFrom == null) {
                    draggedFrom = fromPosition
                }
                draggedTo = toPosition
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // swiping is disabled
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                viewHolder.itemView.alpha = 1.0f

                // Commits the whole drag as a single move once the row is released, then resets
                // both positions so the next drag records a fresh start.
                draggedFrom?.also { from ->
                    draggedTo?.also { to ->
                        presenter.moveItem(from, to)
                        draggedFrom = null
                        draggedTo = null
                    }
                }
            }
        }
        ItemTouchHelper(simpleCallback)
    }

    val adapter by lazy {
        // A delete tap goes to the presenter, which asks for confirmation, and touching the drag
        // handle starts the ItemTouchHelper drag for that row.
        RearrangeAddressAdapter(
            deleteClick = {
                presenter.requestDelete(it)
            },
            draggerTouch = {
                itemTouchHelper.startDrag(it)
            }
        )
    }

    private val disposables = CompositeDisposable()

    private val binding by viewBinding(FragmentRearrangeAddressBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the held subscriptions but keeps the container usable if the view is
        // created again.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener { presenter.saveOrder() }

        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.adapter = adapter
    }

    override fun setTitle(title: String) {
        binding.messageText.text = title
    }

    /**
     * The danger option deletes the item chosen in requestDelete and the neutral option forgets
     * it. Cancelling the dialog calls neither, so the selection stays until the next requestDelete
     * replaces it.
     */
    override fun showDeleteConfirmation(message: String, okText: String, cancelText: String) {
        requireContext().alert(
            style = AlertStyle.POPUP_DIALOG,
            config = null,
            title = null,
            message = message,
            messageGravity = null,
            positiveOption = AlertMessageOption(
                title = okText,
                style = AlertMessageOption.Style.DANGER,
                onClick = {
                    presenter.confirmDelete()
                },
            ),
            neutralOption = AlertMessageOption(
                title = cancelText,
                style = AlertMessageOption.Style.NEUTRAL,
                onClick = {
                    presenter.clearSelection()
                }
            ),
            isCancellable = true,
            onCancelled = {},
            onDismissed = {},
            capitalizeButton = false,
            showCloseButton = false,
            closeClickListener = null,
        )
    }

    override fun setActionText(text: String) {
        binding.actionButton.text = text
    }

    override fun showItems(items: List<RearrangeAddressItemView>) {
        adapter.items = items
    }

    override fun refreshItems() {
        // Rebinds every row so that the renumbered indexes and the delete visibility appear after
        // a move or a delete.
        adapter.notifyDataSetChanged()
    }

    /**
     * RearrangeAddressPresenterFactory reads this as the starting list for the presenter.
     */
    val addresses: ArrayList<Parameters.Address>
        get() {
            return parameters.originalOrderedAddresses
        }

    companion object {

        private const val ARGS_PARAMETERS = "parameters"

        fun newInstance(
            parameters: Parameters,
            onRearrangeComplete: (List<Parameters.Address>) -> Unit
        ) = RearrangeAddressFragment().apply {
            arguments = Bundle().also {
                it.putParcelable(ARGS_PARAMETERS, parameters)
            }
            // callback comes from RetainedInstance, and the factory hands it to the presenter as
            // the listener that saveOrder calls.
            this.callback = onRearrangeComplete
        }
    }
}
