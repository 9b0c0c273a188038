package domain

/** A password the server generated for the user to take instead of a too-easy one. */
data class RandomPasswordModel(
    val password: String,
)
