/*
 * Models the order notification screen: a title, a refresh flag and one list state, which is
 * loading, a first-page error, empty, or a loaded first page holding headers, notifications, a
 * page-state row and an end-of-scroll item.
 */
package ru.mibetec.model.order_notification

data class OrderNotificationViewState(
  val title: String,
  val listState: OrderNotificationListState,
  val isRefreshingListState: Boolean
) {

  sealed interface OrderNotificationListState {
    object LoadingState : OrderNotificationListState
    data class InitialPageError(val message: String) : OrderNotificationListState
    object EmptyState : OrderNotificationListState
    data class LoadedInitialPage(
      val items: List<OrderNotificationListItem>,
      val isLoadingNextPage: Boolean,
      val emptyDataMessage: EmptyDataMessage?
    ) : OrderNotificationListState
  }

  data class EmptyDataMessage(val title: String?, val message: String?)

  sealed interface OrderNotificationListItem {
    val key: String

    data class OrderNotificationHeaderItem(
      val text: String,
      val showGrayView: Boolean
    ) : OrderNotificationListItem {
      /**
       * Headers are keyed by their text, so two headers with the same text would share a key.
       */
      override val key = text
    }

    data class OrderNotificationItem(
      val id: Long,
      val sender: String,
      val message: String,
      val date: String,
      val isRead: Boolean
    ) : OrderNotificationListItem {
      override val key = id.toString()
    }

    data class EndOfScrollItem(val message: String): OrderNotificationListItem {
      override val key = "EndOfScroll"
    }

    data class PageStateItem(val text: String?, val isProgressVisible: Boolean) :
      OrderNotificationListItem {
      /**
       * This key is fixed, like EndOfScroll above, so two such items in one list would share a
       * key.
       */
      override val key = "PageLoading"
    }
  }
}
