/*
 * Keeps order matters and recent addresses as two lists, each cleared, inserted and read on its
 * own. Reading recent addresses may throw JSONException, so callers must catch or declare it.
 */
package ru.mibetec.model.brivavan_info.local;

import java.util.List;

import org.json.JSONException;

/**
 * Order matters and recent addresses offered in the order form (StaticDatabase).
 */
public interface ComposeOrderInfoDao {
    void deleteAllOrderMatters();

    void deleteAllRecentAddresses();

    void insertOrderMatters(List<OrderMatter> orderMatters);

    void insertRecentAddresses(List<RecentAddress> recentAddresses);

    List<OrderMatter> getOrderMatters();

    List<RecentAddress> getRecentAddresses() throws JSONException;
}
