/*
 * A latitude and longitude pair, made Parcelable by @Parcelize for bundles and intents.
 */
package ru.mibetec.base.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeoLocation(val latitude: Double, val longitude: Double) : Parcelable
