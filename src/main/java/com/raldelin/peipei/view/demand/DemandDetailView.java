/*
 * Declares callbacks for a demand detail screen: the demand bean, a paginated list of quotes,
 * publish, quote and accept result strings, an error string and a hook to navigate to quotes.
 */
package com.raldelin.peipei.view.demand;

import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.demand.DemandBean;
import com.raldelin.peipei.beans.demand.DemandQuote;
import com.raldelin.peipei.view.ErrorView;

import java.util.List;

public interface DemandDetailView extends ErrorView {
    void showDemand(DemandBean demandBean);

    void showDetailError(String result);

    void showPublishResult(String result);

    void showQuotes(BasePaginationBean<List<DemandQuote>> demandQuotes);

    void navigateToQuotes();

    void showQuoteResult(String result);

    void showAcceptResult(String result);
}
