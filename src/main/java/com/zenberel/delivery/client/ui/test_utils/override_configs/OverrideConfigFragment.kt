/*
 * A debug screen that lists every property declared on the remote config contract with its current
 * value, and lets the user override single values or reset them all. Properties come from
 * reflection on the contract, and values are read and overrides checked and removed through the
 * injected property accessor. Tapping an item opens a bottom panel that hosts
 * OverrideValueFragment in the child fragment manager. The listener set up in onCreate rebuilds
 * the list when an "OverrideValueResult" result arrives, and the floating button removes every
 * override and rebuilds the list.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListScreenBinding
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.test_utils.list.ViewItemAdapter
import items.ActionItem
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import storage.PropertyAccessor

class OverrideConfigFragment : BaseFragment() {
    /**
     * Both injected fields are read only inside item lambdas and resetAllOverrides, not while the
     * fragment is constructed.
     */
    @Inject lateinit var firebaseConfigProvider: FirebaseConfigProviderContract

    @Inject lateinit var fieldCustomizer: PropertyAccessor
    private val binding by viewBinding(ListScreenBinding::inflate)

    override fun getScreenName(): String = "OverrideConfigFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate on the child manager, where the override panel is shown, with the
        // fragment as owner so the listener survives view recreation.
        childFragmentManager.setFragmentResultListener("OverrideValueResult", this) { key, bundle ->
            onOverrideValueResult(key, bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = "Override config fields"
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.fab.setOnClickListener(::onResetClick)
        refreshList()
    }

    private fun onOverrideValueResult(key: String, bundle: Bundle) {
        // Only this one key is acted on, and any other key is ignored.
        when (key) {
            "OverrideValueResult" -> refreshList()
        }
    }

    private fun onResetClick(view: View?) {
        resetAllOverrides()
    }

    private fun buildItems(): ArrayList<ActionItem> {
        val viewItems = ArrayList<ActionItem>()
        // One item per property declared on the config contract
        for (property in FirebaseConfigProviderContract::class.members) {
            // members also yields functions, which are skipped here.
            if (property is KProperty<*>) {
                // Title and subtitle are lambdas, so values are read when the item is bound. With
                // no accessor entry for a property the subtitle reads like "natural, 30", and a
                // null value prints as "null".
                viewItems.add(
                    ActionItem(
                        title = { property.name },
                        subtitle = {
                            val syntheticPrefix =
                                if (fieldCustomizer.contains(property)) {
                                    "syntethic, "
                                } else {
                                    "natural, "
                                }
                            syntheticPrefix + fieldCustomizer.get(property as KProperty<Any>, firebaseConfigProvider)
                        },
                        onClick = {
                            val currentValue = fieldCustomizer.get(property as KProperty<Any>, firebaseConfigProvider)!!
                            openOverrideValueDialog(property, currentValue)
                        }
                    )
                )
            }
        }
        return viewItems
    }

    /**
     * The click handler's !! throws before this call if the current value is null. For a property
     * typed Long, the panel gets the property's name, the Java class of Long and the value.
     */
    private fun openOverrideValueDialog(field: KProperty<*>, currentValue: Any) {
        TrivialBottomPanelFlowFragment.newInstance(
            createRootScreen = {
                FragmentScreen {
                    OverrideValueFragment.newInstance(
                        field.name,
                        (field.getter.returnType.classifier!! as KClass<*>).java,
                        currentValue)
                }
            },
            onDismissed = {},
            heightMode = TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            showDragIndicator = true
        ).show(childFragmentManager, "OverrideValueFragment")
    }

    /**
     * Swapping in a new adapter rebuilds every item, so each subtitle is read again.
     */
    private fun refreshList() {
        binding.recyclerView.adapter = ViewItemAdapter(buildItems())
    }

    private fun resetAllOverrides() {
        // Walks the same members as buildItems, so every listed property loses its override.
        for (property in FirebaseConfigProviderContract::class.members) {
            if (property is KProperty<*>) {
                fieldCustomizer.remove(property)
            }
        }
        refreshList()
    }

    companion object {
        fun create() = OverrideConfigFragment()
    }
}
