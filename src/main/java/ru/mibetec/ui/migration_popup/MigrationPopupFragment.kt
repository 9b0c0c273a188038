/*
 * Shows a migration popup as a full-screen dialog whose content sits in a sliding bottom panel,
 * and passes every user action to MigrationPopupPresenter. The companion functions store the
 * MigrationPopup in the arguments under the key that MigrationPopupPresenterFactory reads back.
 * The presenter field must be assigned before onCreate, which hands the presenter a navigator. The
 * presenter is attached in onStart and detached in onStop, and it drives the view through the
 * MigrationPopupView overrides at the end.
 */
package ru.mibetec.ui.migration_popup

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import com.squareup.picasso.Transformation
import rx.Schedulers
import dialogs.BaseDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.ImageLoader
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.migration_popup.local.MigrationPopup
import ru.mibetec.ui.migration_popup.databinding.MigrationPopupFragmentBinding

class MigrationPopupFragment: BaseDialogFragment(), MigrationPopupView {
  private val binding by viewBinding(MigrationPopupFragmentBinding::inflate)
  lateinit var presenter: MigrationPopupPresenter
  private val disposables = CompositeDisposable()

  companion object {
    fun showFromActivity(
      parent: AppCompatActivity,
      tag: String,
      migrationPopup: MigrationPopup
    ): MigrationPopupFragment {
      return MigrationPopupFragment().apply {
        arguments = Bundle().apply {
          putParcelable("migrationPopup", migrationPopup)
        }
        show(parent.supportFragmentManager, tag)
      }
    }

    // Differs from showFromActivity only in using the parent's child fragment manager, so the
    // dialog is tied to that fragment.
    fun showFromFragment(
      parent: Fragment,
      tag: String,
      migrationPopup: MigrationPopup
    ): MigrationPopupFragment {
      return MigrationPopupFragment().apply {
        arguments = Bundle().apply {
          putParcelable("migrationPopup", migrationPopup)
        }
        show(parent.childFragmentManager, tag)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The parent fragment is preferred over the activity; if neither implements
    // MigrationPopupNavigator, no listener is set and the presenter skips its navigator calls.
    val migrationListener = when {
      parentFragment is MigrationPopupNavigator -> parentFragment as MigrationPopupNavigator
      requireActivity() is MigrationPopupNavigator -> requireActivity() as MigrationPopupNavigator
      else -> null
    }
    migrationListener?.let {
      presenter.setListener(it)
    }
  }

  // Treats the loaded bitmap as xhdpi (320 dpi)
  class DensityTransformation: Transformation {
    /**
     * Changes the density on the same bitmap and returns it instead of making a copy.
     */
    override fun transform(source: Bitmap): Bitmap {
      source.density = 320
      return source
    }

    /**
     * Picasso includes this key in its cache key, so transformed results are cached apart from
     * plain loads of the same URL.
     */
    override fun key(): String {
      return "density"
    }
  }

  override fun getTheme() = MigrationPopupThemeIds.themeMigrationPopup

  override fun finishView() = requireActivity().finishAffinity()

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return object : AppCompatDialog(requireContext(), theme) {
      /**
       * Does not call super, so a back press never cancels the dialog on its own; the presenter
       * decides whether to dismiss or to finish the task.
       */
      override fun onBackPressed() {
        presenter.onBackPressed()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) =
    binding.root.apply {
      // Runs before onViewCreated assigns onPositionChangedCallback, so this initial collapse
      // cannot reach dismissByDrag.
      binding.bottomPanel.moveToCollapsed(false)
    }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cancels a pending expand timer so that it cannot touch the binding after the view is gone.
    disposables.clear()
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    // Runs on every start, so after each return from onStop the views are filled again and the
    // phase's showed event is tracked again.
    presenter.attach(this)
  }

  override fun onStop() {
    super.onStop()
    presenter.detach()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.primaryButton.setOnClickListener {
      presenter.onPrimaryClick()
    }

    binding.secondaryButton.setOnClickListener {
      presenter.onSecondaryClick()
    }

    binding.bottomPanel.canChildScrollUpCallback = { _, event ->
      false
    }
    // Any position other than EXPANDED closes the popup; a change that was not manual is passed as
    // hidden=true, which is the only case in which the presenter tracks a DRAG close event.
    binding.bottomPanel.onPositionChangedCallback = { position, isManualChange ->
      if (position != BottomPanel.Position.EXPANDED) {
        presenter.dismissByDrag(!isManualChange)
      }
    }
    // Expands the panel shortly after the view has been created
    Single.timer(300, TimeUnit.MILLISECONDS)
      .observeOn(Schedulers.mainThread())
      .subscribe { _ -> binding.bottomPanel.moveToExpanded(true) }
      .addTo(disposables)
  }

  override fun showTitle(title: CharSequence) {
    binding.secondaryButton.setVisibility(View.VISIBLE)
    binding.secondaryButton.text = title
  }

  override fun hideProgress() {
    dismiss()
  }

  override fun showProgress() {
    // The presenter calls this only in the REQUIRED phase; it hides the drag handle, recolours the
    // panel and sets its locked flag.
    binding.dragIndicator.hide()
    binding.bottomPanel.setBackgroundResource(MigrationPopupColorIds.colorPrimary)
    binding.bottomPanel.locked = true
  }

  override fun showMessage(url: String) {
    // Receives the popup's logo URL and loads that image with the density transformation applied.
    ImageLoader.createPicasso(requireContext()).load(url).transform(DensityTransformation()).into(binding.imageView)
  }

  override fun showContent() {
    binding.secondaryButton.setVisibility(View.GONE)
  }

  override fun showButtonText(title: CharSequence) {
    binding.primaryButton.setVisibility(View.VISIBLE)
    binding.primaryButton.text = title
  }

  override fun showDialog(title: String, description: String) {
    binding.titleView.text = title
    binding.descriptionView.text = description
  }
}
