/*
 * Dagger members injector for BaseApi. It holds a Provider of BaseService, and on each
 * injectMembers call it writes a client obtained from that provider into the apiClient field.
 */
package com.raldelin.peipei.api2;

import com.raldelin.peipei.api.base.BaseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApiMembersInjector implements MembersInjector<BaseApi> {
  private final Provider<BaseService> clientProvider;

  public BaseApiMembersInjector(Provider<BaseService> clientProvider) {  
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public void injectMembers(BaseApi instance) {
    // A null instance is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignment compiles only because this class is in the same package as BaseApi.
    instance.apiClient = clientProvider.get();
  }

  public static MembersInjector<BaseApi> create(Provider<BaseService> clientProvider) {
    return new BaseApiMembersInjector(clientProvider);
  }

}
