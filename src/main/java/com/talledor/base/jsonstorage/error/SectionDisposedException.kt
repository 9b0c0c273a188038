package com.talledor.base.jsonstorage.error

/**
 * В скоупе специализированного хранилища возникла ошибка.
 *
 * @property sectionName Скоуп, в котором возникла ошибка
 * @param message Описание ошибки
 */
class SectionDisposedException internal constructor(
    val sectionName: String,
    message: String,
) : Exception(message)
