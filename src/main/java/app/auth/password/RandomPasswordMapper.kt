package app.auth.password

import domain.RandomPasswordModel

/**
 * Маппер для [RandomPasswordDto]
 */
fun RandomPasswordDto.toModel() = RandomPasswordModel(
    password = password!!,
)
