/*
 * Shows a full-screen bottom-sheet dialog for rating an order. Its Compose content is driven by an
 * injected view model, and a sliding bottom panel controls when the dialog closes. The companion
 * helpers build the argument bundle, register an optional dismiss callback under the fragment's
 * generated unique id, and show the dialog. After the view is created, the panel expands. The
 * confirm button or a Dismiss effect collapses it, and any position other than expanded dismisses
 * the dialog, running the callback only while the confirm flag is set.
 */
package ru.mibetec.ui.rateorder.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import base.BaseDialogFragment
import com.talledor.base.ui.compose.theme.DesignTheme
import databinding.RateOrderBottomSheetBinding
import design.DesignScope
import di.ComponentStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.collectLatest
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import rx.Schedulers

class RateOrderBottomSheetFragment : BaseDialogFragment() {

    enum class Mode {
        FROM_ORDER_DETAILS,
        FROM_APP_LAUNCH
    }

    companion object {

        private const val ARG_ORDER_ID = "orderId"
        private const val ARG_MODE = "mode"
        private const val ARG_UNIQUE_FRAGMENT_ID = "UNIQUE_FRAGMENT_ID"

        /**
         * A lambda cannot be stored in a Bundle, so callbacks live in this companion-level map
         * keyed by uniqueId. Because the id is kept in the arguments, a recreated fragment finds
         * its entry again; entries are removed only in onDestroy.
         */
        private val callbacks = hashMapOf<String, () -> Unit>()

        /**
         * Showing the fragment as a child of the parent
         */
        fun show(
            parent: Fragment,
            tag: String,
            orderId: Long,
            mode: Mode,
            onDismiss: (() -> Unit)? = null
        ): RateOrderBottomSheetFragment {
            val fragment = RateOrderBottomSheetFragment()
            // Arguments must be assigned before uniqueId is read below. Otherwise the id would go
            // into a separate bundle that this assignment then replaces, and the callback key
            // would be lost.
            fragment.arguments = Bundle().apply {
                putLong(ARG_ORDER_ID, orderId)
                putString(ARG_MODE, mode.name)
            }

            if (onDismiss != null) {
                callbacks[fragment.uniqueId] = onDismiss
            }

            fragment.show(parent.childFragmentManager, tag)
            return fragment
        }

        /**
         * Showing the fragment in the given fragment manager, unless it reports true from Y0()
         */
        @JvmStatic
        fun showIfStateNotSaved(
            parent: FragmentManager,
            tag: String,
            orderId: Long,
            mode: Mode,
            onDismiss: (() -> Unit)? = null
        ): RateOrderBottomSheetFragment? {
            if (parent.Y0()) return null

            val fragment = RateOrderBottomSheetFragment()
            fragment.arguments = Bundle().apply {
                putLong(ARG_ORDER_ID, orderId)
                putString(ARG_MODE, mode.name)
            }

            if (onDismiss != null) {
                callbacks[fragment.uniqueId] = onDismiss
            }

            // Unlike show, this adds the dialog to the given manager itself rather than to a
            // parent fragment's child manager.
            fragment.show(parent, tag)
            return fragment
        }
    }

    @Inject
    lateinit var viewModelProvider: Provider<RateOrderBottomSheetViewModel>

    val orderId: Long get() = requireArguments().getLong(ARG_ORDER_ID)
    /**
     * Falls back to FROM_ORDER_DETAILS when the argument is absent; a stored name that matches no
     * constant makes valueOf throw.
     */
    val mode: Mode
        get() = Mode.valueOf(requireArguments().getString(ARG_MODE, "FROM_ORDER_DETAILS"))

