package items

import ru.mibetec.model.tariff_details.local.SyveViaIcon

/** One line of a tariff details page: its icons and its text. */
data class SyveViaItemModel(
    val icons: List<SyveViaIcon>,
    val title: String,
)
