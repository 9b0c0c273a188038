/*
 * Holds only the nested SOURCE enum, with the constants MENU and BANNER.
 */
package ru.mibetec.model.analytics.events

class ConferenceEvents {
    enum class SOURCE {
        MENU,
        BANNER
    }
}
