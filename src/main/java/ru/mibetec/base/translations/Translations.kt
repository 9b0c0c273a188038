/*
 * Implementations expose both as properties and decide how and when the list changes.
 */
package ru.mibetec.base.translations

import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.translations.local.Translation

/** The backend translations: the stored list and the resource that refreshes it. */
interface Translations {
    val translations: List<Translation>

    val translationsResource: NetworkResource
}
