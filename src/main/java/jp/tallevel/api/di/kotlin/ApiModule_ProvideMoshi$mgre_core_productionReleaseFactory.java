/*
 * Supplies the module's Moshi instance for injection and rejects a null result; it has no upstream
 * dependencies, so get() only forwards the held module.
 */
package jp.tallevel.api.di.kotlin;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideMoshi$mgre_core_productionReleaseFactory implements Factory<Moshi> {
    private final ApiModule module;

    public ApiModule_ProvideMoshi$mgre_core_productionReleaseFactory(ApiModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public Moshi get() {
        // Unlike the Retrofit factory, no providers are resolved first, because the module method
        // takes no arguments.
        return provideMoshi$mgre_core_productionRelease(this.module);
    }

    public static ApiModule_ProvideMoshi$mgre_core_productionReleaseFactory create(ApiModule module) {
        return new ApiModule_ProvideMoshi$mgre_core_productionReleaseFactory(module);
    }

    public static Moshi provideMoshi$mgre_core_productionRelease(ApiModule instance) {
        // This static form calls the module directly without a factory instance; a null return
        // throws.
        return Preconditions.checkNotNullFromProvides(instance.provideMoshi$mgre_core_productionRelease());
    }
}
