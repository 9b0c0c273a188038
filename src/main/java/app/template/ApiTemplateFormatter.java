/*
 * Declares four operations that format an ApiTemplate using a date format, an interval format and
 * an AppUtils markdown transformer, each returning a different result type. The nested
 * DefaultImpls class supplies static helpers for format and formatForLinks. Each helper fills in
 * defaults chosen by a bit mask and then calls the same-named method on the formatter it is given.
 */
package app.template;

import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.model.templates.local.ApiTemplate;
import ru.mibetec.base.utils.LabeledText;
import ru.mibetec.base.utils.LabeledTextMulti;
import ru.mibetec.base.utils.AppUtils;

/**
 * Formats {@link ApiTemplate} instances.
 */
public interface ApiTemplateFormatter {
    /**
     * Formats the template to a char sequence.
     *
     * @return A formatted char sequence
     */
    CharSequence format(
        ApiTemplate template,
        DateFormatter.Format dateFormat,
        DateFormatter.IntervalFormat intervalFormat,
        AppUtils markdownTransformer);

    /**
     * Same inputs as format, but the result is a LabeledTextMulti instead of a plain char
     * sequence.
     */
    LabeledTextMulti formatToSpannable(
        ApiTemplate template,
        DateFormatter.Format dateFormat,
        DateFormatter.IntervalFormat intervalFormat,
        AppUtils markdownTransformer);

    /**
     * Same inputs as format, but the result is a LabeledText.
     */
    LabeledText formatToRanges(
        ApiTemplate template,
        DateFormatter.Format dateFormat,
        DateFormatter.IntervalFormat intervalFormat,
        AppUtils markdownTransformer);

    CharSequence formatForLinks(
        ApiTemplate template,
        DateFormatter.Format dateFormat,
        DateFormatter.IntervalFormat intervalFormat,
        AppUtils markdownTransformer);

    /**
     * Mask bit values are 2 for dateFormat, 4 for intervalFormat and 8 for markdownTransformer.
     * Bit value 1 is never checked, so the template is always taken as passed.
     */
    abstract class DefaultImpls {
        // Each set bit in the mask replaces the matching argument with its default value.
        public static CharSequence format$default(ApiTemplateFormatter formatter, ApiTemplate template,
                DateFormatter.Format dateFormat, DateFormatter.IntervalFormat intervalFormat,
                AppUtils markdownTransformer, int mask, Object superCall) {
            // Any non-null superCall is rejected, so these helpers serve only direct calls.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: format");
            }
            // Example: with mask 6, dateFormat becomes DATE_TIME_MEDIUM and intervalFormat becomes
            // SHORT, while the passed markdownTransformer is kept. With mask 8 the transformer
            // becomes null.
            return formatter.format(template, (mask & 2) != 0 ? DateFormatter.Format.DATE_TIME_MEDIUM : dateFormat,
                    (mask & 4) != 0 ? DateFormatter.IntervalFormat.SHORT : intervalFormat,
                    (mask & 8) != 0 ? null : markdownTransformer);
        }

        public static CharSequence formatForLinks$default(ApiTemplateFormatter formatter, ApiTemplate template,
                DateFormatter.Format dateFormat, DateFormatter.IntervalFormat intervalFormat,
                AppUtils markdownTransformer, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: formatForLinks");
            }
            // Applies the same mask rules as format$default, but delegates to formatForLinks.
            return formatter.formatForLinks(template, (mask & 2) != 0 ? DateFormatter.Format.DATE_TIME_MEDIUM : dateFormat,
                    (mask & 4) != 0 ? DateFormatter.IntervalFormat.SHORT : intervalFormat,
                    (mask & 8) != 0 ? null : markdownTransformer);
        }
    }
}
