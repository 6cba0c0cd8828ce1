/*
 * Shows a shopping cart as an expandable list grouped by vendor, with products as children, and
 * keeps a bottom bar of totals in step with it. initLogic creates the presenter and an adapter
 * over the vendors list, then loads the cart. The presenter answers through the show* callbacks,
 * which refill vendors from a ShopCarBean, expand every group, update totals and post cart counts
 * on RxBus according to the host activity. Outside edit mode, check and quantity changes from the
 * adapter go to the presenter. In edit mode, the batch callbacks change vendors locally until the
 * title's right button sends them all. RxBus tags from elsewhere trigger a reload.
 */
package com.raldelin.peipei.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.shopcar.ShopCarAdapter;
import com.raldelin.peipei.beans.car.ShopCarBean;
import com.raldelin.peipei.beans.car.ShopCarVendor;
import com.raldelin.peipei.beans.car.ShopCarVendorProduct;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.view.car.ShopCartView;
import com.raldelin.peipei.presenter.shopcar.ShopCarPresenter;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.ui.order.OrderConfirmActivity;
import com.raldelin.peipei.ui.shop.ShopOwnCarActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.LoadingLayout;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UITitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShoppingCarFragment extends AbstractBaseFragment implements View.OnClickListener, ShopCarAdapter.OnShopCarChangeListener, ShopCartView {
	@Bind(R.id.shop_car_title_bar)
	UITitleBar titleBar;

	@Bind(R.id.shop_car_bottom_total_tv)
	BaseTextView bottomTotalTv;
	@Bind(R.id.shop_car_bottom_total_left_layout)
	LinearLayout bottomTotalLeftLayout;
	@Bind(R.id.shop_car_bottom_num_total_tv)
	TextView bottomNumTotalTv;
	@Bind(R.id.shop_car_bottom_total_btn)
	RelativeLayout bottomTotalLayout;

	@Bind(R.id.shop_car_bottom_delete_cb)
	AppCompatCheckBox bottomDeleteCb;
	@Bind(R.id.shop_car_bottom_delete_layout)
	RelativeLayout bottomDeleteLayout;

	@Bind(R.id.shop_car_bottom_bar)
	FrameLayout bottomBar;

	@Bind(R.id.shop_car_list_view)
	ExpandableListView mListView;

	@Bind(R.id.shop_car_ptr_frame)
	PtrClassicFrameLayout mPtrFrame;

	@Bind(R.id.shop_car_loading_layout)
	LoadingLayout loadingLayout;

	ShopCarAdapter adapter;

	ShopCarPresenter presenter;

	@Bind(R.id.shop_car_bottom_delete_btn)
	RelativeLayout bottomDeleteBtn;

	/**
	 * Bundle key: newInstance writes the shop id under it, and initLogic reads it back.
	 */
	private static final String _ID = "_id";

    /**
     * Passed to OrderConfirmActivity on both checkout paths.
     */
    private static final String PRODUCT = "product";

	/**
	 * Written only by setEditMode; onRightClick branches on it to either submit changes or enter
	 * edit mode.
	 */
	boolean editMode = false;

	/**
	 * Refilled in place with clear and addAll and never reassigned. Adapter positions from the
	 * callbacks index into it, so they must be valid for its current contents.
	 */
	List<ShopCarVendor> vendors = new ArrayList<>();

	/**
	 * Stays null when there are no arguments. A non-empty value shows the back button, and the
	 * value is passed to every presenter call and to each ShopCarNumBean.
	 */
	String shopId = null;

	private ShopCarBean shopCarBean;

	public ShoppingCarFragment() {
	}

    public static ShoppingCarFragment newInstance(String shopId) {
        ShoppingCarFragment fragment = new ShoppingCarFragment();
        Bundle args = new Bundle();
        args.putString(_ID, shopId);
        fragment.setArguments(args);
        return fragment;
    }

	@Override
	public int getLayoutId() {
		return R.layout.main_shopping_car;
	}

	@Override
	public void initListeners() {
		titleBar.setViewClickListener(this);

		loadingLayout.setOnRetryClickListener(new ShoppingCarRetryListener(this));
		mPtrFrame.setPtrHandler(new ShoppingCarPtrHandler(this));

		// A null indicator removes the list's default expand arrow; groups are expanded in code
		// instead.
		mListView.setGroupIndicator(null);
		mListView.setOnGroupClickListener(new VendorGroupClickListener(this));
		mListView.setOnChildClickListener(new ProductChildClickListener(this));

		bottomTotalLayout.setOnClickListener(this);
		bottomDeleteBtn.setOnClickListener(this);

		bottomDeleteCb.setOnCheckedChangeListener(new BottomCheckChangeListener(this));
	}

	@Override
	public void initLogic() {
		// The presenter must exist before loadShopCar runs a few lines below.
		presenter = new ShopCarPresenter(this);
        Bundle arguments = getArguments();
        if (null != arguments) {
            shopId = arguments.getString(_ID);
        }

        if (StringUtils.isNotEmpty(shopId))
            titleBar.setBackVisibility(true);

		adapter = new ShopCarAdapter(getActivity(), vendors);
		mListView.setAdapter(adapter);
		loadingLayout.showLoading();
		loadShopCar();

		// The change listener is attached after the load starts; the load completes through the
		// show* callbacks, not through the adapter.
		adapter.setOnShopCarChangeListener(this);
	}

	/**
	 * The load's Subscription is passed to addSubscription rather than dropped.
	 */
	final void loadShopCar() {
		Subscription subscription = presenter.loadCart(shopId);
		addSubscription(subscription);
	}


	@Override
	public void showCartItem(ShopCarBean data) {
		shopCarBean = data;
		if (shopCarBean != null) {
			bottomTotalTv.setText(shopCarBean.totalPriceStr);
			// cartCheckNum is formatted into the bill-count string resource; for example, a count
			// of 3 fills that resource's placeholder with 3.
			bottomNumTotalTv.setText(getString(R.string.shop_car_bottom_bar_bill_num_text, shopCarBean.cartCheckNum));
			if (shopCarBean.vendors != null && shopCarBean.vendors.size() > 0) {
				titleBar.getRightText().setEnabled(true);
				loadingLayout.showContent();
				vendors.clear();
				vendors.addAll(shopCarBean.vendors);
				adapter.notifyDataSetChanged();
				expandAllVendors();
			} else {
				titleBar.getRightText().setEnabled(false);
				loadingLayout.showEmpty();
			}
		}
		mPtrFrame.refreshComplete();
	}

	@Override
	public void showCartError(String msg) {
		mPtrFrame.refreshComplete();
		loadingLayout.showError();
	}


	@Override
	public void showCartUpdate(ShopCarBean data) {
		updateShopCar(data);
		hideLoading2();
	}

	/**
	 * A null or empty message is replaced with the generic failure text. The adapter is redrawn
	 * either way.
	 */
	@Override
	public void showDeleteResult(String msg) {
		hideLoading2();
		if (!StringUtils.isNotEmpty(msg)) {
			msg = getString(R.string.operation_failure);
		}
		showToast(msg);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showCartItemChecked(ShopCarBean data, boolean isCheck) {
		updateShopCar(data);
		hideLoading2();
		if (!isCheck) {
			setEditMode(false);
		}

		if (data != null && getActivity() instanceof MainActivity) {
			RxBus.get().post("TAG_MAIN_SHOP_CAR_NUM", data.cartNum);
		} else if (data != null && getActivity() instanceof ShopOwnCarActivity) {
			RxBus.get().post("TAG_NUMBER_CHANGE_SHOP_SELF_CAR", new ShopCarNumBean(shopId, data.cartNum, data.shopCartNum));
		}

		updateDeleteCheckBox(true);
	}

	@Override
	public void showCheckoutError(String msg) {
		hideLoading2();
		if (!StringUtils.isNotEmpty(msg)) {
			msg = getString(R.string.operation_failure);
		}
		showToast(msg);
		setEditMode(false);
	}

	@Override
	public void showError(Throwable e) {
		mPtrFrame.refreshComplete();
		loadingLayout.showError();
	}

	/**
	 * Unlike showCartItem, this clears vendors first, so an empty result also empties the list and
	 * forces edit mode off. A null bean only redraws the adapter and posts nothing.
	 */
	private void updateShopCar(ShopCarBean data) {
		shopCarBean = data;
		if (shopCarBean != null) {
			bottomTotalTv.setText(shopCarBean.totalPriceStr);
			bottomNumTotalTv.setText(getString(R.string.shop_car_bottom_bar_bill_num_text, shopCarBean.cartCheckNum));
			vendors.clear();
			if (shopCarBean.vendors != null && shopCarBean.vendors.size() > 0) {
				titleBar.getRightText().setEnabled(true);
				vendors.addAll(shopCarBean.vendors);
				expandAllVendors();
				loadingLayout.showContent();
			} else {
				setEditMode(false);
				titleBar.getRightText().setEnabled(false);
				loadingLayout.showEmpty();
			}

			adapter.notifyDataSetChanged();

			// Built from data, which equals shopCarBean at this point, with the current shopId.
			ShopCarNumBean shopCarNumBean = new ShopCarNumBean(shopId,
					data.cartNum, data.shopCartNum);
			if (getActivity() instanceof MainActivity) {
				RxBus.get().post("TAG_NUMBER_CHANGE_SHOP_CAR", shopCarNumBean);
			} else if (getActivity() instanceof ShopOwnCarActivity) {
				RxBus.get().post("TAG_NUMBER_CHANGE_SHOP_SELF_CAR", shopCarNumBean);
			}
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Expands groups 0 to size-1, so every vendor's products are visible after each refill.
	 */
	private void expandAllVendors() {
		for (int i = 0; i < vendors.size(); i++) {
			mListView.expandGroup(i);
		}
	}


	@Override
	public void onVendorCheckChanged(int parentPosition, boolean isCheck) {
		showTip(R.string.operation_ing);
		ShopCarVendor vendor = vendors.get(parentPosition);
		Subscription subscription;
		if (isCheck) {
			// Sends the vendor's id with null as the third argument; the product-level calls below
			// pass a quantity there instead.
			subscription = presenter.checkAllVendors(shopId, vendor.id, null);
		} else {
			subscription = presenter.uncheckAllVendors(shopId, vendor.id, null);
		}
		addSubscription(subscription);

	}

	@Override
	public void onProductCheckChanged(int parentPosition, int childPosition, boolean isCheck) {
		showTip(R.string.operation_ing);
		ShopCarVendor vendor = vendors.get(parentPosition);
		ShopCarVendorProduct product = vendor.products.get(childPosition);
		Subscription subscription;
		if (isCheck) {
			// Sends the product's id together with its current number, so the quantity is carried
			// along with the check change.
			subscription = presenter.checkVendor(shopId, product.id, product.number);
		} else {
			subscription = presenter.uncheckVendor(shopId, product.id, product.number);
		}
		addSubscription(subscription);
	}

	@Override
	public void onProductNumberChanged(int parentPosition, int childPosition, String number) {
		showTip(R.string.operation_ing);
		ShopCarVendor vendor = vendors.get(parentPosition);
		ShopCarVendorProduct product = vendor.products.get(childPosition);
		// The number string goes to the presenter unparsed.
		addSubscription(presenter.changeVendor(shopId, product.id, number));
	}

	/**
	 * 批量操作-数量变化，在本地刷新界面
	 */
	@Override
	public void onProductNumberChangedInBatch(int parentPosition, int childPosition, String number) {
		ShopCarVendor vendor = vendors.get(parentPosition);
		ShopCarVendorProduct product = vendor.products.get(childPosition);

		// Only the local object changes. The server sees the new number when onRightClick submits
		// vendors in edit mode.
		product.number = number;
		adapter.notifyDataSetChanged();
	}


	/**
	 * 批量操作-厂商选择状态变化，在本地刷新界面
	 */
	@Override
	public void onVendorCheckChangedInBatch(int parentPosition, boolean isCheck) {
		ShopCarVendor vendor = vendors.get(parentPosition);
		// Check state is stored as the strings "1" and "0"; the vendor's state is copied to every
		// one of its products.
		vendor.checkStatus = isCheck ? "1" : "0";
		for (ShopCarVendorProduct product : vendor.products) {
			product.checkStatus = isCheck ? "1" : "0";
		}

		adapter.notifyDataSetChanged();
		updateDeleteCheckBox(isCheck);
	}

	/**
	 * 批量操作-商品选择状态变化，在本地刷新界面
	 */
	@Override
	public void onProductCheckChangedInBatch(int parentPosition, int childPosition, boolean isCheck) {
		ShopCarVendor vendor = vendors.get(parentPosition);
		ShopCarVendorProduct product = vendor.products.get(childPosition);
		product.checkStatus = isCheck ? "1" : "0";

		//检查所有商品是否选中，还有未选中的就改变商行状态，否则是全选
		boolean checkVendor = true;
		// Only an exact "0" counts as unchecked. For example, products "1","0","1" give the vendor
		// "0", and checking the middle one makes it "1".
		for (ShopCarVendorProduct p : vendor.products) {
			if (StringUtils.isEqual("0", p.checkStatus)) {
				checkVendor = false;
				break;
			}
		}
		if (checkVendor) vendor.checkStatus = "1";
		else vendor.checkStatus = "0";

		adapter.notifyDataSetChanged();
		updateDeleteCheckBox(isCheck);
	}


	/**
	 * 当子项目状态变化时，对所有子项进行遍历，有未选中的时，全选取消
	 */
	void updateDeleteCheckBox(boolean isChecked) {
		// The listener is detached so that setting the box from code does not fire the user-action
		// handler. The finally block reattaches a listener even if building the chain throws, but
		// it installs BottomCheckChangeListenerTwo, not the BottomCheckChangeListener from
		// initListeners.
		bottomDeleteCb.setOnCheckedChangeListener(null);
		try {
			//全选
			if (isChecked) {
				// The scan of vendors runs on a computation thread, and the result is delivered to
				// CheckAllSubscriber on the main thread. It therefore arrives after this method
				// has already restored the listener.
				Observable.just(vendors)
						.subscribeOn(Schedulers.computation())
						.observeOn(Schedulers.computation())
						.map(new HasCheckedVendorFunc(this))
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new CheckAllSubscriber(this));
			} else {
				// Any unchecked item rules out select-all, so no scan is needed here.
				bottomDeleteCb.setChecked(false);
			}
		} finally {
			bottomDeleteCb.setOnCheckedChangeListener(new BottomCheckChangeListenerTwo(this));
		}
	}

	/**
	 * 编辑模式点击完成时，发送请求给服务端
	 */
	@Override
	public void onRightClick() {
		// Submits the whole locally edited vendors list with false as the flag; the result arrives
		// through one of the presenter callbacks.
		if (editMode) {
			showTip(R.string.operation_ing);
			Subscription subscription = presenter.updateVendors(shopId, vendors, false);
			addSubscription(subscription);
		} else {
			enterEditMode();
		}
	}

	/**
	 * Unchecking every item runs off the main thread, and the subscriber then switches to edit mode
	 * on the main thread.
	 */
	private void enterEditMode() {
		// Shows the progress tip before the asynchronous unchecking starts; the subscriber is
		// given this fragment twice.
		showTip(R.string.operation_ing);
		Observable.just(vendors)
				.subscribeOn(Schedulers.computation())
				.observeOn(Schedulers.computation())
				.map(new UncheckAllVendorsFunc(this))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new EditModeSubscriber(this, this));
	}


	//编辑模式下订单结算隐藏、删除显示
	//正常状态下订单结算显示、删除隐藏
	void setEditMode(boolean isEditMode) {
		if (isEditMode) {
			editMode = true;
			bottomTotalLayout.setVisibility(View.GONE);
			bottomDeleteLayout.setVisibility(View.VISIBLE);
			titleBar.setRightText(R.string.complete);
		} else {
			editMode = false;
			bottomTotalLayout.setVisibility(View.VISIBLE);
			bottomDeleteLayout.setVisibility(View.GONE);
			titleBar.setRightText(R.string.edit);
		}
		// The adapter gets the same flag, so its rows follow the bottom bar's mode.
		adapter.setBatchMode(editMode);
	}

	/**
	 * Marks every vendor checked or unchecked off the main thread, then hands the result to
	 * ShoppingCarSubscriber on the main thread. A progress tip is shown first.
	 */
	void setAllVendorsChecked(boolean isCheck) {
		showTip(R.string.operation_ing);

		Observable.just(vendors)
				.subscribeOn(Schedulers.computation())
				.observeOn(Schedulers.computation())
				.map(new CheckAllVendorsFunc(this, isCheck))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ShoppingCarSubscriber(this));
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.shop_car_bottom_total_btn:
				//结算
				Integer num = shopCarBean == null ? null : StringUtils.parseInteger((Object) shopCarBean.cartCheckNum);
				if (num != null && num > 0) {
					// Inside ShopOwnCarActivity, the confirm screen is launched for a result with
					// the true flag; otherwise it is a plain launch.
					if (getActivity() instanceof ShopOwnCarActivity) {
                        OrderConfirmActivity.launchForResult((AbstractBaseActivity) getActivity(), true, PRODUCT);
					} else {
                        OrderConfirmActivity.launch((AbstractBaseActivity) getActivity(), PRODUCT);
					}
				} else {
					showToast(R.string.shop_car_to_order_num_not_allow_null);
				}
				break;
			case R.id.shop_car_bottom_delete_btn:
				//删除选中
				//只有在购物车中至少有一个产品选中时才允许操作
				boolean isAllowDelete = false;
				// Stops at the first product whose status is "1"; the outer break ends the vendor
				// loop as well.
				for (ShopCarVendor vendor : vendors) {
					for (ShopCarVendorProduct product : vendor.products) {
						if (StringUtils.isSameText("1", product.checkStatus)) {
							isAllowDelete = true;
							break;
						}
					}
					if (isAllowDelete) break;
				}

				if (isAllowDelete) {
					// The actual deletion waits for the confirm dialog's listener.
					showConfirmDialog(getString(R.string.shop_car_bottom_bar_delete_confirm_content),
							new DeleteConfirmListener(this));
				} else {
					showToast(R.string.shop_car_delete_not_allow);
				}
				break;
		}
	}

	@Override
	public void onLeftImageClick() {
		((AbstractBaseActivity) getActivity()).finishWithAnimation();
	}

	@Override
	public boolean useEventBus() {
		return true;
	}

	@Subscribe(
			thread = EventThread.MAIN_THREAD,
			tags = {
					@Tag(value = "TAG_SHOP_CAR_RELOAD")
			}
	)
	public void onReloadShopCar(String result) {
		mPtrFrame.autoRefresh(true);
		loadShopCar();
	}

	@Subscribe(
			thread = EventThread.MAIN_THREAD,
			tags = {
					@Tag(value = "TAG_NUMBER_CHANGE_PRODUCT"),
					@Tag(value = "TAG_NUMBER_CHANGE_SHOP"),
					@Tag(value = "TAG_NUMBER_CHANGE_SHOP_PRODUCT_LIST")
			}
	)
	public void onReloadShopCarFromProductDetail(ShopCarNumBean result) {
		mPtrFrame.autoRefresh(true);
		loadShopCar();
	}

	@Subscribe(
			thread = EventThread.MAIN_THREAD,
			tags = {
					@Tag(value = "TAG_NUMBER_CHANGE_SHOP_SELF_CAR")
			}
	)
	public void onReloadShopCarFromShopSelfCar(ShopCarNumBean result) {
		// Only an instance hosted in MainActivity reloads. An instance in ShopOwnCarActivity posts
		// this same tag itself, and this check keeps it from reloading on its own posts.
		if (getActivity() instanceof MainActivity) {
			mPtrFrame.autoRefresh(true);
			loadShopCar();
		}
	}
}
