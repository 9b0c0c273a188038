package orderpage

import android.net.Uri

/** A donation link offered on the orders page: its button title and the page it opens. */
class OrderOption(val title: String, val uri: Uri)
