/*
 * Reads the order info on every call, then maps each matter to its name in the provider's order.
 * Duplicates are kept and nothing is cached.
 */
package suggestion

import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider
import strings.StringProvider

/** The order contents the form offers as one-tap suggestions: the client's recent matters. */
class MatterSuggestionRepository(
    private val composeOrderInfoProvider: ComposeOrderInfoProvider,
    @Suppress("UNUSED_PARAMETER") strings: StringProvider,
) {
    fun getSuggestions(): List<String> = composeOrderInfoProvider.getOrderInfo().matters.map { it.matterName }
}
