/*
 * Lists account transactions through BaseListAdapter with a single row type. Every row gets a
 * TransactionAdapterItem whose four text views are bound through ButterKnife. Its bindData fills
 * in the title, time, amount and status text, and chooses the status color from Status.
 */
package com.raldelin.peipei.adapters.account;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.account.AccountTransactionBean;
import com.raldelin.peipei.util.ResourceUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

/**
 * 账户支付流水
 */
public class AccountTransactionAdapter extends BaseListAdapter<AccountTransactionBean> {

    public AccountTransactionAdapter(Context context, List<AccountTransactionBean> items) {
        // The Context constructor is used because bindData reads the inherited context to look up
        // status colors; the other constructors leave it null.
        super(context,items);
    }


    @Override
    public ItemHolder createHolder(Object o) {
        // The argument is ignored: there is one row type, so every new view gets the same kind of
        // holder.
        return new TransactionAdapterItem();
    }

    class TransactionAdapterItem implements ItemHolder<AccountTransactionBean> {

        @Bind(R.id.account_transaction_item_title_tv)
        BaseTextView titleTv;

        @Bind(R.id.account_transaction_item_time_tv)
        BaseTextView timeTv;

        @Bind(R.id.account_transaction_item_money_tv)
        BaseTextView moneyTv;

        @Bind(R.id.account_transaction_item_status_tv)
        BaseTextView statusTv;

        @Override
        public int getLayoutId() {
            return R.layout.account_transaction_item;
        }

        @Override
        public void bindViews(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        @Override
        public void onViewCreated() {

        }

        @Override
        public void bindData(AccountTransactionBean data, int position) {

            // A null bean leaves the view showing whatever it last displayed.
            if(data == null) {
                return;
            }
            titleTv.setText(StringUtils.isNotEmpty(data.Title)?data.Title:"");
            timeTv.setText(StringUtils.isNotEmpty(data.AddTime)?data.AddTime:"");
            moneyTv.setText(StringUtils.isNotEmpty(data.MoneyText)?data.MoneyText:"");
            // Only statuses 0, 1 and 2 set a color; any other value keeps the view's previous
            // color, from the layout or an earlier row, e.g. a recycled row that last showed
            // status 2 stays red.
            switch(data.Status){
                case 0:
                    statusTv.setTextColor(ResourceUtils.getColor(context,R.color.account_transaction_yellow));
                    break;
                case 1:
                    statusTv.setTextColor(ResourceUtils.getColor(context,R.color.account_transaction_gray));
                    break;
                case 2:
                    statusTv.setTextColor(ResourceUtils.getColor(context,R.color.account_transaction_red));
                    break;
            }
            statusTv.setText(StringUtils.isNotEmpty(data.StatusText)?data.StatusText:"");
        }
    }
}
