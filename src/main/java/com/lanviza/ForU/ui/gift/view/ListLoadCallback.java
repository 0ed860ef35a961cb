/*
 * Receives each loaded page with its cursor, refresh-state changes and error messages.
 */
package com.lanviza.ForU.ui.gift.view;

import java.util.List;

public interface ListLoadCallback<T> {
    void showList(List<T> resultList, String cursor);

    void setRefreshing(boolean refreshing);

    void showError(String msg);
}
