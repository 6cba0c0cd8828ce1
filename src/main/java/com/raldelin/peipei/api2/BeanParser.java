/*
 * Adapts a response string to a BaseBean inside an Rx map step by passing it, with the bean class
 * fixed at construction, to the service's parseBeanList.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.beans.BaseBean;

import rx.functions.Func1;

class BeanParser implements Func1 {

    final BaseApi service;
    final Class beanClass;

    BeanParser(BaseApi service, Class beanClass) {
        this.service = service;
        this.beanClass = beanClass;
    }

    @Override
    public Object call(Object o) {
        // The cast throws ClassCastException if an upstream item is not a String.
        return parseBean((String) o);
    }

    public BaseBean parseBean(String response) {
        return service.parseBeanList(response, beanClass);
    }
}
