/*
 * Decides whether a migration popup should be shown and records each showing. load and update
 * forward to the network resource. pendingPopup blocks until a snapshot from that resource carries
 * data, then filters the popup by phase against the last shown phase and time kept in storage.
 * markDisplayed writes those values and a per-phase impression count, so it changes later
 * pendingPopup answers.
 */
package ru.mibetec.model.migration_popup

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.customPreference
import io.reactivex.Completable
import org.joda.time.Hours
import org.joda.time.LocalDateTime
import ru.mibetec.base.storage.localDateTimeDelegate
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase
import ru.mibetec.model.migration_popup.local.MigrationPopup
import ru.mibetec.model.migration_popup.local.MigrationPopupNetworkResource

class MigrationPopupProvider(
    private val disabled: Boolean,
    private val storage: KeyValueStorage,
    private val networkResource: MigrationPopupNetworkResource
) : MigrationPopupRepository {

    /**
     * Stored by enum name; a stored name matching no current value reads back as null, which
     * pendingPopup treats as never shown.
     */
    private var previouslyDisplayedPhase: MigrationPopupPhase? by storage.customPreference(
        key = "previouslyDisplayedPhase",
        toString = { phase: MigrationPopupPhase? -> phase?.name },
        fromString = { it?.let { name -> MigrationPopupPhase.values().find { it.name == name } } }
    )

    private var previousDisplayTime: LocalDateTime? by storage.localDateTimeDelegate(
        key = "previousDisplayTime"
    )

    override val pendingPopup: MigrationPopup?
        get() {
            if (disabled) return null

            // blockingFirst holds the calling thread until a snapshot with non-null data arrives.
            with(networkResource.observeSnapshots().filter { it.data != null }.blockingFirst()) {
                (data as MigrationPopup).let { data ->
                    return when (data.phase) {
                        MigrationPopupPhase.HIDDEN ->
                            null
                        MigrationPopupPhase.ANNOUNCED, MigrationPopupPhase.AVAILABLE -> {
                            val lastShownAt = previouslyDisplayedPhase
                            // The popup returns when none was shown before, when the phase is
                            // later in declaration order, or when enough hours have passed. With
                            // showingPeriodHours 24, a showing 25 hours ago returns data and one 3
                            // hours ago returns null.
                            if (lastShownAt == null ||
                                lastShownAt.ordinal < data.phase.ordinal ||
                                Hours.hoursBetween(
                                    previousDisplayTime,
                                    LocalDateTime.now()
                                ).hours >= data.showingPeriodHours
                            )
                                data
                            else
                                null
                        }
                        MigrationPopupPhase.REQUIRED -> data
                    }
                }
            }
        }

    override fun load(): Completable {
        // When disabled, nothing loads and pendingPopup returns null without touching the
        // resource.
        if (disabled) return Completable.complete()

        return networkResource.loadFromCache().ignoreElement()
    }

    override fun update(): Completable {
        if (disabled) return Completable.complete()

        return networkResource.update().ignoreElement()
    }

    /**
     * The count key is "impressionsCount" plus the phase name, such as impressionsCountREQUIRED;
     * reading and incrementing are separate storage calls.
     */
    override fun markDisplayed(popup: MigrationPopup) {
        previouslyDisplayedPhase = popup.phase
        previousDisplayTime = LocalDateTime.now()

        val impressionsCount = getImpressionsCount(popup.phase)
        storage.putInt("impressionsCount${popup.phase.name}", impressionsCount + 1)
    }

    override fun getImpressionsCount(phase: MigrationPopupPhase) =
        storage.getInt("impressionsCount${phase.name}", 0)
}
