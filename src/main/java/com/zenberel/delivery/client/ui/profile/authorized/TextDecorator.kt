/*
 * Declares the one hook a row title passes through.
 */
package com.zenberel.delivery.client.ui.profile.authorized

/** Turns a row title into its decorated form (e.g. with an icon appended). */
interface TextDecorator {
    fun decorate(text: CharSequence): CharSequence
}
