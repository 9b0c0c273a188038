/*
 * Holds one analytics user attribute: a key, a nullable string value, the target systems (FIREBASE
 * and ADJUST when none are given) and SET or SET_ONCE behavior.
 */
package ru.mibetec.model.analytics.properties

import ru.mibetec.model.analytics.systems.AnalyticsSystemType

abstract class UserProperty(
    val key: String,
    val value: String?,
    val systems: List<AnalyticsSystemType> = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.ADJUST),
    val behavior: Behavior = Behavior.SET
) {
    enum class Behavior {
        SET, SET_ONCE
    }
}
