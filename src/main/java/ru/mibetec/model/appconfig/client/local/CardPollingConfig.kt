/*
 * Pairs the initial delay and repeat interval for card polling.
 */
package ru.mibetec.model.appconfig.client.local

import org.joda.time.Duration

data class CardPollingConfig(
    val delay: Duration,
    val interval: Duration,
)
