/*
 * Injects HomeInjectedPresenter by first running the injector for its BasePresenter supertype,
 * then setting the service field from the provider. A fresh provider value is requested on every
 * injection, and create is the factory entry point.
 */
package com.raldelin.peipei.i.home;

import com.raldelin.peipei.api.home.HomeInfoApi;
import com.raldelin.peipei.presenter2.BasePresenter;
import com.raldelin.peipei.view.city.CityListView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeInjectedPresenter_MembersInjector implements MembersInjector<HomeInjectedPresenter> {
  private final MembersInjector<BasePresenter<CityListView>> supertypeInjector;
  private final Provider<HomeInfoApi> serviceProvider;

  public HomeInjectedPresenter_MembersInjector(
      MembersInjector<BasePresenter<CityListView>> supertypeInjector, Provider<HomeInfoApi> serviceProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored here and fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(HomeInjectedPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before the subclass field, so the base class is set up first.
    supertypeInjector.injectMembers(instance);
    // Writes the package-private field directly, which works because both classes share a package.
    instance.service = serviceProvider.get();
  }

  public static MembersInjector<HomeInjectedPresenter> create(
      MembersInjector<BasePresenter<CityListView>> supertypeInjector, Provider<HomeInfoApi> serviceProvider) {
    return new HomeInjectedPresenter_MembersInjector(supertypeInjector, serviceProvider);
  }
}
