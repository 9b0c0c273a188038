/*
 * Shows one address suggestion as a row in a list adapter, built on the image-text layout. A click
 * on the row passes the bound item to the callback. Binding fills the title and an optional city
 * subtitle. It then colors, within the title, each word of the item's highlight text.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.suggestion

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.res.ColorIds
import ru.mibetec.base.ui.adapter.AdapterItem
import app.ui.binding.ImageTextBinding

// Colors every case-insensitive occurrence of the query that has no foreground color yet.
private fun TextView.highlight(query: String) {
    // Exclusive flags keep text typed later at either edge of a match from taking the color.
    val spanFlag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    val string = text.toString()
    var startFrom = 0
    do {
        val startIndex = string.indexOf(query, startFrom, ignoreCase = true)
        // No further match ends the scan, so a query absent from the text leaves it unchanged.
        if (startIndex == -1) return

        val endIndex = startIndex + query.length
        // A range that already carries a foreground color is skipped, so words that share letters
        // do not stack spans.
        val spannable = text as? Spannable
        val spans = spannable?.getSpans(startIndex, endIndex, ForegroundColorSpan::class.java)
        if (spannable == null || spans == null || spans.isEmpty()) {
            // Copying the current text keeps the spans set on earlier passes.
            val spannableText = SpannableString(text)
            spannableText.setSpan(
                ForegroundColorSpan(resources.getColor(ColorIds.highlight)),
                startIndex,
                endIndex,
                spanFlag
            )
            text = spannableText
        }
        // The scan resumes after the match, so matches never overlap: "aa" in "aaaa" is found at 0
        // and 2.
        startFrom = endIndex
    } while (startFrom < string.length)
}

fun addressSuggestionDelegate(
    onAddressSuggestionClicked: (AddressSuggestionViewItem) -> Unit
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<AddressSuggestionViewItem, AdapterItem, ImageTextBinding>(
    viewBinding = { inflater, parent -> ImageTextBinding.inflate(inflater, parent, false) },
    on = { item, _, _ -> item is AddressSuggestionViewItem },
    block = {
        binding.contentLayout.setOnClickListener {
            // `item` is read when the click happens, so it is the item bound to the row at that
            // moment.
            onAddressSuggestionClicked(item)
        }

        bind {
            with(binding) {
                // An empty street-level address falls back to the full address.
                titleText.text = if (item.streetLevelAddress.isEmpty()) {
                    item.address
                } else {
                    item.streetLevelAddress
                }
                // Visibility is set in both branches because a reused row may still show an older
                // subtitle.
                if (!item.cityLevelAddress.isNullOrEmpty()) {
                    subtitleText.text = item.cityLevelAddress
                    subtitleText.isVisible = true
                } else {
                    subtitleText.isVisible = false
                }
                // INVISIBLE keeps the image's space, so titles stay aligned.
                imageView.visibility = View.INVISIBLE
                val items = mutableListOf<String>()
                // Words are split on single spaces and stripped of punctuation: "Main St., 5"
                // gives "Main", "St" and "5".
                item.highLightText.split(" ").forEach {
                    items.add(it.filter { c -> c.isLetterOrDigit() })
                }

                items.forEach { item ->
                    if (item.isNotBlank()) {
                        titleText.highlight(item)
                    }
                }
            }
        }
    },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) }
)
