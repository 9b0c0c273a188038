/*
 * Wraps a server matter string in an OrderMatter, keeping the name as given.
 */
package remote

import ru.mibetec.model.brivavan_info.local.OrderMatter

object OrderMatterMapper {
    fun toOrderMatter(matter: String): OrderMatter = OrderMatter(matterName = matter)
}
