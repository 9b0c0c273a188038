/*
 * Checks client config flags for maintenance and logs each time the maintenance screen is shown.
 */
package maintenance

import app.logging.logDefault
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.maintenance_mode.UseCase

/** Whether the service is down for maintenance at a use case, from the client config's flags. */
class MaintenanceInteractor(private val appConfigProvider: AppConfigRepository) {

    /**
     * The key is the prefix plus the use case name in lower case; only the exact string "true"
     * counts, so a missing entry or "TRUE" means no maintenance.
     */
    fun isInMaintenance(useCase: UseCase): Boolean =
        appConfigProvider.clientConfigDao.entries["is_maintenance_mode_enabled_" + useCase.name.lowercase()] == "true"

    fun trackShown(useCase: UseCase) {
        logDefault("Maintenance") { "Maintenance screen shown for $useCase" }
    }
}
