/*
 * Supplies the API base URL string for injection by asking the held module for it and rejecting a
 * null result.
 */
package jp.tallevel.api.di.kotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideAppApiBaseUrl$mgre_core_productionReleaseFactory implements Factory<String> {
    private final ApiModule module;

    public ApiModule_ProvideAppApiBaseUrl$mgre_core_productionReleaseFactory(ApiModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public String get() {
        // Each call asks the module again; DaggerApiComponent wraps this factory in DoubleCheck,
        // so there the module method runs once per component.
        return provideAppApiBaseUrl$mgre_core_productionRelease(this.module);
    }

    public static ApiModule_ProvideAppApiBaseUrl$mgre_core_productionReleaseFactory create(ApiModule module) {
        return new ApiModule_ProvideAppApiBaseUrl$mgre_core_productionReleaseFactory(module);
    }

    public static String provideAppApiBaseUrl$mgre_core_productionRelease(ApiModule instance) {
        // checkNotNullFromProvides throws if the module returns null, so a null URL fails at
        // injection time.
        return Preconditions.checkNotNullFromProvides(instance.provideAppApiBaseUrl$mgre_core_productionRelease());
    }
}
