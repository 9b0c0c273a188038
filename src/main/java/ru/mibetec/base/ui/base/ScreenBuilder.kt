package ru.mibetec.base.ui.base

import android.os.Parcelable
import t4.NetworkRequest2

interface ScreenBuilder : Parcelable {
	/**
	 * Each builder returns the network request that loads its screen.
	 */
	fun buildRequest(): NetworkRequest2
}
