package com.zenberel.delivery.client.ui.tracking_link_ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import core.AppContextHolder
import dagger.android.AndroidInjector
import java.time.Duration
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.model.order.TestStrings

/** Injects the sheet's presenter through its own factory. */
class AddressSheetApp : AppContextHolder() {
    override fun createComponent() = AndroidInjector<AppContextHolder> { }
    override fun onCreate() {}
    override fun androidInjector() = AndroidInjector<Any> { sheet ->
        (sheet as AddressesFragment).presenterProvider = Provider { AddressesPresenterFactory().createPresenter(TestStrings, sheet) }
    }
}

class PickingFragment : Fragment(), ItemSelectionListener {
    val picked = mutableListOf<Int>()
    override fun onItemSelected(index: Int) { picked += index }
}

/** C12: the sheet lists the order's addresses and hands the tapped one to the fragment that opened it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AddressSheetApp::class)
class AddressesFragmentTest {

    @Test
    fun aTappedAddressGoesToTheParent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = PickingFragment()
        activity.supportFragmentManager.beginTransaction().add(parent, "parent").commitNow()
        val sheet = AddressesFragment.newInstance(parent, "addresses", listOf(1 to "Pickup street 1", 2 to "Drop street 2"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val items = sheet.requireView().requireViewById<RecyclerView>(R.id.itemsView)
        items.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        items.layout(0, 0, 1000, 1000)
        assertEquals(2, items.childCount)
        items.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(listOf(1), parent.picked)
    }
}
