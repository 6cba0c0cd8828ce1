/*
 * Wires the home presenter's dependencies through a chain that initialize builds once per
 * instance. The chain starts with a BaseApi members injector backed by BaseService_Factory, then a
 * delegating injector typed for HomeInfoApi, then a HomeInfoApi provider built on that, and ends
 * with the presenter's members injector. inject only runs that last link, and instances come from
 * create() or builder().build().
 */
package com.raldelin.peipei.di;

import com.raldelin.peipei.api.base.BaseService_Factory;
import com.raldelin.peipei.api.home.HomeInfoApi;
import com.raldelin.peipei.api.home.HomeInfoApiFactory;
import com.raldelin.peipei.api2.BaseApi;
import com.raldelin.peipei.api2.BaseApiMembersInjector;
import com.raldelin.peipei.i.home.HomeInjectedPresenter;
import com.raldelin.peipei.i.home.HomeInjectedPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReaderInjectorImpl implements ReaderInjector {
    private MembersInjector<BaseApi> serviceProvider;

    private MembersInjector<HomeInfoApi> repositoryLazy;

    private Provider<HomeInfoApi> repositoryProvider;

    private MembersInjector<HomeInjectedPresenter> readerProvider;

    private ReaderInjectorImpl(Builder builder) {
        // Checked only when assertions are enabled. The Builder carries no settings, so initialize
        // does not read it.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static ReaderInjector create() {
        return builder().build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.serviceProvider = BaseApiMembersInjector.create(BaseService_Factory.create());

        // Reuses the BaseApi injector for HomeInfoApi objects, so their BaseApi members are filled
        // the same way as for any BaseApi.
        this.repositoryLazy = MembersInjectors.delegatingTo(this.serviceProvider);

        this.repositoryProvider = HomeInfoApiFactory.create(repositoryLazy);

        // noOp is an injector that does nothing, passed in the first slot. The presenter's own
        // dependency comes from the HomeInfoApi provider.
        this.readerProvider =
                HomeInjectedPresenter_MembersInjector.create(
                        MembersInjectors.noOp(),
                        this.repositoryProvider);
    }

    @Override
    public void inject(HomeInjectedPresenter readerPresenter) {

        // Each call reuses the chain built in the constructor and fills fields on the given
        // presenter rather than making a new one.
        readerProvider.injectMembers(readerPresenter);
    }

    public static final class Builder {
        private Builder() {
        }

        public ReaderInjector build() {
            return new ReaderInjectorImpl(this);
        }
    }
}
