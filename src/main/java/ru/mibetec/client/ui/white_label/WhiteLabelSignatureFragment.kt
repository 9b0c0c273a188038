/*
 * Shows a screen for entering a white-label signature and lets a Moxy presenter drive it. User
 * actions such as back, text edits and save go to the presenter, and the presenter calls back
 * through the view setters for text, title, hint, length limit, progress, save state, errors and
 * the helper example. `newInstance` puts the show context and an optional white label into the
 * arguments bundle and stores the result callback in `callback`. Error snackbars can be limited to
 * one at a time through a flag that `showSnackBarError` sets and the snackbar's dismiss handler
 * clears.
 */
package ru.mibetec.client.ui.white_label

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import moxy.ktx.MoxyKtxDelegate
import org.joda.time.Duration
import ru.mibetec.base.ui.base.BackPressHandler
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.base.RetainedInstance
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.fadeIn
import ru.mibetec.base.utils.fadeOut
import ru.mibetec.base.utils.showKeyboard
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.white_label.databinding.FragmentWhiteLabelSignatureBinding

class WhiteLabelSignatureFragment: BaseMoxyFragment<WhiteLabelSignaturePresenter>(), WhiteLabelSignatureView,
    RetainedInstance<(WhiteLabelSignatureResult) -> Unit>, BackPressHandler {

    /**
     * Read from the arguments on first access. It is null when `newInstance` was called without a
     * white label, and `requireArguments` throws if the fragment has no arguments bundle.
     */
    val whiteLabel: String? by lazy {
        requireArguments().getString(ARG_WHITE_LABEL, null)
    }
    /**
     * The cast to a non-null type throws if the bundle holds no show context, so the fragment must
     * be created through `newInstance`.
     */
    val showContext: WhiteLabelSignatureView.ShowContext by lazy {
        requireArguments().getSerializable(ARG_SHOW_CONTEXT) as WhiteLabelSignatureView.ShowContext
    }
    private val binding by viewBinding(FragmentWhiteLabelSignatureBinding::inflate)
    /**
     * True while a deduplicated error snackbar is on screen. Only the `forbidDuplicates` path
     * reads or writes it.
     */
    private var errorSnackbarShown = false

    // region presenter
    override val presenter: WhiteLabelSignaturePresenter by
        MoxyKtxDelegate(mvpDelegate, WhiteLabelSignaturePresenter::class.java.name + ".presenter") {
            presenterProvider.get()
        }
    // endregion

    // region override fragment lifecycle methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { presenter.onBackClicked() }
        binding.whiteLabelEditText.addTextChangedListener(
            TextChangeWatcher {
                presenter.onUserInputChanged(it)
            }
        )
        binding.saveButton.setOnClickListener { presenter.onSaveClicked() }
    }
    // endregion

    // region presenter related
    override fun setText(userInput: String) {
        // The comparison is made before `setPlainText` replaces the content. The caret jumps to
        // the end only when the text actually changes, so echoing the user's own input back does
        // not move the cursor mid-typing.
        val isTheSameText = binding.whiteLabelEditText.text.toString() == userInput
        binding.whiteLabelEditText.setPlainText(userInput)
        if (!isTheSameText) {
            binding.whiteLabelEditText.setSelection(binding.whiteLabelEditText.text.toString().length)
        }
    }

    override fun setHintText(title: String) {
        binding.titleTextView.text = title
    }

    override fun setDescriptionText(hint: String) {
        binding.descriptionTextView.text = hint
    }

    override fun setSubtitle(hint: String) {
        binding.whiteLabelEditText.hint = hint
    }

    override fun setMaxLength(length: Int) {
        // This replaces every existing filter with one length filter. For example, with length 10,
        // typing an eleventh character is rejected.
        binding.whiteLabelEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    override fun setProgressVisible(isLoading: Boolean) {
        binding.progressBar.isVisible = isLoading
    }

    override fun setSaveEnabled(isActive: Boolean) {
        binding.saveButton.isEnabled = isActive
    }

    override fun setErrorText(errorText: String) {
        // An empty string turns off the layout's error state, so the error line is removed rather
        // than left blank.
        binding.textInputLayout.isErrorEnabled = errorText.isNotEmpty()
        binding.textInputLayout.error = errorText
    }

    override fun setHelperText(example: String?) {
        // A null example clears the text and fades out both the text and the image. Any non-null
        // value, even an empty one, fades them both in.
        binding.messageExampleTextView.text = example
        if (example == null) {
            binding.messageExampleTextView.fadeOut()
            binding.messageExampleImageView.fadeOut()
        } else {
            binding.messageExampleTextView.fadeIn()
            binding.messageExampleImageView.fadeIn()
        }
    }

    override fun setFooterText(text: String) {
        binding.saveButton.text = text
    }

    override fun setSmsFeeText(text: String) {
        binding.smsFeeTextView.text = text
    }

    override fun showKeyboard() {
        // The field is focused first so that the keyboard opens for it.
        binding.whiteLabelEditText.requestFocus()
        requireContext().showKeyboard(binding.whiteLabelEditText)
    }

    override fun showSnackBarError(errorText: String, forbidDuplicates: Boolean) {
        if (forbidDuplicates) {
            // Only one error snackbar at a time; the flag is reset when it is dismissed
            if (!errorSnackbarShown) {
                errorSnackbarShown = true
                val snackbar = SnackbarPlus.makeOnViewInLayout(binding.snackbarContainer, SnackbarPlus.Style.ERROR, errorText)
                snackbar.onDismissed = { errorSnackbarShown = false }
                // The snackbar stays for three seconds, and `onDismissed` then allows the next
                // deduplicated error.
                snackbar.duration = Duration(3000L)
                snackbar.show()
            }
        } else {
            // This path skips the flag, so repeated calls each show their own snackbar.
            SnackbarPlus.makeOnViewInLayout(binding.snackbarContainer, SnackbarPlus.Style.ERROR, errorText).show()
        }
    }
    // endregion

    companion object {
        private const val ARG_SHOW_CONTEXT = "showContext"
        private const val ARG_WHITE_LABEL = "whiteLabel"

        @JvmStatic
        fun newInstance(showContext: WhiteLabelSignatureView.ShowContext, whiteLabel: String? = null, callback: (WhiteLabelSignatureResult) -> Unit): WhiteLabelSignatureFragment {
            return WhiteLabelSignatureFragment().also {
               it.arguments = Bundle().apply {
                   putSerializable(ARG_SHOW_CONTEXT, showContext)
                   putString(ARG_WHITE_LABEL, whiteLabel)
               }
                it.callback = callback
            }
        }
    }
}
