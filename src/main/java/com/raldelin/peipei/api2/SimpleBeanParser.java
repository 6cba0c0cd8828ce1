/*
 * Rx map step that parses a response string into a BaseBean by calling the service's parseBean
 * with the bean class captured at construction.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.beans.BaseBean;

import rx.functions.Func1;

class SimpleBeanParser implements Func1 {

    final BaseApi service;
    final Class beanClass;

    SimpleBeanParser(BaseApi service, Class beanClass) {
        this.service = service;
        this.beanClass = beanClass;
    }

    @Override
    public Object call(Object o) {
        // An item that is not a String throws ClassCastException here.
        return parseBeanPlain((String) o);
    }

    public BaseBean parseBeanPlain(String plain) {
        return service.parseBean(plain, beanClass);
    }
}
