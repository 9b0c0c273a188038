/*
 * Shows the maintenance screen: title, message, optional text, a remote image and one action
 * button, all filled in by MaintenancePresenter through MaintenanceView calls. The use case
 * travels in the arguments bundle set by newInstance, so the fragment must be built through
 * newInstance before useCase is read. A button tap goes to the presenter's close, and one Picasso
 * loader lives from the first image load until onDestroy.
 */
package ru.mibetec.client.ui.maintenance_mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import com.squareup.picasso.Picasso
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.maintenance_mode.databinding.FragmentMaintenanceModeBinding
import ru.mibetec.model.maintenance_mode.UseCase

class MaintenanceFragment: BaseMoxyFragment<MaintenancePresenter>(), MaintenanceView {

    companion object {
        fun newInstance(uc: UseCase): MaintenanceFragment {
            return MaintenanceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(USE_CASE_EXTRA, uc)
                }
            }
        }
        /**
         * Bundle key used both when writing the use case in newInstance and when reading it back
         * in useCase.
         */
        private const val USE_CASE_EXTRA = "user_case"
    }

    override val presenter: MaintenancePresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentMaintenanceModeBinding::inflate)

    private var picasso: Picasso? = null

    /**
     * Read on first access and then cached; it throws if no arguments were set, and the cast fails
     * if the stored value is not a UseCase.
     */
    val useCase: UseCase by lazy {
        requireArguments().getSerializable(USE_CASE_EXTRA) as UseCase
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = binding.root

    override fun setText(text: String) {
        binding.messageTextView.text = text
    }

    override fun setTitle(text: String) {
        binding.titleTextView.text = text
    }

    override fun showOptionalText() {
        binding.optionalTextView.show()
    }

    override fun hideOptionalText() {
        binding.optionalTextView.hide()
    }

    override fun setOptionalText(text: String) {
        binding.optionalTextView.text = text
    }

    override fun loadImage(url: String) {
        // Builds the loader on the first call and keeps it in picasso, so later calls reuse it.
        val loader = picasso ?: Picasso.Builder(requireContext()).build().also { picasso = it }
        loader.load(url).fit().centerCrop().into(binding.image)
    }

    override fun setActionButtonText(text: String) {
        binding.actionButton.text = text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { onButtonClicked(it) }
    }

    private fun onButtonClicked(view: View) {
        presenter.close()
    }

    override fun onDestroy() {
        // Releases the loader built in loadImage and clears the field, so it does not outlive the
        // fragment.
        picasso?.shutdown()
        picasso = null
        super.onDestroy()
    }
}
