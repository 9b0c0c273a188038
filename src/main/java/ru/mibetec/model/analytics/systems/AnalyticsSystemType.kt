package ru.mibetec.model.analytics.systems

/**
 * Известные типы систем аналитики.
 */
enum class AnalyticsSystemType {
    /**
     * Each system gets one constant; DRY_RUN is listed alongside real systems.
     */
    ADJUST,
    DRY_RUN,
    FACEBOOK,
    FIREBASE,
    CHAT,
    MIBETEC,
    MINDBOX
}
