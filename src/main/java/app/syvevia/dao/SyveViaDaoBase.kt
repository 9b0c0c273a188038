/*
 * Maps tariff details between the model and stored rows: insertAll writes the details row, then
 * the header and entries with their icons and cross-refs keyed by the returned row ids; getAll
 * rebuilds the model from the joined rows; and deleteAll clears the tables children first.
 * Subclasses supply the row operations.
 */
package app.syvevia.dao

import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.tariff_details.local.SyveViaEntry
import ru.mibetec.model.tariff_details.local.SyveViaHeader
import ru.mibetec.model.tariff_details.local.SyveViaIcon
import ru.mibetec.model.tariff_details.storage.RoomEntryIconCrossRef
import ru.mibetec.model.tariff_details.storage.RoomSyveVia
import ru.mibetec.model.tariff_details.storage.RoomSyveViaEntry
import ru.mibetec.model.tariff_details.storage.RoomSyveViaHeader
import ru.mibetec.model.tariff_details.storage.RoomSyveViaIcon

/** A stored tariff-details row with its entries (and their icons) and its header (and its icon). */
class DetailsWithEntries(val details: RoomSyveVia, val entries: List<EntryWithIcons>, val header: HeaderWithIcon?)

/**
 * The icon list may be empty; getAll maps it in list order.
 */
class EntryWithIcons(val entry: RoomSyveViaEntry, val icons: List<RoomSyveViaIcon>)

/**
 * icon is null when the header has no icon row; toModel then gives a null type and no badge.
 */
class HeaderWithIcon(val header: RoomSyveViaHeader, val icon: RoomSyveViaIcon?)

/**
 * Stores the tariff details (StaticDatabase) in their tables; SyveViaDaoImpl gives the row
 * operations, this class maps the model to rows and back.
 */
abstract class SyveViaDaoBase {
    protected abstract fun deleteAllEntries()
    protected abstract fun deleteAllHeaders()
    protected abstract fun deleteAllIcons()
    protected abstract fun deleteAllCrossRefs()
    protected abstract fun deleteAllDetails()
    protected abstract fun insertDetails(details: RoomSyveVia): Long
    protected abstract fun insertEntry(entry: RoomSyveViaEntry): Long
    abstract fun insertCrossRef(crossRef: RoomEntryIconCrossRef)
    protected abstract fun insertHeader(header: RoomSyveViaHeader): Long
    protected abstract fun insertIcon(icon: RoomSyveViaIcon): Long
    abstract fun getAllSyveVia(): List<DetailsWithEntries>

    /**
     * Cross-refs go first because they hold entry and icon ids, and details go last because
     * entries and headers hold detailsId.
     */
    fun deleteAll() {
        deleteAllCrossRefs()
        deleteAllEntries()
        deleteAllHeaders()
        deleteAllIcons()
        deleteAllDetails()
    }

    /**
     * Appends without clearing; call deleteAll first to replace the stored set.
     */
    fun insertAll(items: List<SyveVia>) {
        items.forEach { item ->
            val detailsId = insertDetails(
                RoomSyveVia(
                    item.formType, item.availability.id, item.isInsuranceVisible, item.vehicleTypes,
                    item.weightFeeSettings, item.stubBannerTitleApiTemplate, item.stubBannerTextApiTemplate,
                    item.stubBannerBadgeApiTemplate, item.defaultWeightKg, item.maxWeightKg,
                )
            )
            // The header's icon is inserted first so that its new row id goes into the header row.
            item.header?.let {
                insertHeader(
                    RoomSyveViaHeader(
                        it.primaryBadgeText, it.secondaryBadgeText, it.title, it.subtitle, it.additionalText,
                        it.primaryAmountText, it.secondaryAmountText, it.notificationText,
                        it.onboardingSubtitleText, insertIcon(it.icon.toRoom()), detailsId,
                    )
                )
            }
            // Each icon use gets its own icon row, so one icon on two entries is stored twice;
            // null icons write no cross-refs and read back as an empty list.
            item.entries.forEach { entry ->
                val entryId = insertEntry(RoomSyveViaEntry(entry.title, detailsId))
                entry.icons?.forEach { insertCrossRef(RoomEntryIconCrossRef(entryId, insertIcon(it.toRoom()))) }
            }
        }
    }

    fun getAll(): List<SyveVia> = getAllSyveVia().map { stored ->
        val details = stored.details
        // Fields with no row of their own come from the details row; an availability id that
        // findById does not know reads back as HIDE, and a null additionalText reads back as an
        // empty string.
        SyveVia(
            formType = details.formType,
            header = stored.header?.let {
                with(it.header) {
                    SyveViaHeader(
                        it.icon.toModel(), primaryBadgeText, secondaryBadgeText, title, subtitle,
                        additionalText.orEmpty(), primaryAmountText, secondaryAmountText, notificationText,
                        onboardingSubtitleText,
                    )
                }
            },
            entries = stored.entries.map { SyveViaEntry(it.icons.map { icon -> icon.toModel() }, it.entry.title) },
            vehicleTypes = details.vehicleTypes,
            weightFeeSettings = details.weightFeeSettings,
            availability = SyveVia.Availability.findById(details.availability) ?: SyveVia.Availability.HIDE,
            isInsuranceVisible = details.isInsuranceVisible,
            stubBannerTitleApiTemplate = details.stubBannerTitleApiTemplate,
            stubBannerTextApiTemplate = details.stubBannerTextApiTemplate,
            stubBannerBadgeApiTemplate = details.stubBannerBadgeApiTemplate,
            defaultWeightKg = details.defaultWeightKg,
            maxWeightKg = details.maxWeightKg,
        )
    }

    /**
     * A null type is written as UNKNOWN's id, so a stored icon row always carries a type id.
     */
    private fun SyveViaIcon.toRoom() = RoomSyveViaIcon((type ?: SyveViaIcon.Type.UNKNOWN).id, badgeIndicated)

    /**
     * Works on a null row: the result then has a null type and badgeIndicated false.
     */
    private fun RoomSyveViaIcon?.toModel() =
        SyveViaIcon(this?.let { SyveViaIcon.Type.findById(it.iconName) }, this?.badgeIndicated ?: false)
}
