/*
 * Rx map step that parses a response string into a BaseBean with the service's parseBeanOrNull,
 * using the captured bean class and a seconds-precision date pattern.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.beans.BaseBean;

import rx.functions.Func1;

class DateTimeBeanParser implements Func1 {

    final BaseApi service;
    final Class beanClass;

    DateTimeBeanParser(BaseApi service, Class beanClass) {
        this.service = service;
        this.beanClass = beanClass;
    }

    @Override
    public Object call(Object o) {
        // A non-String item fails with ClassCastException at this cast.
        return parseDateTime((String) o);
    }

    public BaseBean parseDateTime(String plain) {
        return service.parseBeanOrNull(plain, beanClass, "yyyy-MM-dd HH:mm:ss");
    }
}
