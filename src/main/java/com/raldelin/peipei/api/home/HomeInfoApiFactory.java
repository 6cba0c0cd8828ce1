/*
 * Supplies HomeInfoApi instances to Dagger: each get call builds a new instance with the
 * no-argument constructor and runs the members injector on it before returning it.
 */
package com.raldelin.peipei.api.home;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HomeInfoApiFactory implements Factory<HomeInfoApi> {
  private final MembersInjector<HomeInfoApi> homeInfoApiMembersInjector;

  public HomeInfoApiFactory(MembersInjector<HomeInfoApi> homeInfoApiMembersInjector) {  
    // Only checked when assertions are enabled.
    assert homeInfoApiMembersInjector != null;
    this.homeInfoApiMembersInjector = homeInfoApiMembersInjector;
  }

  @Override
  public HomeInfoApi get() {  
    HomeInfoApi instance = new HomeInfoApi();
    homeInfoApiMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeInfoApi> create(MembersInjector<HomeInfoApi> homeInfoApiMembersInjector) {    
    return new HomeInfoApiFactory(homeInfoApiMembersInjector);
  }
}
