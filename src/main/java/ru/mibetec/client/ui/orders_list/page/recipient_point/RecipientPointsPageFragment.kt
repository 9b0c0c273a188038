/*
 * Shows a paged list of recipient points as a Moxy view: presenter commands become changes to the
 * recycler, swipe refresh, progress bar, empty container and scroll-up button, and user input goes
 * back to the presenter. The presenter is built lazily by moxyPresenter from presenterProvider.
 * onViewCreated sets up the layout manager, adapter, paginator and listeners. Paginator emissions
 * ask for the next page, and loadingFinished clears the paginator's loading flag. Scroll changes
 * report the recycler's height and offset so the presenter can decide when the scroll-up button
 * fades in or out.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenberel.delivery.client.ui.BaseFragment
import javax.inject.Provider
import listitems.ListItem
import moxy.ktx.moxyPresenter
import app.ui.ScrollPaginator
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.fadeIn
import ru.mibetec.base.utils.fadeOut
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.client.ui.orders_list.databinding.FragmentRecipientPointsPageBinding
import ru.mibetec.client.ui.orders_list.page.list.recipient_point.RecipientPointListAdapter

class RecipientPointsPageFragment : BaseFragment(), RecipientPointView {
    /**
     * Assigned from outside and read only when the presenter delegate first builds the presenter,
     * so it must be set before then or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: Provider<RecipientPointsPagePresenter>
    private val presenter: RecipientPointsPagePresenter by moxyPresenter {
        presenterProvider.get()
    }
    /**
     * Nullable because it is only created in onViewCreated, so the safe calls turn loadingFinished
     * into a no-op before that point.
     */
    private var paginator: ScrollPaginator? = null
    private val binding by viewBinding(FragmentRecipientPointsPageBinding::inflate)
    /**
     * The adapter outlives the view and forwards the tapped point id to the presenter.
     */
    private val adapter: RecipientPointListAdapter =
        RecipientPointListAdapter { item ->
            presenter.openRecipientPoint(item)
        }

    override fun showRefreshing() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun showEmpty() {
        binding.emptyContainer.hide()
    }

    override fun hideEmpty() {
        binding.emptyContainer.show()
    }

    override fun loadingFinished() {
        paginator?.setLoading(false)
    }

    override fun showScrolling() {
        binding.recycler.isNestedScrollingEnabled = false
    }

    override fun setEmptyCaptionText(text: String) {
        binding.titleText.text = text
    }

    override fun showLoadingMore() {
        adapter.setFooterVisible(true)
    }

    override fun showProgressBar() {
        binding.progressBar.show()
    }

    override fun appearScrollUpButtonIfNeeded() {
        binding.scrollUpButton.fadeIn(false)
    }

    override fun showLoadingTop() {
        adapter.setHeaderVisible(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SwipeRefreshLayout {
        // The root of the inflated layout is the SwipeRefreshLayout itself, which is why the
        // return type is narrowed to it.
        return binding.root
    }

    override fun hideVolumeDiscount() {
        // The child fragment may be absent, for example after an earlier call already removed it,
        // so the transaction is built only when one is found.
        val fragment = childFragmentManager.findFragmentById(R.id.volumeDiscountLayout)
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commit()
        }
    }

    /**
     * Not part of the view interface: the offset is passed to the presenter unchanged for whoever
     * calls this.
     */
    fun onOffsetChanged(offset: Int) {
        presenter.setScrollOffset(offset)
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus.make(
            requireActivity(),
            SnackbarPlus.Style.ERROR,
            text
        ).show()
    }

    override fun disappearScrollUpButtonIfNeeded() {
        binding.scrollUpButton.fadeOut(false)
    }

    override fun hideProgressBar() {
        binding.progressBar.hide()
    }

    override fun scrollUp() {
        binding.recycler.scrollToPosition(0)
    }

    @Suppress("IgnoredReturnValue")
    override fun setItems(items: List<*>) {
        // Save scroll state
        val safeParcelable = binding.recycler.layoutManager?.onSaveInstanceState()

        // Only ListItem elements reach the adapter, so for [item, null, "x"] just [item] is shown.
        adapter.updateItems(items.filterIsInstance<ListItem>())

        // Restore scroll state
        binding.recycler.layoutManager?.onRestoreInstanceState(safeParcelable)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the adapter is attached on the recycler, because RecyclerView forbids
        // changing stable ids once the adapter has registered observers.
        adapter.setHasStableIds(true)

        binding.recycler.layoutManager = LinearLayoutManager(this.requireContext())
        binding.recycler.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            presenter.refreshRecipientPoints()
        }
        // Depends on the LinearLayoutManager assigned above, since the cast would fail on any
        // other manager.
        paginator = ScrollPaginator(
            binding.recycler,
            binding.recycler.layoutManager as LinearLayoutManager
        )
        // Every emission means the list was scrolled far enough to want more, and the presenter
        // decides whether another page exists.
        paginator?.loadMoreSubject
            ?.subscribe {
                presenter.loadNextPageIfAvailable()
            }
        binding.scrollUpButton.setOnClickListener {
            presenter.onActionClicked()
        }
        // Fires on every scroll step, so the button logic sees each new offset, e.g. height 1200
        // and offset 0 at the top.
        binding.recycler.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
            presenter.updateScrollButtons(
                binding.recycler.height,
                binding.recycler.computeVerticalScrollOffset()
            )
        }
        binding.recycler.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.recycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    // Only the idle state is handled, so dragging and settling leave the presenter
                    // as it is.
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // If item 0 is fully visible the presenter resumes. If the first fully
                            // visible item is 3, or is -1 because no item is fully visible, it
                            // pauses.
                            when ((recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()) {
                                0 -> {
                                    presenter.resume()
                                }
                                else -> {
                                    presenter.pause()
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the old recycler lets go of it here; otherwise it stays
        // an observer and setHasStableIds throws when the view is created again. The binding is
        // already cleared at this point, so the recycler is bound from the view that is going.
        FragmentRecipientPointsPageBinding.bind(requireView()).recycler.adapter = null
        // The superclass runs only after the adapter is detached, so the old view is already
        // released from it when the view is torn down.
        super.onDestroyView()
    }

    override fun hideLoadingMore() {
        adapter.setFooterVisible(false)
    }

    override fun hideScrolling() {
        binding.recycler.isNestedScrollingEnabled = true
    }

    override fun hideRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    companion object {
        /**
         * Returns a plain instance with no arguments, so presenterProvider still has to be
         * assigned before the presenter is used.
         */
        fun create(): RecipientPointsPageFragment {
            return RecipientPointsPageFragment()
        }
    }
}
