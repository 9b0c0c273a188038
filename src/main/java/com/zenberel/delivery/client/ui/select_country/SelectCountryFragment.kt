/*
 * Screen that lists countries and passes every user choice to a presenter, which calls back
 * through SelectCountryView. The presenter is attached in onStart and detached in onStop, while
 * the adapter lives from onViewCreated to onDestroyView, so callbacks that touch the list work
 * only between those points. Depending on the flag in its arguments, a choice is either sent back
 * to the target fragment or ends in an app restart through the root intent of MainActivity.
 */
package com.zenberel.delivery.client.ui.select_country

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.StringIds
import databinding.SelectCountryFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.main.MainActivity
import com.jakewharton.processphoenix.ProcessPhoenix
import model.CountryItem
import java.util.Locale
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.alert
import ru.mibetec.base.utils.viewBinding

class SelectCountryFragment : BaseFragment(), SelectCountryView {

    /**
     * Если true, то выбранная страна возвращается вызвавшему фрагменту,
     * а страна приложения не меняется.
     */
    val shouldReturnSelectedCountry by lazy { requireArguments().getBoolean(ARG_SHOULD_RETURN_SELECTED_COUNTRY) }
    private val binding by viewBinding(SelectCountryFragmentBinding::inflate)
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the adapter is not held once the view
     * is gone.
     */
    private var adapter: CountryAdapter? = null
    /**
     * Must be assigned before onStart, where attach is first called. Because it is lateinit,
     * reading it earlier throws.
     */
    lateinit var presenter: SelectCountryPresenterContract
    override fun getScreenName() = "select_country_screen"

    override fun getTitle() = getString(StringIds.selectCountryTitle)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout = binding.root

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CountryAdapter({ presenter.onCountryClicked(it) })
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter
        binding.backButton.setOnClickListener {
            baseActivity.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun showCountries(countries: List<CountryItem>) {
        // The !! means this may only be called while the view exists. Calling attach from onStart
        // ensures that for the initial list.
        adapter!!.submitItems(countries)
    }

    /**
     * Заголовок берётся из ресурсов в локали переданной страны
     */
    override fun showTitle(titleRes: Int, country: Country) {
        // Only the title text uses this locale. The rest of the screen keeps the context's locale.
        val configuredResources = createLocalizedResources(requireContext(), country.systemLocale)
        binding.titleText.text = configuredResources.getText(titleRes)
    }

    override fun restartApp(restartProcess: Boolean) {
        val intent = MainActivity.createRootIntent(requireContext())
        // With restartProcess true, ProcessPhoenix restarts the whole process with the root
        // intent. Otherwise the root activity is started and this activity finished, which keeps
        // the process and its in-memory state.
        if (restartProcess) {
            ProcessPhoenix.triggerRebirth(requireContext(), intent)
        } else {
            requireContext().startActivity(intent)
            requireActivity().finish()
        }
    }

    override fun returnSelectedCountry(country: CountryItem) {
        val intent = Intent()
        // The receiver reads the chosen country from the "COUNTRY" extra. The target fragment must
        // be set. Its onActivityResult is called directly, before this screen is popped.
        intent.putExtra("COUNTRY", country.country)
        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        baseActivity.onBackPressed()
    }

    override fun hideProgress() {
        binding.progressBar.hide()
    }

    override fun showProgress(message: String) {
        // The message argument is not displayed; only the progress bar is shown.
        binding.progressBar.show()
    }

    override fun displaySelectionConfirmation(title: String, text: String, okText: String, cancelText: String) {
        // Confirm calls the presenter's onSelectionConfirmed and cancel calls
        // onSelectionCancelled. The presenter keeps the pending country between the click and
        // either call.
        alert(
            title = title,
            message = text,
            positiveOption = AlertMessageOption(title = okText, style = AlertMessageOption.Style.PRIMARY) { presenter.onSelectionConfirmed() },
            neutralOption = AlertMessageOption(title = cancelText, style = AlertMessageOption.Style.FLAT) { presenter.onSelectionCancelled() }
        )
    }

    private fun createLocalizedResources(context: Context, locale: Locale): Resources {
        val configuration = context.resources.configuration
        // Copying the configuration leaves the context's own resources untouched. Only the derived
        // context gets the new locale.
        val newConfiguration = Configuration(configuration)
        newConfiguration.setLocale(locale)
        return context.createConfigurationContext(newConfiguration).resources
    }

    companion object Factory {
        private const val ARG_SHOULD_RETURN_SELECTED_COUNTRY = "should_return_selected_country"

        /**
         * @param shouldReturnSelectedCountry если true, то выбранная страна возвращается вызвавшему фрагменту,
         * а страна приложения не меняется
         */
        fun newInstance(shouldReturnSelectedCountry: Boolean): SelectCountryFragment {
            // The flag goes into arguments rather than a field, so it survives recreation of the
            // fragment and can be read lazily by shouldReturnSelectedCountry.
            return SelectCountryFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_SHOULD_RETURN_SELECTED_COUNTRY, shouldReturnSelectedCountry) }
            }
        }
    }
}
