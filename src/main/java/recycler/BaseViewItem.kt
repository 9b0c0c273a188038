/*
 * Base for list rows; it declares each row's view type.
 */
package recycler

/** A row of a list; viewType picks the view holder that shows it. */
abstract class BaseViewItem {
    abstract val viewType: Int
}
