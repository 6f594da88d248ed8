/*
 * Declares insert, delete and list operations on stored RecentSearch entries.
 */
package com.email.mailonline.gmomail.data.local;

import com.email.mailonline.gmomail.data.entity.RecentSearch;

import java.util.List;

public interface RecentSearchDao {
    long insertRecentSearch(RecentSearch item);

    void deleteRecentSearch(RecentSearch recentSearch);

    List<RecentSearch> getAllRecentSearches();
}
