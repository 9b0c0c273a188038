package rateoptions

/** One ground a rating can be given for: its text and the code the server knows it by. */
data class RateOption(val title: String, val code: String?)
