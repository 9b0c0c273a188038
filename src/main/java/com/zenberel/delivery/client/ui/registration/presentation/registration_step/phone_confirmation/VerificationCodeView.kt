/*
 * Draws a row of underlined cells for a numeric verification code and serves as its own text
 * editor. The input method writes through an inner BaseInputConnection into a private Editable
 * whose length is capped at codeLength. A watcher spanned over that Editable redraws the view and
 * calls inputListener on every edit. Glyph metrics from onSizeChanged place each digit, and the
 * next empty cell's underline uses the cursor color.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.Spanned
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import app.res.ColorIds
import app.res.ExtraResourceIds

import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.dpToPx

import androidx.core.content.res.ResourcesCompat

/**
 * View for entering verification code
 */
internal class VerificationCodeView(context: Context, attrs: AttributeSet) :
    View(context, attrs), View.OnClickListener {

    /**
     * Input method bridge that writes into the view's Editable: composing text is cut to
     * maxLength, and committed text is refused when it would overflow.
     */
    inner class VerificationCodeInputConnection(targetView: View, fullEditor: Boolean, private val maxLength: Int) :
        BaseInputConnection(targetView, fullEditor) {

        /**
         * The cast ties this connection to VerificationCodeView, and it shares that view's
         * Editable, which this class never replaces.
         */
        private val editable = (targetView as VerificationCodeView).editable

        override fun getEditable() = editable

        override fun setComposingText(text: CharSequence, newCursorPosition: Int): Boolean {
            // Only the new composing text is cut, not the combined length, so with maxLength 4 the
            // composing text "123456" becomes "1234".
            return super.setComposingText(
                if (text.length > maxLength) text.subSequence(0, maxLength) else text,
                newCursorPosition
            )
        }

        override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
            // The whole commit is inserted as given. A commit is rejected whole if the
            // full text would push the length past maxLength. With maxLength 4 and "12" entered,
            // committing "3" adds "3", but committing "34" is refused, not trimmed to "3".
            if (editable.length + text.length <= maxLength) {
                return super.commitText(text, newCursorPosition)
            }
            return false
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN) {
                // On key-down, digit keys become committed characters and so pass the maxLength
                // check in commitText, while the delete key removes one character before the
                // cursor.
                if (event.keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
                    commitText(event.keyCharacterMap.getNumber(event.keyCode).toString(), 1)
                } else {
                    if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                        deleteSurroundingText(1, 0)
                    }
                }
            }
            return super.sendKeyEvent(event)
        }
    }

    private val textSize = dpToPx(24).toFloat()
    private val cursorWidth = dpToPx(1)
    private val lineWidth = dpToPx(1)
    private val lineOffset = dpToPx(2)
    private val startOffset = dpToPx(2)

    private val cellWidth = dpToPx(32).toFloat()
    private val cellSpacing = dpToPx(8)

    /**
     * Every digit is centered using the measured width and height of this one glyph, not of the
     * digit actually drawn.
     */
    private val sampleText = "0"
    private val nonDigitPattern = "[^0-9]"
    private var sampleTextWidth: Float = 0F
    private val textBounds = Rect()

    private val textColor = ContextCompat.getColor(context, ColorIds.codeText)
    private val lineColor = ContextCompat.getColor(context, ColorIds.codeLine)
    private val cursorColor = ContextCompat.getColor(context, ColorIds.codeCursor)

    private val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    private var inputConnection: VerificationCodeInputConnection

    private var editable = Editable.Factory.getInstance().newEditable("")

    private val textPaint = Paint().apply {
        color = textColor
        textSize = this@VerificationCodeView.textSize
        typeface = if (isInEditMode) {
            Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        } else {
            ResourcesCompat.getFont(context, ExtraResourceIds.codeFont)
        }
        isAntiAlias = true
    }

    private val linePaint = Paint().apply {
        color = lineColor
        strokeWidth = lineWidth.toFloat()
    }
    private var cursorPaint = Paint().apply {
        color = cursorColor
        strokeWidth = cursorWidth.toFloat()
    }
    private var lineY: Float = 0F
    private var baselineY: Float = 0F

    var inputListener: ((String) -> Unit)? = null

    /**
     * The getter returns the last assigned value, not what the user typed; typed digits are
     * reported only through inputListener. Assigning a value equal to the current text changes
     * nothing, including the field.
     */
    var code: String = ""
        set(value) {
            if (editable.toString() != value) {
                // reset composing text
                inputConnection.setComposingRegion(0, codeLength)
                inputConnection.setComposingText("", 0)
                inputConnection.finishComposingText()
                // insert new code if it's not empty
                if (value.isNotEmpty()) {
                    // Non-digits are removed, and setComposingText then cuts the result to
                    // codeLength, so with codeLength 4 the value "12-345" leaves "1234" in the
                    // Editable while the field keeps "12-345".
                    val composingText = value.replace(Regex(nonDigitPattern), "")
                    inputConnection.setComposingText(composingText, 1)
                    inputConnection.finishComposingText()
                }
                field = value
            }
        }

    var codeLength: Int = 4
        set(value) {
            // Values above 8 throw; with zero, no cells are drawn and every commit is refused.
            if (value > 8) throw RuntimeException("verification code length must be less then 8")
            if (field != value) {
                field = value
                // maxLength is fixed when a connection is built, so the old connection is
                // replaced, and the existing text is dropped as well.
                inputConnection = VerificationCodeInputConnection(this, true, codeLength)
                editable.clear()
                // restart the input method to set the new maximum code length properly
                inputMethodManager.restartInput(this)
                invalidate()
            }
        }

    init {
        setOnClickListener(this)
        isFocusable = true
        isFocusableInTouchMode = true
        // The span starts at 0..0 on the empty Editable, and because it is inclusive at both ends
        // it grows over inserted text, so the watcher keeps seeing every edit.
        editable.setSpan(TextChangeWatcher { invalidate(); inputListener?.invoke(it) }, 0, editable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        Selection.setSelection(editable, 0)
        inputConnection = VerificationCodeInputConnection(this, true, codeLength)
    }

    override fun onClick(v: View?) {
        showKeyboard()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.run {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            initialSelStart = 0
        }
        return inputConnection
    }

    override fun onDraw(canvas: Canvas) {
        drawUnderlines(canvas)
        drawCode(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMetrics(w, h)
    }

    private fun updateMetrics(width: Int, height: Int) {
        sampleTextWidth = textPaint.measureText(sampleText)
        textPaint.getTextBounds(sampleText, 0, 1, textBounds)
        lineY = height - paddingBottom - lineOffset.toFloat()
        // The sample glyph is centered vertically, then lifted by lineOffset. height / 2 is
        // integer division, so with height 101 and a 30 px glyph the baseline is 50 + 15 -
        // lineOffset.
        baselineY = height / 2 + textBounds.height() / 2f - lineOffset.toFloat()
    }

    private fun drawCode(canvas: Canvas) {
        for (i in 0 until editable.length) {
            // The gaps before cell i add up to i spacings, which is 0 when i is 0. With cellWidth
            // 32, cellSpacing 8, startOffset 2 and a sample width of 14 px, digit 2 is drawn at 64
            // + 16 - 7 + 16 + 2 = 91 px.
            val charOffset = if (i == 0) i else i * cellSpacing
            canvas.drawText(
                charArrayOf(editable[i]),
                0,
                1,
                i * cellWidth + cellWidth / 2 - sampleTextWidth / 2 + charOffset + startOffset,
                baselineY,
                textPaint
            )
        }
    }

    private fun drawUnderlines(canvas: Canvas) {
        for (i in 0 until codeLength) {
            // This local lineOffset is the horizontal gap total and shadows the vertical
            // lineOffset field.
            val lineOffset = if (i == 0) i else i * cellSpacing
            val startX = i * cellWidth + lineOffset + startOffset
            val endX = startX + cellWidth
            // The cell at index editable.length is the next one to fill and gets the cursor paint;
            // once all codeLength cells are filled, no cell does.
            if (i == editable.length)
                canvas.drawLine(startX, lineY, endX, lineY, cursorPaint)
            else
                canvas.drawLine(startX, lineY, endX, lineY, linePaint)
        }
    }

    private fun showKeyboard() {
        inputMethodManager.showSoftInput(this, 0)
    }

}
