/*
 * Hosts AddressSelectionFragment in a fragment-stack activity and returns the chosen address to
 * the caller as an activity result. start stores the parameters under the "parameters" extra, and
 * the lazy property reads them back by that key. onAddressSelected puts the selection under
 * "address_selection", sets RESULT_OK and finishes.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.ui.FragmentStackActivity
import com.zenberel.delivery.client.R
import ru.mibetec.model.brivavan.local.AddressSelection
import ru.mibetec.model.brivavan.local.AddressSelectionParameters

class AddressSelectionActivity :
    FragmentStackActivity(),
    AddressSelectionResultView {

    companion object {

        fun start(fragment: Fragment, requestCode: Int, parameters: AddressSelectionParameters) {
            val intent = Intent(fragment.requireContext(), AddressSelectionActivity::class.java)
            intent.putExtra("parameters", parameters)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    private val parameters: AddressSelectionParameters by lazy {
        // The double-bang throws if the activity was launched without this extra, so it must be
        // opened through start or with the same key.
        intent.getParcelableExtra<AddressSelectionParameters>("parameters")!!
    }

    override val containerId: Int
        get() = R.id.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEdgeToEdge(findViewById(R.id.appBarLayout))

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragmentWithAppBar(
                AddressSelectionFragment.newInstance(parameters),
                false,
                true,
                true,
            )
        }
    }

    override fun onAddressSelected(selection: AddressSelection) {
        val data = Intent()
        data.putExtra("address_selection", selection)
        // The result must be set before finish so that the caller receives RESULT_OK with the
        // data.
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
