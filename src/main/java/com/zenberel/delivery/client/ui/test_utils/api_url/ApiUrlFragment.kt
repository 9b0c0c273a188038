/*
 * Lists three API base url choices for the current country, stores the tapped one in
 * AppConfig.apiUrlOverride and then leaves the screen.
 */
package com.zenberel.delivery.client.ui.test_utils.api_url

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import buildinfo.AppConfig
import com.zenberel.delivery.client.databinding.ApiUrlFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.test_utils.list.ViewItemAdapter
import items.ActionItem
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.utils.viewBinding

/** Dev menu: picks the API base url override (the current country's global or local API, or none). */
class ApiUrlFragment : BaseFragment() {
    /**
     * Inflated through the viewBinding delegate; onCreateView returns its root.
     */
    private val binding by viewBinding(ApiUrlFragmentBinding::inflate)

    override fun getScreenName(): String = "Api url"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the stored override when the view is created and shows an empty value as default.
        binding.toolbar.title = "API base url: " + AppConfig.apiUrlOverride.ifEmpty { "default" }
        // Reads the country from the CountryProvider singleton rather than from an injected
        // instance.
        val country = CountryProvider.getInstance().currentCountry
        // The first entry writes an empty override, and the list order fixes the rows as default,
        // global, then local.
        val urls = listOf("", country.getGlobalApiUrl(), country.getLocalApiUrl())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Each row writes its url on click and then triggers back navigation to leave this screen.
        binding.recyclerView.adapter = ViewItemAdapter(urls.map { url ->
            ActionItem(title = { url.ifEmpty { "default" } }, subtitle = { null }, onClick = {
                AppConfig.apiUrlOverride = url
                requireActivity().onBackPressed()
            })
        })
    }

    companion object {
        fun create() = ApiUrlFragment()
    }
}
