package app.auth.password

import passwords.RandomPasswordModel

/**
 * Маппер для [RandomPasswordDto]
 */
fun RandomPasswordDto.toModel() = RandomPasswordModel(
    password = password!!,
)
