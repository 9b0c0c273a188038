/*
 * Shows a bottom-sheet NPS survey that displays what NpsSurveyPresenter pushes through
 * NpsSurveyView and passes user input back to it. show() stores the order id and optional previous
 * score in the arguments, then shows the sheet in the parent's child fragment manager. On view
 * creation it builds a rating row of 0 to 10, wires the send, skip and collapse events to the
 * presenter, and expands the panel after a 300 ms delay. That timer is cleared in onDestroyView.
 */
package ru.mibetec.client.ui.nps_survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import base.BaseBottomSheetFragment
import javax.inject.Provider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import npsbinding.FragmentNpsSurveyBottomSheetBinding
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.viewBinding
import rx.Schedulers

class NpsSurveyFragment : BaseBottomSheetFragment(), NpsSurveyView {
    companion object {
        fun show(parent: Fragment, tag: String, orderId: Long, previousScore: Int?): NpsSurveyFragment {
            val fragment = NpsSurveyFragment()
            val args = Bundle()
            args.putLong("orderId", orderId)
            // The previousScore key is written only when a score exists, so a missing key means
            // there was no previous score.
            previousScore?.let {
                args.putInt("previousScore", it)
            }
            fragment.arguments = args

            fragment.show(parent.childFragmentManager, tag)

            return fragment
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<NpsSurveyPresenter>

    /**
     * moxyPresenter asks the provider for a presenter only when Moxy has none stored for this
     * fragment.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentNpsSurveyBottomSheetBinding::inflate)
    private val disposables = CompositeDisposable()

    private fun onSendClick() {
        // Empty or blank text is sent as null rather than an empty comment.
        val comment = binding.commentInput.text?.toString()?.takeIf { it.isNotBlank() }
        presenter.confirmClick(comment)
    }

    private fun onSkipClick() {
        presenter.closeClick()
    }

    override fun setPreviousScoreCaption(text: CharSequence) {
        binding.previousScoreCaptionView.text = text
    }

    override fun selectRateButton(rate: Int) {
        // The rate is used directly as a button index, so it must be within 0 to 10.
        binding.ratingButtons.selectButton(rate)
    }

    override fun hidePreviousScoreCaption() {
        binding.previousScoreCaptionView.hide()
    }

    override fun setPositiveCaption(positiveCaption: String) {
        binding.positiveCaptionView.text = positiveCaption
    }

    override fun setNegativeCaption(negativeCaption: String) {
        binding.negativeCaptionView.text = negativeCaption
    }

    override fun setCommentHint(hint: String) {
        binding.commentLayout.hint = hint
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        val view = binding.root

        binding.bottomPanel.locked = true

        return view
    }

    override fun setTitle(title: String) {
        binding.titleView.text = title
    }

    override fun exit() {
        dismiss()
    }

    override fun setButtonText(text: String) {
        binding.sendButton.text = text
    }

    override fun getTheme(): Int = NpsSurveyStyles.dialogStyle

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes the pending expand timer, so its callback cannot touch the binding
        // after the view is gone.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()

        // Fullscreen
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every position other than EXPANDED notifies the presenter, not only a full collapse.
        binding.bottomPanel.onPositionChangedCallback = { position, _ ->
            if (position != BottomPanel.Position.EXPANDED) {
                presenter.onViewCollapsed()
            }
        }

        binding.sendButton.setOnClickListener {
            onSendClick()
        }

        binding.skipButton.setOnClickListener {
            onSkipClick()
        }

        // Direction -1 asks whether the scroll view can still scroll up. While it can, the panel
        // is told its child still has content above.
        binding.bottomPanel.canChildScrollUpCallback = { _, _ ->
            binding.scrollView.canScrollVertically(-1)
        }

        // Eleven buttons give scores 0 to 10. This must happen before any selectRateButton call
        // indexes into them.
        binding.ratingButtons.initButtons(11)
        binding.ratingButtons.buttonClickListener = { presenter.setRating(it) }

        // The delayed expansion is delivered on the main thread, because it changes views.
        Single.timer(300, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.main())
            .subscribe {
                binding.bottomPanel.moveToExpanded(true)
            }
            .addTo(disposables)
    }
}
