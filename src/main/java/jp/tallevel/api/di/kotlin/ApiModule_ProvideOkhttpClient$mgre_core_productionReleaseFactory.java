/*
 * Exposes the module's OkHttpClient as an injectable provider and rejects a null client.
 */
package jp.tallevel.api.di.kotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkhttpClient$mgre_core_productionReleaseFactory implements Factory<OkHttpClient> {
    /**
     * The module is the only state; DaggerApiComponent.initialize passes the same module to every
     * sibling factory.
     */
    private final ApiModule module;

    public ApiModule_ProvideOkhttpClient$mgre_core_productionReleaseFactory(ApiModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public OkHttpClient get() {
        // Without the DoubleCheck wrapper the component adds, every get() would ask the module for
        // a client again.
        return provideOkhttpClient$mgre_core_productionRelease(this.module);
    }

    public static ApiModule_ProvideOkhttpClient$mgre_core_productionReleaseFactory create(ApiModule module) {
        return new ApiModule_ProvideOkhttpClient$mgre_core_productionReleaseFactory(module);
    }

    public static OkHttpClient provideOkhttpClient$mgre_core_productionRelease(ApiModule instance) {
        // A null client makes checkNotNullFromProvides throw instead of returning.
        return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$mgre_core_productionRelease());
    }
}
