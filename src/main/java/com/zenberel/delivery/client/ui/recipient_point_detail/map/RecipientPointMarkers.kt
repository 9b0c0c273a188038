/*
 * Turns a recipient point into map markers and builds the fixed set of legend entries that explain
 * each marker type. createMarkers puts the address marker first, then adds a courier marker only
 * when the point has a courier whose latitude and longitude are both known. createLegendItems
 * takes no input and resolves its subtitles through the injected StringProvider. The address
 * marker keeps a string id in title and uses the address text as its subtitle.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem.Type
import strings.StringProvider
import app.res.ResourceIds
import app.res.StringIds
import ru.mibetec.model.order.local.RecipientPoint

class RecipientPointMarkers(private val strings: StringProvider) {

  fun createMarkers(recipientPoint: RecipientPoint): List<MarkerViewItem> {
    val markers = mutableListOf<MarkerViewItem>()

    with(recipientPoint) {

      // Status precedence is visited, then started, then not visited, so a point with both
      // isVisited and isExecutionStarted true gets markerVisited. The type below follows the same
      // order, which keeps image and type paired.
      val visitedColor = ResourceIds.markerVisited.takeIf { isVisited }
        ?: ResourceIds.markerActive.takeIf { isExecutionStarted } ?: ResourceIds.markerNotVisited
      val type = Type.ORDER_ADDRESS_VISITED.takeIf { isVisited }
        ?: Type.ORDER_ADDRESS_STARTED.takeIf { isExecutionStarted } ?: Type.ORDER_ADDRESS_NOT_VISITED

      // Latitude and longitude must be non-null for the address marker, because the !! throws
      // otherwise.
      val marker =
        MarkerViewItem(
          latLng = LatLng(latitude!!, longitude!!),
          title = StringIds.addressMarkerLabel,
          imageId = visitedColor,
          imageHeight = 46,
          imageWidth = 39,
          type = type
        )
      // Only visited points get the visited icon beside their subtitle.
      if (isVisited) {
        with(marker) {
          subtitleImageId = ResourceIds.iconVisited
        }
      }
      // The address marker's title text is fixed at 1 for every point.
      marker.titleText = "1"
      marker.subtitleText = addressString
      markers.add(marker)
    }

    // The courier marker is skipped when there is no courier or either coordinate is null. It gets
    // no fixed image size, unlike the 39 by 46 address marker.
    recipientPoint.courier?.let {
      if (it.latitude != null && it.longitude != null) {
        val courierMarker = MarkerViewItem(
          latLng = LatLng(it.latitude!!, it.longitude!!),
          title = StringIds.courierMarkerLabel,
          imageId = ResourceIds.markerActive,
          imageHeight = null,
          imageWidth = null,
          type = Type.COURIER
        )
        with(courierMarker) {
          subtitleImageId = ResourceIds.iconCourier
          subtitleText = it.name
        }
        markers.add(courierMarker)
      }
    }

    return markers
  }

  /**
   * Yields one legend entry per Type value, in the enum's declared order. The when is exhaustive,
   * so adding a Type needs a new branch here. Only the started and not-visited entries carry title
   * text, 1 and 2.
   */
  fun createLegendItems(): List<MarkerViewItem> =
    Type.values().map {
      when (it) {
        Type.COURIER ->
          MarkerViewItem(
            latLng = LatLng(0.0, 0.0),
            title = 0,
            imageId = ResourceIds.markerActive,
            imageHeight = 46,
            imageWidth = 39,
            type = Type.COURIER
          ).apply {
            subtitleText = strings.getString(StringIds.legendCourier)
            subtitleImageId = ResourceIds.iconCourier
          }
        Type.ORDER_ADDRESS_STARTED ->
          MarkerViewItem(
            latLng = LatLng(0.0, 0.0),
            title = 0,
            imageId = ResourceIds.markerActive,
            imageHeight = 46,
            imageWidth = 39,
            type = Type.ORDER_ADDRESS_STARTED
          ).apply {
            subtitleText = strings.getString(StringIds.legendAddressStarted)
            titleText = "1"
          }
        Type.ORDER_ADDRESS_NOT_VISITED ->
          MarkerViewItem(
            latLng = LatLng(0.0, 0.0),
            title = 0,
            imageId = ResourceIds.markerNotVisited,
            imageHeight = 46,
            imageWidth = 39,
            type = Type.ORDER_ADDRESS_NOT_VISITED
          ).apply {
            subtitleText = strings.getString(StringIds.legendAddressNotVisited)
            titleText = "2"
          }
        Type.ORDER_ADDRESS_VISITED ->
          MarkerViewItem(
            latLng = LatLng(0.0, 0.0),
            title = 0,
            imageId = ResourceIds.markerVisited,
            imageHeight = 46,
            imageWidth = 39,
            type = Type.ORDER_ADDRESS_VISITED
          ).apply {
            subtitleImageId = ResourceIds.iconVisited
            subtitleText = strings.getString(StringIds.legendAddressVisited)
          }
        // Side addresses use a 14 by 17 image, smaller than the 39 by 46 used by every other
        // legend entry.
        Type.SIDE_ADDRESS ->
          MarkerViewItem(
            latLng = LatLng(0.0, 0.0),
            title = 0,
            imageId = ResourceIds.markerSideAddress,
            imageHeight = 17,
            imageWidth = 14,
            type = Type.SIDE_ADDRESS
          ).apply {
            subtitleText = strings.getString(StringIds.legendSideAddress)
          }
      }
    }

  companion object
}
