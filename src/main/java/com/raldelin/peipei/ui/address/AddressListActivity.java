/*
 * Screen that lists addresses, loaded through AddressListPresenter into one shared list that the
 * adapter and the row listeners read by position. Tapping a row chooses that address. The context
 * menu or the adapter's edit button opens AddressAddActivity for a row, and the add button opens
 * it empty. Because the screen subscribes to TAG_ADDRESS_LIST_CLOSE, it also closes when
 * AddressAddActivity saves.
 */
package com.raldelin.peipei.ui.address;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.address.AddressListAdapter;
import com.raldelin.peipei.address.AddressListPresenter;
import com.raldelin.peipei.beans.order.OrderAddressBean;
import com.raldelin.peipei.view.address.AddressListView;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends AbstractBaseActivity
        implements View.OnClickListener, AddressListAdapter.OnEditClickListener, AddressListView
{


    @Bind(R.id.address_list_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.address_list_add_btn)
    UILinearButton addBtn;

    @Bind(R.id.address_list_bottom_layout)
    LinearLayout bottomLayout;

    @Bind(R.id.address_list_list_view)
    UIRefreshListView mListView;

    private AddressListAdapter adapter;

    /**
     * Shared by reference with the adapter and cleared and refilled in place rather than replaced,
     * so the adapter always sees the current entries.
     */
    List<OrderAddressBean> addresses = new ArrayList<>();

    AddressListPresenter presenter;


    public static void start(AbstractBaseActivity current, String addressId)
    {
        Intent intent = new Intent(current, AddressListActivity.class);
        intent.putExtra("_id", addressId);
        startActivity(current, intent);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.address_list;
    }

    @Override
    public boolean useEventBus()
    {
        return true;
    }

    @Override
    public void initListeners()
    {
        titleBar.setViewClickListener(this);
        addBtn.setOnClickListener(this);

        mListView.setmRefreshListener(new AddressRefreshListener(this));
        mListView.setOnItemClickListener(new AddressChooseListener(this));

        mListView.setOnCreateContextMenuListener(new AddressContextMenuListener(this));
        mListView.setOnItemLongClickListener(new AddressItemLongClickListener(this));

    }

    /**
     * The menu info's position indexes addresses directly. Delete asks for confirmation before
     * anything is sent. The method returns true for every item id.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        super.onContextItemSelected(item);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int postion = info.position;

        OrderAddressBean address = addresses.get(postion);
        switch (item.getItemId())
        {
            case R.id.menu_address_list_edit:
                AddressAddActivity.start(this, address.id);
                break;

            case R.id.menu_address_list_delete:
                showConfirmDialog(getString(R.string.address_add_delete_confirm_content),
                        new AddressDeleteConfirmListener(this, address));
                break;
        }
        return true;
    }

    /**
     * Called from initLogic, from the pull-to-refresh listener and from showSelectResult, and each
     * call adds a new subscription.
     */
    final void loadAddresses()
    {
        addSubscription(presenter.loadAddresses());
    }

    @Override
    public void initLogic()
    {
        // The adapter, its listener and the presenter are all set up before the first load starts.
        adapter = new AddressListAdapter(this, addresses);
        mListView.setAdapter(adapter);
        adapter.setListener(this);

        presenter = new AddressListPresenter(this);

        mListView.showContent();
        loadAddresses();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.address_list_add_btn:
                AddressAddActivity.start(this, null);
                break;
        }
    }

    /**
     * A non-empty result replaces the list contents in place and tells the adapter.
     * refreshComplete ends a pull-to-refresh in both branches.
     */
    @Override
    public void showAddressList(List<OrderAddressBean> beans)
    {
        mListView.setLoadMoreState(false, false);
        if(beans != null && beans.size() > 0)
        {
            addresses.clear();
            addresses.addAll(beans);
            adapter.notifyDataSetChanged();
            mListView.showEmpty();
        }
        else
        {
            mListView.showLoading();
        }
        mListView.refreshComplete();
    }

    @Override
    public void showListError(String errorMsg)
    {
        mListView.showError();
        String msg = StringUtils.isNotEmpty(errorMsg) ? errorMsg : getString(R.string.load_error);
        showToast(msg);
    }

    /**
     * Posts the message on TAG_ADDRESS_DELETE, removes the tip and reloads the list with auto
     * refresh turned off.
     */
    @Override
    public void showSelectResult(String msg)
    {
        RxBus.get().post("TAG_ADDRESS_DELETE", msg);

        hideLoading();
        mListView.setAutoRefreshMode(false);
        loadAddresses();
    }

    @Override
    public void showRemoveResult(String msg)
    {
        hideLoading();
        String temMsg = StringUtils.isNotEmpty(msg) ? msg : getString(R.string.operation_failure);
        showToast(temMsg);
    }

    @Override
    public void showError(Throwable error)
    {
        mListView.showError();
    }


    /**
     * Runs on the main thread when AddressAddActivity posts after a save. The posted string is
     * ignored, and this screen closes too.
     */
    @Subscribe(tags = {@Tag("TAG_ADDRESS_LIST_CLOSE")}, thread = EventThread.MAIN_THREAD)
    public void onAddressChoose(String test)
    {
        finishWithAnimation();
    }

    
    /**
     * The position is checked against the current size, so a stale index opens nothing; for
     * example, with 3 addresses a position of 3 is ignored.
     */
    @Override
    public void onEditClick(View v, int position)
    {
        int size = addresses.size();
        if(position >= 0 && position < size)
        {
            OrderAddressBean bean = addresses.get(position);
            AddressAddActivity.start(this, bean.id);
        }
    }
}
