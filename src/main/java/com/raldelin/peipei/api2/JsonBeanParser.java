/*
 * Raw Func1 that parses a response into a BaseBean of the class given at construction. call casts
 * the incoming Object to String, and parsing goes through BaseApi.parseBean with its ISO-style
 * date pattern and no success check.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.beans.BaseBean;

import java.lang.reflect.Type;

import rx.functions.Func1;

class JsonBeanParser implements Func1 {
    private final BaseApi owner;
    private final Class beanClass;

    JsonBeanParser(BaseApi owner, Class beanClass) {
        this.owner = owner;
        this.beanClass = beanClass;
    }

    @Override
    public Object call(Object url) {
        return parse((String) url);
    }

    public BaseBean parse(String url) {
        Type type = owner.parameterizedType(BaseBean.class, beanClass);
        return owner.parseBean(url, type);
    }
}
