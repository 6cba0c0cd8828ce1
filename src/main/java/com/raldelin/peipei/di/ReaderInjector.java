/*
 * Injection entry point that fills the dependencies of an existing HomeInjectedPresenter.
 */
package com.raldelin.peipei.di;

import com.raldelin.peipei.i.home.HomeInjectedPresenter;

public interface ReaderInjector {
    void inject(HomeInjectedPresenter readerPresenter);
}
