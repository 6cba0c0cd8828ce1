/*
 * Declares search callbacks: history entities from the db package, keyword beans, error and clear
 * result strings, and an argument-free hook to clear history.
 */
package com.raldelin.peipei.view.search;

import com.raldelin.peipei.beans.search.KeyWordBean;
import com.raldelin.peipei.db.SearchHistoryEntity;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface SearchView extends ErrorView {
    void showSearchHistory(List<SearchHistoryEntity> historyList);

    void showSearchError(String result);

    void showKeyWords(List<KeyWordBean> keyWordBeanList);

    void showClearResult(String result);

    void clearHistory();
}
