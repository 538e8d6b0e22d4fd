/*
 * Wires the module's four provider methods into a component that fills ApiServiceFactory's
 * Retrofit field. The Builder must receive a module before build(); initialize then wraps each
 * generated factory in DoubleCheck, so each object is created at most once per component and only
 * on first use. Retrofit depends on the other three providers, so inject() pulls the cached
 * Retrofit, indirectly creating Moshi, client and URL the first time, and hands it to the members
 * injector.
 */
package jp.tallevel.api.di.kotlin;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.tallevel.api.repository.ApiServiceFactory;
import jp.tallevel.api.repository.ApiServiceFactory_MembersInjector;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApiComponent {
    private DaggerApiComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApiModule apiModule;

        private Builder() {
        }

        public Builder apiModule(ApiModule apiModule) {
            // A null module is rejected at once; calling this twice keeps the last module.
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public ApiComponent build() {
            // Throws if apiModule() was never called, because the module has no default.
            Preconditions.checkBuilderRequirement(this.apiModule, ApiModule.class);
            return new ApiComponentImpl(this.apiModule);
        }
    }

    private static final class ApiComponentImpl implements ApiComponent {
        private final ApiComponentImpl apiComponentImpl;
        private Provider<String> provideAppApiBaseUrl$mgre_core_productionReleaseProvider;
        private Provider<Moshi> provideMoshi$mgre_core_productionReleaseProvider;
        private Provider<OkHttpClient> provideOkhttpClient$mgre_core_productionReleaseProvider;
        private Provider<Retrofit> provideRetrofit$mgre_core_productionReleaseProvider;

        @Override // jp.tallevel.api.di.kotlin.ApiComponent
        public void inject(ApiServiceFactory service) {
            injectApiServiceFactory(service);
        }

        private ApiComponentImpl(ApiModule apiModule) {
            this.apiComponentImpl = this;
            initialize(apiModule);
        }

        private void initialize(ApiModule apiModule) {
            // Moshi, client and URL providers must be created before the Retrofit factory captures
            // them, otherwise it would hold null providers and fail on first get().
            this.provideMoshi$mgre_core_productionReleaseProvider = DoubleCheck.provider(ApiModule_ProvideMoshi$mgre_core_productionReleaseFactory.create(apiModule));
            this.provideOkhttpClient$mgre_core_productionReleaseProvider = DoubleCheck.provider(ApiModule_ProvideOkhttpClient$mgre_core_productionReleaseFactory.create(apiModule));
            Provider<String> provider = DoubleCheck.provider(ApiModule_ProvideAppApiBaseUrl$mgre_core_productionReleaseFactory.create(apiModule));
            this.provideAppApiBaseUrl$mgre_core_productionReleaseProvider = provider;
            this.provideRetrofit$mgre_core_productionReleaseProvider = DoubleCheck.provider(ApiModule_ProvideRetrofit$mgre_core_productionReleaseFactory.create(apiModule, this.provideMoshi$mgre_core_productionReleaseProvider, this.provideOkhttpClient$mgre_core_productionReleaseProvider, provider));
        }

        private ApiServiceFactory injectApiServiceFactory(ApiServiceFactory instance) {
            // The first injection builds Retrofit and its three dependencies; later injections on
            // this component receive the same Retrofit instance.
            ApiServiceFactory_MembersInjector.injectRetrofit(instance, this.provideRetrofit$mgre_core_productionReleaseProvider.get());
            return instance;
        }
    }
}
