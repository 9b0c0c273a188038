/*
 * Row data for a date list: type, optional date and time, and the label the holder displays.
 */
package ui.timepicker.dates

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date.DateViewModelType
import org.joda.time.LocalDate
import org.joda.time.LocalTime

data class DateViewModel(val dateViewModelType: DateViewModelType, val date: LocalDate?, val time: LocalTime?, val label: String)
