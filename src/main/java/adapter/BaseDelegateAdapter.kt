/*
 * Delegation adapter whose item setter always redraws every row.
 */
package adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** A list adapter over the given delegates; setting the items redraws the list. */
open class BaseDelegateAdapter(vararg delegates: AdapterDelegate<List<Any>>) :
    ListDelegationAdapter<List<Any>>(*delegates) {

    /**
     * notifyDataSetChanged runs after super so rebinding reads the new list; a null list is passed
     * to super unchanged.
     */
    override fun setItems(items: List<Any>?) {
        super.setItems(items)
        notifyDataSetChanged()
    }
}
