/*
 * Formats a phone number for display while the edited text stays raw, and maps cursor offsets
 * between the two forms. filter asks PhoneFormatUtils for a formatted string, and when it returns
 * null the text is shown unchanged with an identity mapping. Otherwise buildTransformation walks
 * the raw string, finding each character in order in the formatted one, and records offset tables
 * in both directions, which Transformation then serves through an OffsetMapping.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import phone.PhoneFormatUtils
import kotlin.math.max

/**
 * Преобразование, форматирующее номер телефона пока пользователь вводит его.
 */
class PhoneVisualTransformation(
    private val phoneFormatUtils: PhoneFormatUtils,
) : VisualTransformation {

    data class Transformation(
        val original: String,
        val formatted: String,
        private val originalToTransformed: List<Int>,
        private val transformedToOriginal: List<Int>,
    ) {
        /**
         * Offsets at or past the formatted end map to the raw end, so a cursor after the last
         * formatted character lands after the last raw one.
         */
        fun mapTransformedToOriginal(offset: Int): Int =
            if (offset >= formatted.length)
                original.length
            else
                transformedToOriginal[offset]

        /**
         * Likewise, an offset at or past the raw end maps to the formatted end.
         */
        fun mapOriginalToTransformed(offset: Int): Int =
            if (offset >= original.length)
                formatted.length
            else
                originalToTransformed[offset]
    }

    override fun filter(annotatedString: AnnotatedString): TransformedText {
        val originalString = annotatedString.text
        return phoneFormatUtils.format(originalString)
            ?.let { buildTransformation(originalString, it) }
            ?.let { transformation ->
                val mapping = object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int =
                        transformation.mapOriginalToTransformed(offset)

                    override fun transformedToOriginal(offset: Int): Int =
                        transformation.mapTransformedToOriginal(offset)
                }
                // The formatted text is built from the plain string, so spans on the input are not
                // carried over.
                TransformedText(AnnotatedString(transformation.formatted), mapping)
            }
            ?: TransformedText(annotatedString, OffsetMapping.Identity)
    }

    fun createTransformation(originalString: String): Transformation? {
        val formattedString = phoneFormatUtils.format(originalString) ?: return null
        return buildTransformation(originalString, formattedString)
    }

    /**
     * Example: raw "123" and formatted "(12) 3" give originalToTransformed [1, 2, 5] and
     * transformedToOriginal [0, 0, 1, 1, 1, 2].
     */
    fun buildTransformation(originalString: String, transformedString: String): Transformation {
        val originalToTransformed = ArrayList<Int>()
        val transformedToOriginal = ArrayList<Int>()
        var transformedOffset = 0
        var remainingRawString = transformedString
        originalString.forEachIndexed { index, char ->
            val transformedIndex = remainingRawString.indexOf(char)
            for (i in 0 until transformedIndex) {
                // Skipped formatting characters map to the previous raw index, clamped to 0 at the
                // start, so the bracket in the example maps to 0.
                transformedToOriginal += max(0, index - 1)
            }
            transformedToOriginal += index
            originalToTransformed += (transformedOffset + transformedIndex)
            transformedOffset += (transformedIndex + 1)
            // Searching only the unmatched remainder keeps matches in order, so a repeated digit
            // is never matched to an earlier position.
            remainingRawString = remainingRawString.substring(transformedIndex + 1, remainingRawString.length)
        }
        return Transformation(originalString, transformedString, originalToTransformed, transformedToOriginal)
    }
}
