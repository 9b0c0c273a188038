package ru.mibetec.base.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

internal fun parseBoldMarkdown(text: String): AnnotatedString {
    // Find all **bold** parts using regex
    val boldRegex = Regex("\\*\\*(.*?)\\*\\*")
    val matches = boldRegex.findAll(text)

    val annotatedStringParts = mutableListOf<AnnotatedString>()
    var lastIndex = 0

    for (match in matches) {
        val boldRange = match.range

        // Add plain text before the bold text
        if (boldRange.first > lastIndex) {
            // Text between matches is copied as-is; an unpaired ** stays literal.
            annotatedStringParts.add(
                AnnotatedString(
                    text = text.substring(lastIndex, boldRange.first),
                )
            )
        }

        // Add the bold part
        annotatedStringParts.add(
            AnnotatedString(
                text = match.groups.get(1)?.value ?: "",
                spanStyle = SpanStyle(
                    fontWeight = FontWeight.Bold
                )
            )
        )

        // range.last is inclusive, so +1 moves past the closing marker.
        lastIndex = boldRange.last + 1
    }

    // Add remaining text after last bold section
    if (lastIndex < text.length) {
        annotatedStringParts.add(
            AnnotatedString(
                text = text.substring(lastIndex),
            )
        )
    }

    // Combine parts into one AnnotatedString
    return annotatedStringParts.fold(AnnotatedString.Builder()) { acc, part ->
        acc.apply { append(part) }
    }.toAnnotatedString()
}
