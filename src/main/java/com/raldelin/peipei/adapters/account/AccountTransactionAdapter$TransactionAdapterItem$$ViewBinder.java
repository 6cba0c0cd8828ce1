/*
 * Binds the four text views of a transaction row into a TransactionAdapterItem, and clears them
 * again on unbind. bind looks up each id in the source view and casts it to the field's type;
 * findRequiredView throws if an id is absent, naming the field in its message.
 */
package com.raldelin.peipei.adapters.account;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.base.BaseTextView;

public class AccountTransactionAdapter$TransactionAdapterItem$$ViewBinder<T extends AccountTransactionAdapter.TransactionAdapterItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_transaction_item_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.account_transaction_item_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.account_transaction_item_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.account_transaction_item_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.account_transaction_item_money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.account_transaction_item_money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.account_transaction_item_status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.account_transaction_item_status_tv, "field 'statusTv'");
  }

  /**
   * Drops the holder's references to the row views; the holder must be bound again before bindData
   * can use them.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.statusTv = null;
  }
}
