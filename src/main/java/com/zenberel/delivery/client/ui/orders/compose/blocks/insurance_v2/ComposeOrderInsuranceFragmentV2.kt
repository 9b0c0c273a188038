/*
 * Android fragment that renders the second insurance block: a conditions line, a description with
 * tappable links, a list of insurance templates, an error line and a bottom spacer. Its presenter
 * is created through the injected provider and kept by Moxy, and the presenter drives the screen
 * through the view-interface methods here. Tapping a template sends its code back to the
 * presenter, which applies it to the shared order form.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import adapter.BaseDelegateAdapter
import android.graphics.Rect
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.databinding.ComposeOrderInsuranceFragmentV2Binding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import app.res.DimenIds
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class ComposeOrderInsuranceFragmentV2 :
    ComposeOrderBlockFragment<ComposeOrderBlock.InsuranceV2>(),
    ComposeOrderInsuranceV2View {

    /**
     * Must be set before the presenter is first read, because the Moxy delegate calls get() on it.
     */
    lateinit var presenterProvider: Provider<ComposeOrderInsurancePresenterV2>

    private val presenter: ComposeOrderInsurancePresenterV2 by moxyPresenter {
        presenterProvider.get() as ComposeOrderInsurancePresenterV2
    }

    private val binding: ComposeOrderInsuranceFragmentV2Binding by viewBinding(ComposeOrderInsuranceFragmentV2Binding::inflate)

    /**
     * Created on the first showTemplates call and reused afterwards, so later updates only replace
     * the items.
     */
    private var templatesAdapter: InsuranceTemplateAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // The view-binding delegate inflates the layout, so the inflater, container and saved
        // state go unused here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for links inside the description text to respond to taps.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        binding.templatesList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Read once when the decoration is created. For example, a 16px dimension gives 8 here
            // and 4px on each side of every item.
            private val halfSpacing = resources.getDimensionPixelSize(DimenIds.insuranceTemplateSpacing) / 2
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each side gets half of the half spacing, so adjacent items are halfSpacing apart.
                outRect.set(halfSpacing / 2, halfSpacing / 2, halfSpacing / 2, halfSpacing / 2)
            }
        })
    }

    override fun setVisible(visible: Boolean) {
        binding.root.setVisible(visible)
    }

    override fun setConditionsText(text: String) {
        binding.conditionsText.text = text
    }

    override fun setDescription(text: CharSequence) {
        binding.description.text = text
    }

    override fun showError(error: String?) {
        binding.errorView.setTextOrHide(error)
    }

    override fun showBottomPadding() {
        binding.bottomPadding.show()
    }

    override fun hideBottomPadding() {
        binding.bottomPadding.hide()
    }

    override fun showTemplates(templates: List<InsuranceTemplateViewItem>) {
        if (templatesAdapter == null) {
            // The click callback forwards only the template code, and the form decides what
            // applying it means.
            templatesAdapter = InsuranceTemplateAdapter {
                presenter.onTemplateSelected(it.templateCode)
            }
            binding.templatesList.adapter = templatesAdapter
        }
        templatesAdapter?.setItems(templates)
    }

    companion object {
        fun create(block: ComposeOrderBlock.InsuranceV2): ComposeOrderInsuranceFragmentV2 {
            return ComposeOrderInsuranceFragmentV2().apply {
                // The block travels in the fragment arguments, so it is restored when Android
                // re-creates the fragment.
                arguments = createArguments(block)
            }
        }
    }
}
