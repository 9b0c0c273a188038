/*
 * Records whether the form composes a new order, edits one or copies one.
 */
package ru.mibetec.model.brivavan.local

/**
 * How a compose-order form was opened: a new order, an edit of an existing one, or a copy of one.
 * Stored by constant name (ComposeOrderOriginConverter).
 */
enum class ComposeOrderOrigin {
    NEW,
    EDIT,
    CLONE,
}
