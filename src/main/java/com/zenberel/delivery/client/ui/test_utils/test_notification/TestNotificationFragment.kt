/*
 * Lists every AppNotificationChannel as a tappable row and posts a test notification on the tapped
 * channel. onViewCreated builds the adapter, fills it with one item per channel and attaches it to
 * the recycler view. A tap goes through the adapter callback into showChannelNotification, which
 * calls createChannel on the channel and then hands an intent for TestUtilsActivity to the
 * injected NotificationDisplay.
 */
package com.zenberel.delivery.client.ui.test_utils.test_notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.databinding.ApiUrlFragmentBinding
import com.zenberel.delivery.client.notifications.display.AppNotificationChannel
import com.zenberel.delivery.client.notifications.display.NotificationDisplay
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import model.NotificationChannelItem
import ru.mibetec.base.utils.viewBinding
import java.util.Random
import javax.inject.Inject

class TestNotificationFragment : BaseFragment() {
    private val binding by viewBinding(ApiUrlFragmentBinding::inflate)
    override fun getScreenName(): String = ""
    /**
     * Kept on the fragment so the recycler view setup below can reference it; it stays null until
     * onViewCreated runs.
     */
    private var adapter: NotificationChannelAdapter? = null

    /**
     * It is lateinit, so it must be injected before any row is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var notificationShowManager: NotificationDisplay

    companion object {
        fun newInstance(): TestNotificationFragment = TestNotificationFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        binding.toolbar.title = "Test notification"

        adapter = NotificationChannelAdapter { channel ->
            showChannelNotification(channel)
        }.apply {
            // This gives one row per enum constant, in declaration order.
            val items = AppNotificationChannel.entries.map { NotificationChannelItem(it) }
            this.items = items
        }

        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(
                    this@TestNotificationFragment.context,
                    RecyclerView.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(this@TestNotificationFragment.context)
            // The label is needed because a bare adapter here would resolve to the RecyclerView's
            // own property and assign it to itself.
            adapter = this@TestNotificationFragment.adapter
        }
    }

    private fun showChannelNotification(channel: AppNotificationChannel) {
        channel.createChannel()
        val intent = Intent(
            requireContext(),
            TestUtilsActivity::class.java
        )

        // A fresh random id is drawn on each tap, so repeated taps on the same channel pass
        // different ids.
        notificationShowManager.showNotification(
            requireContext(),
            Random().nextInt(),
            "Notification title",
            "This is a test notification",
            intent,
            channel
        )
    }
}
