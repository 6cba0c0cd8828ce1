/*
 * Shows a bottom-anchored picker with three wheels for province, city and county, with a loading
 * panel in place of the wheels while area data is built on a computation thread and delivered back
 * on the main thread. The constructor styles the window, inflates the layout at screen width,
 * binds the wheels and adapters in initViews, wires the OK and cancel buttons, and then starts
 * loadAreaData with the caller's current selection. The three lists are shared state that the
 * adapters, which each receive this dialog, can read. restoreSelection and showContent are
 * package-private and final and are not called inside this class, and any pending load is
 * unsubscribed when the window detaches.
 */
package com.raldelin.peipei.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.raldelin.peipei.R;
import com.raldelin.peipei.handler.WeakHandler;
import com.raldelin.peipei.reactive.SubscriptionUtils;
import com.raldelin.peipei.util.DimenUtil;
import com.raldelin.peipei.widget.picker.WheelView;
import com.raldelin.peipei.widget.picker.adapter.AbstractWheelAdapter;
import com.raldelin.peipei.widget.picker.model.PickerItem;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CityPickerDialog extends Dialog {

    WheelView provinceWheel;

    WheelView cityWheel;

    WheelView countryWheel;

    LinearLayout wheelLayout;

    LinearLayout loadingLayout;

    AbstractWheelAdapter provinceAdapter;

    AbstractWheelAdapter cityAdapter;

    AbstractWheelAdapter countryAdapter;

    Activity activity;

    /**
     * Rows for the three wheels, filled outside this class; restoreSelection pads an empty city or
     * county list with one blank row so that wheel always has an item.
     */
    ArrayList<PickerItem> provinces = new ArrayList<PickerItem>();

    ArrayList<PickerItem> cities = new ArrayList<PickerItem>();

    ArrayList<PickerItem> countries = new ArrayList<PickerItem>();

    /**
     * Collects the load subscription so onDetachedFromWindow can cancel it in one call.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    private WeakHandler<CityPickerDialog> handler = new AreaPickerHandler(
            this, this);

    /**
     * The given province, city and county are only passed on to the load, to be matched by code
     * once data arrives; any of them may be null.
     */
    public CityPickerDialog(Activity activity, PickerItem province,
            PickerItem city, PickerItem county,
            CityPickedListener cityPickedListener) {
        super(activity);
        this.activity = activity;
        // The no-title feature is requested before the content view is set, because Android
        // rejects requestFeature once content has been added.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#00000000")));
        this.getWindow().setWindowAnimations(R.style.AnimBottom);
        View view = getLayoutInflater()
                .inflate(R.layout.city_picker_dialog, null);
        int screenWidth = DimenUtil.getScreenWidth(this.activity);
        // Giving the content an explicit width equal to the screen width makes the bottom sheet
        // span the whole screen instead of the dialog's default width.
        super.setContentView(view, new ViewGroup.LayoutParams(screenWidth,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Must follow setContentView, because initViews finds its views through findViewById on
        // this content.
        initViews();

        findViewById(R.id.city_picker_dialog_ok_tv).setOnClickListener(
                new PickerConfirmClickListener(
                        this, cityPickedListener));

        findViewById(R.id.city_picker_dialog_cancel_tv).setOnClickListener(
                new DismissClickListener(this));

        loadAreaData(province, city, county);
    }

    private void loadAreaData(final PickerItem province, final PickerItem city,
            final PickerItem county) {

        // AreaDataOnSubscribe runs on the computation scheduler and results are observed on the
        // main thread, so the success and error callbacks can touch views.
        Subscription subscription = Observable
                .create(new AreaDataOnSubscribe(this, province, city, county))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProvinceDataLoadedCallback(this, province, city, county),
                        new CityDataLoadErrorCallback(this));

        SubscriptionUtils.add(subscriptions, subscription);
    }

    /**
     * Turns each given item into a wheel index by comparing codes, defaulting to 0 when the item
     * is null or no row matches, then moves the wheels and attaches the extra listeners. For
     * provinces with codes 110000 and 120000 and a province of code 120000, the loop stops at i =
     * 1, so the province wheel starts on its second row. Codes are compared with equals, so boxed
     * values holding the same number match.
     */
    final void restoreSelection(PickerItem province, PickerItem city,
            PickerItem county) {

        int activeProvinceIndex = 0;

        if (province != null) {
            for (int i = 0; i < provinces.size(); i++) {
                PickerItem item = provinces.get(i);
                if (item.code.equals(province.code)) {
                    activeProvinceIndex = i;
                    break;
                }
            }
        } else {
            PickerItem firstProvince = provinces.get(0);
        }

        int activeCityIndex = 0;

        // An empty list gets one row with blank text so the city wheel still renders, and the
        // index then stays 0; the county list below is handled the same way.
        if (cities.size() == 0) {
            cities.add(new PickerItem(null, null, "", null));
        } else {

            if (city != null) {
                for (int i = 0; i < cities.size(); i++) {
                    PickerItem item = cities.get(i);
                    if (item.code.equals(city.code)) {
                        activeCityIndex = i;
                        break;
                    }
                }
            } else {
                PickerItem firstCity = cities.get(0);
            }
        }

        int activeCountryIndex = 0;

        if (countries.size() == 0) {
            countries.add(new PickerItem(null, null, "", null));
        } else {

            if (county != null) {
                for (int i = 0; i < countries.size(); i++) {
                    PickerItem item = countries.get(i);
                    if (item.code.equals(county.code)) {
                        activeCountryIndex = i;
                        break;
                    }
                }
            } else {
                PickerItem firstCountry = countries.get(0);
            }
        }

        provinceWheel.setCurrentItem(activeProvinceIndex, false);

        cityWheel.setCurrentItem(activeCityIndex, false);

        countryWheel.setCurrentItem(activeCountryIndex, false);

        // These listeners are attached only here, after the three setCurrentItem calls above have
        // run.
        bindListeners();
    }

    /**
     * Refreshes all three adapters from the lists, then swaps the loading panel for the wheels,
     * reversing the state that initViews leaves.
     */
    final void showContent() {

        provinceAdapter.notifyDataChanged();
        cityAdapter.notifyDataChanged();
        countryAdapter.notifyDataChanged();
        wheelLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);

    }

    /**
     * Finds the wheels and panels, gives each wheel its own adapter over the shared item layout,
     * five visible rows and no wrap-around, and registers one shared WheelSelectionListener on all
     * three. It ends with the wheels hidden and the loading panel shown until showContent runs.
     */
    private void initViews() {
        provinceWheel = (WheelView) findViewById(R.id.city_picker_dialog_province_wheel_view);
        cityWheel = (WheelView) findViewById(R.id.city_picker_dialog_city_wheel_view);
        countryWheel = (WheelView) findViewById(R.id.city_picker_dialog_country_wheel_view);
        wheelLayout = (LinearLayout) findViewById(R.id.city_picker_dialog_wheel_layout);
        loadingLayout = (LinearLayout) findViewById(R.id.city_picker_dialog_loading_layout);

        provinceAdapter = new ProvinceWheelAdapter(this, activity,
                R.layout.city_picker_dialog_item);

        cityAdapter = new CityWheelAdapter(this, activity,
                R.layout.city_picker_dialog_item);

        countryAdapter = new CountyWheelAdapter(this, activity,
                R.layout.city_picker_dialog_item);

        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCyclic(false);
        provinceWheel.setVisibleItems(5);

        cityWheel.setViewAdapter(cityAdapter);
        cityWheel.setCyclic(false);
        cityWheel.setVisibleItems(5);

        countryWheel.setViewAdapter(countryAdapter);
        countryWheel.setCyclic(false);
        countryWheel.setVisibleItems(5);

        WheelSelectionListener wheelSelectionListener = new WheelSelectionListener(
                this);
        provinceWheel.addWheelListener(wheelSelectionListener);
        cityWheel.addWheelListener(wheelSelectionListener);
        countryWheel.addWheelListener(wheelSelectionListener);

        wheelLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        cityWheel.addWheelListener(new ProvinceWheelListener(this));

        provinceWheel.addWheelListener(new CityWheelListener(this));
    }

    /**
     * Unsubscribing here cancels a load still in progress, so its callbacks don't run against a
     * dialog that is no longer on screen.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SubscriptionUtils.unsubscribe(subscriptions);
    }

    /**
     * Linear search returning the code of the first item whose id equals the given id, or null
     * when none matches or the list is empty. With items (id 3, code 110000) and (id 5, code
     * 120000), an id of 5 returns 120000. A null id never matches, since equals(null) is false.
     */
    final Integer findNameById(ArrayList<PickerItem> list, Integer id) {

        Integer name = null;
        for (PickerItem item : list) {
            if (item.id.equals(id)) {
                name = item.code;
                break;
            }
        }
        return name;
    }

    /**
     * Receives the chosen province, city and county; the instance passed to the constructor is
     * handed to the OK button's PickerConfirmClickListener.
     */
    public interface CityPickedListener {
        void onCityPicked(PickerItem province, PickerItem city, PickerItem county);
    }
}
