/*
 * Builds a list-adapter delegate for recent-address rows: the address becomes the title, and the
 * contact name and phone become an optional subtitle. On each bind it fills both texts, estimates
 * their line counts to set the icon frame's top margin, and then adds colour highlights for the
 * search query. The title is highlighted word by word, the subtitle with the whole query and then
 * with a digits-only phone match. Every highlight replaces the TextView's text with a new
 * SpannableString built from the current text, so earlier spans are kept and later steps build on
 * them.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.recent_address

import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ColorIds
import app.ui.binding.ImageTextBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.pxToDp
import kotlin.math.ceil

/**
 * Finds the first run of digits in the displayed text that spells the query's digits, skipping
 * non-digit characters in the text. For example, query "912" matches "(91) 2", and the span runs
 * from '9' to '2'.
 */
private fun TextView.highlightPhoneNumber(
    searchQuery: String,
    phoneNumber: String
) {
    if (searchQuery.isEmpty()) return

    val cleanedSearchQuery = searchQuery.replace(Regex("[^0-9]"), "")
    // The phone check is only a precondition; the scan itself runs over the whole displayed text,
    // which may start with the contact name.
    if (cleanedSearchQuery.isEmpty() || !phoneNumber.contains(cleanedSearchQuery)) return

    var searchIndex = 0
    var foundStartIndex = -1
    var foundEndIndex = -1

    val cs: CharSequence = text

    for ((index, value) in cs.withIndex()) {
        // Ignore non-digit chars
        if(!value.isDigit()) continue

        // On a mismatch start matching the query over
        if(cleanedSearchQuery[searchIndex] != value) {
            // Progress resets to the first query digit.
            searchIndex = 0
            foundStartIndex = -1
            continue
        }

        // Find starting index
        if(searchIndex == 0) {
            foundStartIndex = index
        }

        // Find end index
        if(searchIndex == cleanedSearchQuery.length - 1) {
            // The span end is exclusive, so it is one past the last matched digit.
            foundEndIndex = index + 1
            break
        }
        searchIndex++
    }

    // A span is added only when every query digit was matched.
    if (foundStartIndex != -1 && foundEndIndex != -1) {
        // SpannableString copies spans from a Spanned source, so highlights added earlier survive.
        val attrs = SpannableString(text)
        attrs.setSpan(
            ForegroundColorSpan(
                resources.getColor(ColorIds.highlightColor)
            ),
            foundStartIndex,
            foundEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = attrs
    }
}

/**
 * Colours each case-insensitive, non-overlapping occurrence of the query unless that range already
 * has a ForegroundColorSpan. For example, "ab" in "Abab" gets spans [0,2) and [2,4).
 */
private fun TextView.highlightAllOccurrences(
    searchQuery: String
) {
    // Indices come from this snapshot; spans never change the characters, so the indices stay
    // valid as the text is rebuilt.
    val fullAddressString = text.toString()
    var startOffset = 0

    do {
        val foundOccurrenceStartIndex = fullAddressString.indexOf(searchQuery, startOffset, ignoreCase = true)

        if(foundOccurrenceStartIndex == -1) break

        val foundOccurrenceEndIndex= foundOccurrenceStartIndex + searchQuery.length

        // Resuming after the match keeps occurrences from overlapping.
        startOffset = foundOccurrenceEndIndex

        // If the text is not yet Spannable, the result is null and counts as "no spans".
        val spans = (text as? Spannable)?.getSpans(
            foundOccurrenceStartIndex,
            foundOccurrenceEndIndex,
            ForegroundColorSpan::class.java
        )

        if (spans.isNullOrEmpty()) {
            val attrs = SpannableString(text)
            attrs.setSpan(
                ForegroundColorSpan(
                    resources.getColor(ColorIds.highlightColor)
                ),
                foundOccurrenceStartIndex,
                foundOccurrenceEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = attrs
        }
    } while (startOffset < fullAddressString.length)
}

/**
 * The click callback receives the bound item.
 */
fun recentAddressDelegate(
    onRecentAddressClicked: (RecentAddressViewItem) -> Unit
): AdapterDelegate<List<AdapterItem>> = adapterDelegateViewBinding<RecentAddressViewItem, AdapterItem, ImageTextBinding>(
    viewBinding = { inflater, parent ->
        ImageTextBinding.inflate(inflater, parent, false)
    },
    on = { item, _, _ ->
        item is RecentAddressViewItem
    },
    block = {
        binding.contentLayout.setOnClickListener {
            onRecentAddressClicked(item)
        }

        val adjustIconPosition = { title: String, body: String ->
            val bounds = Rect()
            val textPaint = Paint().apply {
                // Each line count is the text width, after dpToPx, divided by the screen width
                // minus 46dp and 16dp, rounded up. For example, 500px over 300px gives 2 lines.
                // The top margin is 0 only when the title takes one line and the body is empty;
                // otherwise it is 8dp.
                textSize = binding.titleText.textSize.pxToDp()
            }
            textPaint.getTextBounds(title, 0, title.length, bounds)
            val titleTextLinesCount = ceil(bounds.width().dpToPx().toFloat() / ((context.resources.displayMetrics.widthPixels  - 46.dpToPx() - 16.dpToPx())).toFloat()).toInt()

            var bodyTextLinesCount = 0
            if (body.isNotEmpty()) {
                // The same paint and Rect are reused for the body.
                textPaint.getTextBounds(body, 0, body.length, bounds)
                bodyTextLinesCount =
                    ceil(bounds.width().dpToPx().toFloat() / ((context.resources.displayMetrics.widthPixels - 46.dpToPx() - 16.dpToPx())).toFloat()).toInt()
            }

            val marginTop = if(titleTextLinesCount == 1 && bodyTextLinesCount == 0) 0 else 8
            val layoutParams = binding.frameLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, marginTop.dpToPx(), 0, 0) // left, top, right, bottom
            binding.frameLayout.layoutParams = layoutParams
        }

        bind {
            val fullItem = item

            val address = fullItem.address
            binding.titleText.text = address

            var contactFullName = ""
            // The subtitle is "name, phone", or either one alone, or hidden when both are blank.
            if (fullItem.contactName.isNullOrBlank() && fullItem.contactPhone.isNullOrBlank()) {
                binding.subtitleText.visibility = View.GONE
                // Clearing the text gives adjustIconPosition an empty body, so it counts no body
                // lines.
                binding.subtitleText.text = ""
            } else {
                if (!fullItem.contactName.isNullOrBlank()) {
                    contactFullName += fullItem.contactName
                }
                if (!fullItem.contactPhone.isNullOrBlank()) {
                    if (contactFullName.isNotEmpty()) {
                        contactFullName += ", "
                    }
                    contactFullName += fullItem.contactPhone
                }
                binding.subtitleText.text = contactFullName
                binding.subtitleText.visibility = View.VISIBLE
            }

            // This runs after both texts are set, so it measures the strings actually shown.
            adjustIconPosition(
                binding.titleText.text.toString(),
                binding.subtitleText.text.toString()
            )

            val searchQuery = fullItem.highLightText

            // Each space-separated word is stripped of non-alphanumeric characters, so "Lenina, 5"
            // highlights "Lenina" and "5" separately.
            for (rawWord in searchQuery.split(" ")) {
                val cleanedWord = rawWord.filter { it.isLetterOrDigit() }
                if(cleanedWord.isNotBlank()) {
                    binding.titleText.highlightAllOccurrences(cleanedWord)
                }
            }

            if(searchQuery.isNotBlank()) {
                binding.subtitleText.highlightAllOccurrences(searchQuery)
            }

            // This runs last, on text that already carries the query spans.
            if(!fullItem.contactPhone.isNullOrBlank()) {
                binding.subtitleText.highlightPhoneNumber(
                    searchQuery = searchQuery,
                    phoneNumber = fullItem.contactPhone
                )
            }
        }
    },
    layoutInflater = {
        LayoutInflater.from(it.context)
    }
)
