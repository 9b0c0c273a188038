package listitems

/** The loading row of a list: at the top while it refreshes, at the bottom while the next page loads. */
object ProgressItem : ListItem
