/*
 * Injection entry point that fills the dependencies of an existing BaseApi object.
 */
package com.raldelin.peipei.di;

import com.raldelin.peipei.api2.BaseApi;

public interface ServiceInjector {
    void inject(BaseApi baseApi);
}
