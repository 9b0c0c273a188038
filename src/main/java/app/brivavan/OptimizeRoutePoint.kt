/*
 * A route point that Gson serializes as its address string alone.
 */
package app.brivavan

import com.google.gson.annotations.SerializedName

data class OptimizeRoutePoint(@SerializedName("address") val address: String)
