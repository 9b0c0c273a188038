/*
 * Builds MaintenanceInteractor over an EngagementStandIn's config, either with the maintenance
 * flag set or with it left out, and checks which use cases report maintenance. With the flag on, a
 * MaintenancePresenter attached to a recording screen must fill the title, button and image from
 * the strings and the client config. close() must then call the retry callback.
 */
package ru.mibetec.client.ui.maintenance_mode

import maintenance.MaintenanceInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.engagement.EngagementStandIn
import ru.mibetec.model.maintenance_mode.UseCase

/** E3: the stand-in's client config switches maintenance on, and the maintenance screen shows it. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    /**
     * Nullable and assigned inside each test, so tearDown stops whichever stand that test created;
     * each test builds its own with its own config.
     */
    private var stand: EngagementStandIn? = null

    @After
    fun tearDown() {
        stand?.stop()
    }

    private class Screen : MaintenanceView {
        /**
         * Maps a slot name to the last value set; hideOptionalText stores null under optional.
         */
        val shown = mutableMapOf<String, String?>()
        override fun hideOptionalText() { shown["optional"] = null }
        override fun loadImage(imageUrl: String) { shown["image"] = imageUrl }
        override fun showOptionalText() {}
        override fun setTitle(title: String) { shown["title"] = title }
        override fun setOptionalText(optionalText: String) { shown["optional"] = optionalText }
        override fun setText(text: String) { shown["text"] = text }
        override fun setActionButtonText(buttonText: String) { shown["button"] = buttonText }
    }

    @Test
    fun maintenanceOnAtStartShowsTheScreenAndRetryClosesIt() {
        val stand = EngagementStandIn(mapOf("is_maintenance_mode_enabled_on_start" to "true")).also { stand = it }
        val maintenance = MaintenanceInteractor(stand.config)
        assertTrue(maintenance.isInMaintenance(UseCase.ON_START))
        // The on-start flag covers ON_START only; order creation stays available.
        assertFalse(maintenance.isInMaintenance(UseCase.ON_CREATE_ORDER))

        var retried = false
        val presenter = MaintenancePresenter({ retried = true }, UseCase.ON_START, stand.strings, maintenance, stand.config)
        val screen = Screen()
        presenter.attachView(screen)
        assertEquals(stand.context.getString(MaintenanceStrings.titleText), screen.shown["title"])
        assertEquals(stand.context.getString(MaintenanceStrings.retryText), screen.shown["button"])
        assertEquals(stand.config.clientConfigDao.orderCreationDisabledPopupImageUrl, screen.shown["image"])

        presenter.close()
        assertTrue(retried)
    }

    @Test
    fun theServiceIsUpUnlessTheConfigSaysOtherwise() {
        // With no config overrides, neither use case is in maintenance.
        val stand = EngagementStandIn().also { stand = it }
        val maintenance = MaintenanceInteractor(stand.config)
        assertFalse(maintenance.isInMaintenance(UseCase.ON_START))
        assertFalse(maintenance.isInMaintenance(UseCase.ON_CREATE_ORDER))
    }
}
