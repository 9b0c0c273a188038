/*
 * Neither subclass carries data, so receivers can tell the outcome apart only by its type.
 */
package ru.mibetec.client.ui.white_label

/** How the sender-name (white label) screen was left, handed to the screen that opened it. */
sealed class WhiteLabelSignatureResult {
    class BackClicked : WhiteLabelSignatureResult()

    class Saved : WhiteLabelSignatureResult()
}
