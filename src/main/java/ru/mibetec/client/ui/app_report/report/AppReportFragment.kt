/*
 * Shows an app-report screen where the user picks a topic, types a description, optionally
 * attaches a gallery image and submits. The fragment is a passive view: each click and text edit
 * is forwarded to AppReportPresenter, and the presenter drives the screen back through the
 * AppReportView setters for texts, errors, visibility and progress. A picked image travels as a
 * Base64 string: the result contract encodes it, handleImagePicked passes it to the presenter, and
 * setScreenshotPreview decodes it again to draw a round thumbnail.
 */
package ru.mibetec.client.ui.app_report.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.ViewCompat
import image.CircleTransformation
import moxy.ktx.MoxyKtxDelegate
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.CodeSelectionDialog
import ru.mibetec.base.utils.DisplayUtils
import ru.mibetec.base.utils.attachScrollShadows
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.app_report.databinding.FragmentAppReportBinding

class AppReportFragment : BaseMoxyFragment<AppReportPresenter>(),
	AppReportView {

	/**
	 * Moxy stores the presenter under this tag, the class name plus ".presenter". The factory
	 * casts whatever presenterProvider returns, so a provider of another type fails with
	 * ClassCastException on first use.
	 */
	private val presenterDelegate = MoxyKtxDelegate(
		mvpDelegate,
		AppReportPresenter::class.java.name + ".presenter"
	) { presenterProvider.get() as AppReportPresenter }
	override val presenter: AppReportPresenter by presenterDelegate

	/**
	 * Registered as a field initializer because an activity-result launcher must be registered
	 * before the fragment is created. openScreenshotChooser only launches it.
	 */
	private val imagePickLauncher = registerForActivityResult(
		object : ActivityResultContract<Unit, String?>() {
			override fun createIntent(context: Context, input: Unit): Intent =
				Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

			// Returns the picked image as a Base64 string, or null when nothing was picked
			override fun parseResult(resultCode: Int, intent: Intent?): String? {
				// A cancelled pick or an intent without a data URI gives a null URI, which ends in
				// a null result.
				val resultUri = if (resultCode == Activity.RESULT_OK) intent?.data else null
				resultUri?.let { imageUri ->
					requireContext().contentResolver.openInputStream(imageUri)?.use {
						// The whole image is read into memory before encoding. Returning from
						// inside use still closes the stream. A null stream skips this and falls
						// through to null.
						return Base64.encodeToString(it.readBytes(), Base64.DEFAULT)
					}
				}
				return null
			}
		}
	) { handleImagePicked(it) }
	private val bindingDelegate = viewBinding(FragmentAppReportBinding::inflate)
	private val binding by bindingDelegate

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = binding.root

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(binding) {
			footerLayout.setOnClickListener { onAddTopicClick(it) }
			submitButton.setOnClickListener { onSubmitClick(it) }
			screenshotButtonTextView.setOnClickListener { onScreenshotClick(it) }
			// Tapping inputFrame goes through onHelpClick, which tells the presenter the
			// screenshot was removed.
			inputFrame.setOnClickListener { onHelpClick(it) }
			backButton.setOnClickListener { onBackClick(it) }

			commentView.addTextChangedListener(object : TextWatcher {
				override fun afterTextChanged(p0: Editable?) {
					// Every edit sends the full current text, not a diff, so the presenter always
					// holds the latest description.
					presenter.onDescriptionChanged(p0.toString())
				}

				override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
				}

				override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
				}
			})

			// The callbacks raise appBar or overlayFrame to 8 dp of elevation when a shadow should
			// show and drop them back to 0 when it should not.
			scrollView.attachScrollShadows(
				showTopShadow = {
					ViewCompat.setElevation(appBar, DisplayUtils.dpToPx(this@AppReportFragment, 8).toFloat())
				},
				hideTopShadow = {
					ViewCompat.setElevation(appBar, 0f)
				},
				showBottomShadow = {
					overlayFrame.elevation = DisplayUtils.dpToPx(this@AppReportFragment, 8).toFloat()
				},
				hideBottomShadow = {
					overlayFrame.elevation = 0f
				}
			)
		}
	}

	override fun setTopicText(text: String) {
		binding.cancelText.text = text
	}

	override fun setTitleText(text: String) {
		binding.messageText.text = text
	}

	override fun showTopicSelection(topics: List<*>) {
		// Each topic must be a String, or the cast throws ClassCastException.
		val items = topics.map { CodeSelectionDialog.Item(it as String, null, false) }
		CodeSelectionDialog(requireContext(), items) { presenter.onTopicSelected(it) }.show()
	}

	override fun showScreenshotPreview() {
		binding.screenshotContainer.show()
	}

	override fun hideScreenshotPreview() {
		binding.screenshotContainer.hide()
	}

	override fun setScreenshotPreview(base64Image: String) {
		// Decodes with the same DEFAULT flag used when encoding in parseResult. The string must
		// hold a decodable image, because a null bitmap reaches the !! below.
		val decodedString = Base64.decode(base64Image, Base64.DEFAULT)
		val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

		val processedImage =
			CircleTransformation(radius = DisplayUtils.dpToPx(requireContext(), 32).toFloat())
				.transform(decodedByte!!)

		binding.emptyIcon.setImageBitmap(processedImage)
	}

	override fun setScreenshotTitle(text: String) {
		binding.emptyText.text = text
	}

	override fun setScreenshotButtonText(text: String) {
		binding.screenshotButtonTextView.text = text
	}

	override fun showScreenshotButton() {
		binding.screenshotButtonTextView.show()
	}

	override fun hideScreenshotButton() {
		binding.screenshotButtonTextView.hide()
	}

	override fun setSubmitButtonText(text: String) {
		binding.submitButton.text = text
	}

	override fun setCommentHint(text: String) {
		binding.commentView.hint = text
	}

	override fun hideCommentError() {
		binding.commentError.hide()
	}

	override fun showCommentError(text: String) {
		// The error view is made visible before its text is set. showTopicError works the same
		// way.
		binding.commentError.show()
		binding.commentError.text = text
	}

	override fun hideTopicError() {
		binding.topicError.hide()
	}

	override fun showTopicError(text: String) {
		binding.topicError.show()
		binding.topicError.text = text
	}

	override fun setSubmitButtonVisible(visible: Boolean) {
		binding.submitButton.setVisible(visible)
	}

	override fun setSubmitProgressVisible(visible: Boolean) {
		binding.submitProgress.setVisible(visible)
	}

	override fun openScreenshotChooser() {
		imagePickLauncher.launch(Unit)
	}

	override fun showError(text: String) {
		SnackbarPlus.makeOnView(binding.root, SnackbarPlus.Style.ERROR, text).show()
	}

	private fun handleImagePicked(result: String?) {
		// A cancelled or failed pick yields null and is dropped here, so the presenter only
		// receives real image data.
		result ?: return
		presenter.onScreenshotTaken(result)
	}

	private fun onAddTopicClick(view: View) {
		presenter.topicClick()
	}

	private fun onSubmitClick(view: View) {
		presenter.submitClick()
	}

	private fun onScreenshotClick(view: View) {
		presenter.onScreenshotClick()
	}

	private fun onHelpClick(view: View) {
		presenter.onScreenshotRemoved()
	}

	private fun onBackClick(view: View) {
		presenter.onCloseClick()
	}

	companion object Factory {

		/**
		 * Takes no arguments, so the new fragment gets no arguments bundle. All its state comes
		 * from the presenter.
		 */
		fun create(): AppReportFragment {
			return AppReportFragment()
		}
	}
}
