/*
 * Builds one BaseApi members injector, backed by BaseService_Factory, at construction and applies
 * it to each BaseApi passed to inject. Instances come from create() or builder().build(), and the
 * Builder holds no settings.
 */
package com.raldelin.peipei.di;

import com.raldelin.peipei.api.base.BaseService_Factory;
import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.api2.BaseApiMembersInjector;

import dagger.MembersInjector;

public final class ServiceInjectorImpl implements ServiceInjector {
  private MembersInjector<BaseApi> serviceProvider;

  private ServiceInjectorImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ServiceInjector create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {

    // Built the same way as the first link of ReaderInjectorImpl's chain, so BaseApi objects are
    // filled alike whichever component runs.
    this.serviceProvider = BaseApiMembersInjector.create(BaseService_Factory.create());
  }

  @Override
  public void inject(BaseApi baseApi) {
    serviceProvider.injectMembers(baseApi);
  }

  public static final class Builder {
    private Builder() {
    }

    public ServiceInjector build() {
      return new ServiceInjectorImpl(this);
    }
  }
}