    /**
     * On first access, reuses the id saved in the arguments, or creates a random UUID and writes
     * it into the arguments (creating a bundle if there is none). This keeps the same id across
     * recreation.
     */
    val uniqueId: String by lazy {
        arguments?.getString(ARG_UNIQUE_FRAGMENT_ID) ?: run {
            val newId = UUID.randomUUID().toString()
            (arguments ?: Bundle()).apply {
                putString(ARG_UNIQUE_FRAGMENT_ID, newId)
            }.also {
                arguments = it
            }
            newId
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Taken from the provider once per fragment instance, on first use.
     */
    private val viewModel by lazy { viewModelProvider.get() }

    private var binding: RateOrderBottomSheetBinding? = null
    /**
     * Throws when used outside the span from onCreateView to onDestroyView, since binding is null
     * there.
     */
    private val requireBinding: RateOrderBottomSheetBinding
        get() = binding!!

    /**
     * Holds the delayed expand subscription started in onViewCreated.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set by the confirm button and cleared by the Dismiss effect; decides whether the dismiss
     * caused by a collapse runs the registered callback.
     */
    private var isRatingConfirmed: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RateOrderBottomSheetBinding.inflate(
            inflater, container, false
        )
        // Runs before the position callback is installed in onViewCreated, so starting collapsed
        // does not dismiss the dialog.
        requireBinding.bottomPanel.collapse(false)

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any settled position other than EXPANDED closes the dialog, whether it came from a drag,
        // the confirm button or a Dismiss effect.
        requireBinding.bottomPanel.setOnPositionChangedCallback { position, _ ->
            if (position != BottomPanel.Position.EXPANDED) {
                if (isRatingConfirmed) {
                    callbacks[uniqueId]?.run { invoke() }
                }
                this.dismiss()
            }
        }

        // Does not dismiss directly; the collapse moves the panel and the position callback above
        // does the rest.
        requireBinding.confirmButton.setOnClickListener {
            isRatingConfirmed = true
            requireBinding.bottomPanel.collapse(
                animate = true
            )
        }

        /**
         * This allows the fragment to delegate scrolling of its contents to the bottom panel.
         */
        requireBinding.bottomPanel.setCanChildScrollUpCallback { _, _ ->
            requireBinding.scroll.canScrollVertically(-1)
        }

        // Ties disposal of the composition to the fragment's view tree lifecycle, so it is torn
        // down with each view rather than with the fragment.
        binding!!.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding!!.composeView.setContent {
            DesignScope.DesignTheme {
                // collectAsState recomposes on every uiState emission, and UI events go straight
                // to the view model through method references.
                RateOrderBottomSheetContent(
                    uiState = viewModel.uiState.collectAsState().value,
                    onRatingItemClicked = viewModel::onRatingChanged,
                    onChangeCommentClicked = viewModel::onCommentChanged,
                    onRatingGroundClicked = viewModel::onRatingGroundToggled,
                    onConfirmClicked = viewModel::onConfirmRatingPressed
                )
            }
        }

        // Collected in the view lifecycle scope, so handleEffect only runs while the binding and
        // view exist.
        viewLifecycleOwner.lifecycleScope.b {
            viewModel.effects.collectLatest {
                handleEffect(it)
            }
        }

        // Expands the panel after a short delay.
        Single.O(300L, TimeUnit.MILLISECONDS)
            .G(Schedulers.main())
            .subscribe { requireBinding.bottomPanel.expand(animate = true) }
            .addTo(disposables)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to match the parent in both dimensions.
        dialog?.window?.run {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onPause() {
        super.onPause()

        viewModel.onPaused()
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResumed()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleanup happens only on real removal or when the activity finishes. After a
        // configuration change, the recreated fragment keeps its id and finds its stored
        // component, view model state and callback.
        if (requireActivity().isFinishing || isRemoving) {
            val oms = ComponentStore
            if (oms.components.containsKey(uniqueId)) {
                viewModel.clearState()
                oms.release(uniqueId)
            }
            callbacks.remove(uniqueId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.d()

        // Clearing the reference makes any later requireBinding use throw instead of holding the
        // destroyed view.
        binding = null
    }

    private fun handleEffect(effect: RateOrderBottomSheetViewModel.Effect) {
        when (effect) {
            is RateOrderBottomSheetViewModel.Effect.ShowSnackbar -> {
                // Success messages are built from the activity; other styles are anchored to this
                // dialog's own view.
                if (effect.style == SnackbarPlus.Style.SUCCESS) {
                    SnackbarPlus
                        .fromActivity(
                            requireActivity(),
                            effect.style,
                            effect.message
                        )
                        .show()
                } else {
                    SnackbarPlus
                        .fromView(
                            requireView(),
                            effect.style,
                            effect.message
                        )
                        .show()
                }
            }
            is RateOrderBottomSheetViewModel.Effect.Dismiss -> {
                // Clearing the flag makes the collapse below dismiss the dialog without running
                // the registered callback, even after confirm was pressed.
                isRatingConfirmed = false

                requireBinding.bottomPanel.collapse(
                    animate = true
                )
            }
        }
    }
}
