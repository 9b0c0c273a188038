/*
 * APP_SERVER_CONFIG_JSON holds only a resource id, not the JSON text.
 */
package ru.mibetec.model.appconfig

import com.zenberel.delivery.client.R

/** Raw resources holding the bundled configs used until the server's copy is stored. */
object AppConfigKeys {
    val APP_SERVER_CONFIG_JSON = R.raw.app_server_config
}
