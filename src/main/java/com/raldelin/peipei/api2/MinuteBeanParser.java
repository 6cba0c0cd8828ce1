/*
 * Rx map step that parses a response string with the service's parsePagination, using the bean
 * class captured at construction and a date pattern precise to minutes.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.beans.BaseBean;

import rx.functions.Func1;

class MinuteBeanParser implements Func1 {

    final BaseApi service;
    final Class beanClass;

    MinuteBeanParser(BaseApi service, Class beanClass) {
        this.service = service;
        this.beanClass = beanClass;
    }

    @Override
    public Object call(Object o) {
        return parseMinute((String) o);
    }

    public BaseBean parseMinute(String s) {
        return service.parsePagination(s, beanClass, "yyyy-MM-dd HH:mm");
    }
}
