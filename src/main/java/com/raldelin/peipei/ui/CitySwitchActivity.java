/*
 * Shows a list of cities that the home presenter loads and lets the user pick one from it.
 * initLogic attaches the adapter to cityList before it starts the load subscription, so showCity
 * only has to append entries and notify the adapter. When the load fails, an error dialog appears,
 * using the generic load-error text if no message was given.
 */
package com.raldelin.peipei.ui;

import android.content.Intent;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.top.CitySwitchAdapter;
import com.raldelin.peipei.beans.top.BaseCityBean;
import com.raldelin.peipei.beans.top.CityBean;
import com.raldelin.peipei.i.home.HomePresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.view.city.CityView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UINoScrollListView;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.ArrayList;
import java.util.List;

public class CitySwitchActivity extends AbstractBaseActivity implements CityView {
	HomePresenter presenter;

	CitySwitchAdapter adapter;
	@Bind(R.id.city_switch_title_bar) UITitleBar titleBar;
	@Bind(R.id.city_switch_list_view) UINoScrollListView mListView;
	@Bind(R.id.city_switch_note_tv) BaseTextView noteTv;
	List<CityBean> cityList = new ArrayList<>();

	public static void start(AbstractBaseActivity activity) {
		Intent intent = new Intent(activity, CitySwitchActivity.class);
		// Started for a result with request code 100. The caller must match this code when it
		// handles the returned result.
		activity.startActivityForResult(activity, intent, 100);
	}

	@Override
	public int getLayoutId() {
		return R.layout.city_switch;
	}

	@Override
	public void initListeners() {
		titleBar.setViewClickListener(this);
		mListView.setOnItemClickListener(new CitySwitchItemClickListener(this));
	}

	@Override
	public void initLogic() {
		presenter = new HomePresenter(this);
		adapter = new CitySwitchAdapter(this, cityList);
		mListView.setAdapter(adapter);
		addSubscription(presenter.loadHome());
	}

	@Override
	public void showCity(BaseCityBean bean) {
		// A null bean or an empty city array leaves both the list and the note untouched. Entries
		// are appended, not replaced, so repeated calls make the list grow. A blank note keeps the
		// current text.
		if (bean != null && bean.cityarray.size() > 0) {
			cityList.addAll(bean.cityarray);
			if (StringUtils.isNotEmpty(bean.note)) {
				noteTv.setText(bean.note);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showCityError(String msg) {
		showErrorDialog(StringUtils.isNotEmpty(msg) ? msg : getString(R.string.load_error));
	}

	@Override
	public void showError(Throwable throwable) {
		showErrorDialog(getString(R.string.load_error));
	}
}
