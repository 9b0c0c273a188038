package com.talledor.base.permissions

/**
 * @param statuses Пермишены со своими статусами.
 */
data class PermissionsReport(
    private val statuses: Map<String, Status>,
) {

    /** @see PermissionsReport */
    enum class Status {
        GRANTED, DENIED, PERMANENTLY_DENIED
    }

    /**
     * Computed once at construction; statuses is immutable here, so the flag cannot go stale.
     */
    private val permanentlyDenied = statuses.values.any { it == Status.PERMANENTLY_DENIED }

    /**
     * Проверяет, были ли permanently denied какие-нибудь пермишены.
     */
    fun hasPermanentlyDenied(): Boolean {
        return permanentlyDenied
    }
}
