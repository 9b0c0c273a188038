/*
 * Text field that formats typed or pasted digits into a fixed mask taken from XML attributes, such
 * as a phone pattern with literal characters between digit slots. Construction reads the mask,
 * placeholder, symbols, format and icon, then finds the slot positions. It shows the literal
 * prefix and installs MaskTextWatcher, which rebuilds the whole text through buildMaskedText after
 * each edit. Selection, focus and touch handlers keep the cursor out of the literal prefix and
 * consume touches on the trailing icon. getUnmaskedText reads back only the characters at the slot
 * positions, optionally rearranged through a bracketed format string.
 */
package com.zenberel.delivery.client.ui.utils;

import drawable.DrawableTint;
import app.logging.LogKt;
import app.res.MaskedEditTextAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaskedEditText extends EditTextPlus implements View.OnTouchListener, View.OnFocusChangeListener {

    private Context context;
    private String format;
    private String maskedTemplate;
    /**
     * Indexes in the mask where the placeholder's first character occurs. computePositions fills
     * it and getUnmaskedText reads through it.
     */
    private final ArrayList<Integer> maskPositions = new ArrayList<>();
    /**
     * Index of the first slot, which is also the length of the literal prefix the cursor may not
     * enter. It stays 0 if the mask failed to load.
     */
    private Integer firstPosition = 0;
    private Integer lastPosition = 0;
    /**
     * Listener supplied from outside. It is kept here because the field's real focus listener slot
     * holds this instance.
     */
    private OnFocusChangeListener customFocusListener;
    private Drawable maskDrawable;
    private String mask;
    private int maskSize;
    private String digitSymbol;
    private String blankSymbol;
    private String placeholder;
    private int starCount;
    /**
     * Number of literal digits in the mask, e.g. 1 for "+7 (***) ***". buildMaskedText uses it to
     * decide whether to strip those digits from the input.
     */
    private int digitCount;
    private boolean required;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Collects each distinct non-digit character of the blank-filled template plus the blank
     * symbol, so the digits key listener also accepts the mask's literals. For "+7 (***) ***" with
     * a space blank this gives "+ ()" followed by another space.
     */
    private String getSymbolExceptions() {
        if (TextUtils.isEmpty(this.maskedTemplate)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : this.maskedTemplate.toCharArray()) {
            if (Character.isDigit(c)) {
                continue;
            }
            if (sb.indexOf(String.valueOf(c)) == -1) {
                sb.append(c);
            }
        }
        sb.append(blankSymbol); //  add an empty character to handle this blankSymbol
        return sb.toString();
    }

    /**
     * Fills each '*' in the mask with the next digit of text, copying literal characters as they
     * come and stopping at the first '*' with no digit left. With mask "+7 (***) ***", text "12"
     * becomes "+7 (12". Text "+7 (123) 4567" has digits 7,1,2,3,4,5,6,7, loses the leading 7 as
     * the mask's own digit and becomes "+7 (123) 456". Digits beyond the last slot are dropped.
     */
    private String buildMaskedText(String text) {
        List<Integer> textInts = this.extractDigits(text);
        // Only text with at least as many digits as the mask's literal digits is checked, so the
        // prefix loop below never reads past the end of textInts.
        if (textInts.size() >= this.digitCount) {
            List<Integer> maskInts = this.extractDigits(this.mask);
            // drop the mask's own digits only when the text starts with all of them
            boolean prefixMatches = true;
            for (int i = 0; i < maskInts.size(); i++) {
                if (maskInts.get(i) != textInts.get(i)) {
                    prefixMatches = false;
                    break;
                }
            }
            if (prefixMatches) {
                textInts = textInts.subList(maskInts.size(), textInts.size());
            }

        }
        StringBuilder result = new StringBuilder();
        LinkedList<Integer> digitsList = new LinkedList<>(textInts);
        for (int i = 0; i < this.mask.length(); i++) {
            char c = this.mask.charAt(i);
            if (c == '*') {
                if (digitsList.size() > 0) {
                    result.append(digitsList.pop());
                } else {
                    break;
                }
            } else {
                result.append(this.mask.charAt(i));
            }
        }
        return result.toString();
    }

    /**
     * Replaces each bracketed number in format with the character at that 1-based index of value,
     * keeping the other format text. Value "12345" with format "([1][2]) [5]" gives "(12) 5".
     */
    private String applyFormat(String value, String format) {
        String pattern = "(\\[[\\d]+\\])";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(format);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String replacement = this.pickDigit(value, m.group());
            m.appendReplacement(sb, replacement);
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Returns the ASCII digits of text in order as ints and skips everything else, so "+7 (12"
     * gives [7, 1, 2].
     */
    private List<Integer> extractDigits(String text) {
        List<Integer> digitsList = new ArrayList<>();
        Pattern pattern = Pattern.compile("\\d");
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String digit = matcher.group();
            int digitInteger = Integer.parseInt(digit);
            digitsList.add(digitInteger);
        }
        return digitsList;
    }

    /**
     * apply a [Digit] to a masked text
     * for example: apply [1] to "123 456 7" would return '1'
     *
     * @param text   digits extracted from a masked value
     * @param format group being evaluated
     * @return String
     */
    private String pickDigit(String text, String format) {
        String replacement = format.replace("[", "").replace("]", "");
        // Stripping the brackets turns "[12]" into index 12, and indexes count from 1.
        int index = Integer.valueOf(replacement);
        // An index of 0 throws; an index past the length of text gives an empty string.
        if (index > text.length()) {
            return "";
        }
        return String.valueOf(text.toCharArray()[index - 1]);
    }

    private void initView(Context context, AttributeSet attrs) {
        // An empty mask and placeholder make readAttributes take both from the XML attributes.
        setupMask(context, "", "", attrs, null, null);
    }

    private void setupMask(Context context, String mask, String placeholder, AttributeSet attrs, Drawable icon, final MaskIconCallback callback) {
        this.context = context;
        this.mask = mask;
        this.placeholder = placeholder;
        this.maskDrawable = icon;
        readAttributes(context, attrs);
        setIconMask();
        setLongClickable(false);
        setSingleLine(true);
        setFocusable(true);
        // The super setters are used here because the overrides below store or ignore listeners
        // instead of installing them.
        super.setOnFocusChangeListener(this);
        super.setOnTouchListener(this);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, MaskedEditTextAttrs.maskedEditText, 0, 0);
        // Attributes are consulted only when neither a mask nor a placeholder was passed in. The
        // icon is tinted with maskIconColor, which defaults to the current hint color.
        if (TextUtils.isEmpty(this.mask) && TextUtils.isEmpty(this.placeholder)) {
            this.placeholder = a.getString(MaskedEditTextAttrs.placeholder);
            this.mask = a.getString(MaskedEditTextAttrs.mask);

            Drawable tmp = a.getDrawable(MaskedEditTextAttrs.maskIcon);

            if (tmp != null) {

                Drawable icon = DrawableTint.wrap(tmp);
                int iconColor = a.getColor(MaskedEditTextAttrs.maskIconColor, getCurrentHintTextColor());
                DrawableTint.setTint(icon, iconColor);
                this.maskDrawable = icon;

            }
        }

        // If either value is still empty, only an error is logged. No positions, template or
        // watcher are set up, and firstPosition stays 0.
        if (TextUtils.isEmpty(this.mask) || TextUtils.isEmpty(this.placeholder)) {
            LogKt.logError(null, null, () -> getInitErrorMessage());
        } else {
            Pattern digitsPattern = Pattern.compile("\\d");
            Matcher tmpMatcher = digitsPattern.matcher(this.mask);
            this.digitCount = 0;
            while (tmpMatcher.find()) {
                this.digitCount++;
            }
            Pattern starPattern = Pattern.compile("\\*");
            tmpMatcher = starPattern.matcher(this.mask);
            this.starCount = 0;
            while (tmpMatcher.find()) {
                this.starCount++;
            }
            // maskSize counts literal digits plus star slots, which is 7 for "+7 (***) ***".
            this.maskSize = this.digitCount + this.starCount;

            this.digitSymbol = a.getString(MaskedEditTextAttrs.digitSymbol);
            if (this.digitSymbol == null) {
                this.digitSymbol = " ";
            }

            this.blankSymbol = a.getString(MaskedEditTextAttrs.blankSymbol);
            if (this.blankSymbol == null) {
                this.blankSymbol = " ";
            }
            this.format = a.getString(MaskedEditTextAttrs.format);
            if (this.format == null) {
                this.format = "";
            }
            // Positions must be computed before the prefix is cut from the template, because
            // substring reads firstPosition.
            this.computePositions(this.mask, this.placeholder);
            this.maskedTemplate = this.mask.replace(this.placeholder, this.blankSymbol);
            // The text starts as the literal prefix, "+7 (" for mask "+7 (***) ***". It is set
            // before the watcher is added, so the watcher does not reformat it.
            this.setText(this.maskedTemplate.substring(0, this.firstPosition), BufferType.NORMAL);
            this.addTextChangedListener(new MaskTextWatcher());
        }

        // This runs after the template exists because setInputType may build a key listener from
        // getSymbolExceptions. A missing attribute yields -1.
        int inputType = a.getInteger(MaskedEditTextAttrs.inputType, -1);
        this.setInputType(inputType);
    }

    /**
     * Records every index whose mask character equals the placeholder's first character, so "+7
     * (***) ***" with "*" gives 4, 5, 6, 9, 10 and 11. The mask must contain that character at
     * least once or get(0) throws. The list is only appended to, which is why setMask clears it
     * before recomputing.
     */
    private void computePositions(String mask, String placeholder) {
        char[] maskChars = mask.toCharArray();
        char phChar = placeholder.charAt(0);
        for (int i = 0; i < mask.length(); i++) {
            char c = maskChars[i];
            if (c == phChar) {
                this.maskPositions.add(i);
            }
        }
        this.firstPosition = this.maskPositions.get(0);
        this.lastPosition = this.maskPositions.get(this.maskPositions.size() - 1);
    }

    private void setIconMask() {
        if (this.maskDrawable != null) {
            // The icon is sized as a square of its intrinsic height and placed in the right
            // compound slot, keeping the other three drawables.
            this.maskDrawable.setBounds(0, 0, this.maskDrawable.getIntrinsicHeight(), this.maskDrawable.getIntrinsicHeight());
            Drawable[] drawables = this.getCompoundDrawables();
            this.setCompoundDrawables(drawables[0], drawables[1], this.maskDrawable, drawables[3]);
        }
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setInputType(int type) {
        // -1 means no inputType attribute was given, and it is replaced by a fixed default type.
        if (type == -1) {
            type = 524416;
        }


        // Only these exact values get a digits key listener accepting digits, dot, comma and the
        // mask's own symbols, and super.setInputType is then not called. Combined values such as
        // the number class with the decimal flag take the else branch.
        if (type == InputType.TYPE_CLASS_NUMBER ||
                type == InputType.TYPE_NUMBER_FLAG_DECIMAL ||
                type == InputType.TYPE_NUMBER_FLAG_SIGNED ||
                type == InputType.TYPE_CLASS_PHONE) {
            this.setKeyListener(DigitsKeyListener.getInstance("0123456789.," + this.getSymbolExceptions()));
        } else {
            super.setInputType(type);
        }
    }

    public void setMask(String mask) {
        this.mask = mask;
        // Positions, digit count and template are recomputed only once placeholder and blankSymbol
        // exist, which follows a successful setup. starCount, maskSize and the shown text are left
        // as they were.
        if (!TextUtils.isEmpty(mask) && !TextUtils.isEmpty(this.placeholder) && this.blankSymbol != null) {
            this.digitCount = this.extractDigits(mask).size();
            this.maskPositions.clear();
            this.computePositions(mask, this.placeholder);
            this.maskedTemplate = mask.replace(this.placeholder, this.blankSymbol);
        }
    }

    public void setMaskIconCallback(final MaskIconCallback maskIconCallback) {
    }

    public void setMaskedText(String text) {
        if (text != null) {
            // The text is passed through buildMaskedText first, and with the watcher installed the
            // resulting edit also goes through it. A null argument changes nothing.
            this.setText(this.buildMaskedText(text));
        }
    }

    /**
     * This instance is the registered focus listener, so any outside listener is called from here
     * before the cursor jumps to the first slot.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (this.customFocusListener != null) {
            this.customFocusListener.onFocusChange(v, hasFocus);
        }
        if (hasFocus) {
            this.setSelection(this.firstPosition);
            this.requestFocus();
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.customFocusListener = onFocusChangeListener;
    }

    /**
     * Any selection end inside the literal prefix is pushed up to firstPosition. The setSelection
     * call re-enters this method with both ends already in range, so the recursion stops there.
     */
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (this.firstPosition != null && (selStart < this.firstPosition || selEnd < this.firstPosition)) {
            this.setSelection(Math.max(this.firstPosition, selStart), Math.max(this.firstPosition, selEnd));
        }
    }

    /**
     * Outside touch listeners are dropped so that onTouch below stays the one installed by
     * setupMask.
     */
    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        // nothing to do
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int x = (int) event.getX();
        if (this.maskDrawable != null && this.maskDrawable.isVisible()) {
            // A touch counts as on the icon when x lies within the icon's intrinsic width of the
            // right padding edge. Returning true consumes it so the field does not handle it,
            // while touches elsewhere return false and reach the field.
            if (x > this.getWidth() - this.getPaddingRight() - this.maskDrawable.getIntrinsicWidth()) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // no handler exists for a tap on the mask icon
                    return true;
                }
                return true;
            }
        }
        return false;
    }

    // get only masked values
    public String getUnmaskedText() {
        Editable value = super.getText();

        if (this.mask == null || this.mask.isEmpty()) {
            return value.toString().trim();
        } else {
            Editable maskedText = new SpannableStringBuilder();
            // Copies the character at each slot index that the current text reaches. "+7 (123) 45"
            // gives "12345" because index 11 is past the end.
            for (Integer i : this.maskPositions) {
                if (value != null && value.length() > i) {
                    maskedText.append(value.charAt(i));
                }
            }
            // A format result is returned untrimmed, unlike the plain slot text.
            if (this.format != null && !this.format.isEmpty()) {
                return this.applyFormat(maskedText.toString(), this.format);
            }
            return maskedText.toString().trim();
        }
    }

    private boolean isDigitCountMatching(String text) {
        // True when building text into the mask keeps exactly as many digits as text had, with the
        // mask's own digits counted on the built side. For "7123456", the built "+7 (123) 456" has
        // 7 digits, so it matches.
        return this.extractDigits(this.buildMaskedText(text)).size() == this.extractDigits(text).size();
    }

    private static String getInitErrorMessage() {
        return "Mask not correct initialised ";
    }

    public void setRequired(boolean value) {
        this.required = value;
    }

    public interface MaskIconCallback {

    }

    /**
     * Reformats the text after each edit. The kind of edit is noted in beforeTextChanged and
     * steers afterTextChanged.
     */
    private class MaskTextWatcher implements TextWatcher {

        private boolean deleting;
        private boolean typingChar;
        private boolean ignoreChange = false;
        private boolean pasting;

        public void afterTextChanged(Editable s) {
            if (this.ignoreChange) {
                this.ignoreChange = false; //Reset flag
                return;
            }
            // The replace below calls this watcher again. The set flag makes that nested call only
            // clear the flag and return, and beforeTextChanged skips reclassifying during it.
            this.ignoreChange = true; //avoids loops recalling the listener

            String original = s.toString();
            String value = MaskedEditText.this.buildMaskedText(original);

            // After a single-character delete, a rebuilt text that ends in a literal is rebuilt
            // again from the edited text minus its last character, provided the edit left more
            // than the literal prefix.
            if (this.deleting && value.length() != 0 && !Character.isDigit(value.charAt(value.length() - 1))) {
                if (original.length() > MaskedEditText.this.firstPosition) {
                    value = MaskedEditText.this.buildMaskedText(original.substring(0, original.length() - 1));
                }
            }

            // A paste drops the first firstPosition characters as the prefix and uses the rest
            // when all its digits fit. With the field at "+7 (" and "7123456" pasted, the first
            // build gives "+7 (712) 345". The rest, "7123456", builds to "+7 (123) 456" with 7
            // digits, which matches, so that result is used.
            if (this.pasting && original.length() > MaskedEditText.this.firstPosition) {
                original = original.substring(MaskedEditText.this.firstPosition);
                if (MaskedEditText.this.isDigitCountMatching(original)) {
                    value = MaskedEditText.this.buildMaskedText(original);
                }
            }

            s.replace(0, s.length(), value);
            // move cursor
            if (this.typingChar && MaskedEditText.this.getSelectionEnd() < MaskedEditText.this.getText().length()) {
                // This is reached only for single-character typing with the cursor before the end,
                // which keeps charAt in skipSymbolSelection in range.
                this.skipSymbolSelection();
            }
        }

        /**
         * With a collapsed cursor, steps one place over a digit at the cursor or two places over a
         * non-digit. A cursor resting on ")" in "+7 (123) 4" therefore lands after the following
         * space as well.
         */
        private void skipSymbolSelection() {
            final int selectionStart = MaskedEditText.this.getSelectionStart();
            if (selectionStart == MaskedEditText.this.getSelectionEnd()) {
                int index = MaskedEditText.this.getSelectionStart();
                char nextChar = MaskedEditText.this.getText().toString().charAt(index);
                if (Character.isDigit(nextChar)) {
                    MaskedEditText.this.setSelection(MaskedEditText.this.getSelectionStart() + 1);
                } else {
                    MaskedEditText.this.setSelection(MaskedEditText.this.getSelectionStart() + 2);
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (!this.ignoreChange) {
                // deleting means one character removed with none inserted. pasting means two or
                // more inserted. typingChar means exactly one inserted into an empty selection.
                // Replacing one character with one sets none of them.
                this.deleting = count == 1 && after == 0;
                this.pasting = after >= 2;
                this.typingChar = count == 0 && after == 1;
            }
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Not used
        }
    }

}
