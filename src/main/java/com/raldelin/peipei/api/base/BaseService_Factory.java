/*
 * Dagger factory held as a one-value enum. Each get call builds a fresh BaseService.
 */
package com.raldelin.peipei.api.base;

import dagger.internal.Factory;

public enum BaseService_Factory implements Factory<BaseService> {
  INSTANCE;

  @Override
  public BaseService get() {
    return new BaseService();
  }

  public static Factory<BaseService> create() {
    return INSTANCE;
  }
}
