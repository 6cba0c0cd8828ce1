/*
 * Converts an untyped city response into a typed one inside HomePresenter's stream. The status
 * fields are copied across unchanged, and the data object is rebuilt as a BaseCityBean that holds
 * a List of CityBean.
 */
package com.raldelin.peipei.i.home;

import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.top.BaseCityBean;
import com.raldelin.peipei.beans.top.CityBean;
import com.raldelin.peipei.util.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

import rx.functions.Func1;

// Re-parses the untyped response data into a BaseCityBean holding a list of CityBean.
class CityMapper implements Func1<BaseBean<Object>, BaseBean<BaseCityBean>> {
    final HomePresenter presenter;

    CityMapper(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseBean<BaseCityBean> call(BaseBean<Object> test) {
        BaseBean<BaseCityBean> baseBean = new BaseBean<>();
        baseBean.success = test.success;
        baseBean.errorCode = test.errorCode;
        baseBean.message = test.message;
        BaseCityBean baseCityBean = new BaseCityBean();
        // The data field is written back to JSON and parsed again.
        String json = GsonUtils.toJson(test.data);
        // The inner type, a List of CityBean, is built first and then used as the type argument of
        // BaseCityBean. This tells the parser what element type the list holds.
        Type cityType = presenter.service.parameterizedType(List.class, CityBean.class);
        Type type = presenter.service.parameterizedType(BaseCityBean.class, cityType);

        // The pattern tells the parser how to read date strings in the JSON. The result replaces
        // the empty BaseCityBean created above.
        baseCityBean = (BaseCityBean) GsonUtils.fromJson(json, type, "yyyy-MM-dd HH:mm:ss");
        baseBean.data = baseCityBean;
        return baseBean;
    }


}
