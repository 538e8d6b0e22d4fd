/*
 * Builds Retrofit from three upstream values, a Moshi instance, an OkHttpClient and a base URL, by
 * resolving their providers when get() runs and passing them to the module. Because it holds
 * providers rather than values, none of the three is created until Retrofit is first requested. In
 * DaggerApiComponent those providers are memoized, so the Retrofit and any other consumer share
 * the same single Moshi, client and URL.
 */
package jp.tallevel.api.di.kotlin;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofit$mgre_core_productionReleaseFactory implements Factory<Retrofit> {
    private final Provider<String> baseUrlProvider;
    private final ApiModule module;
    /**
     * Despite its name, this provider yields the Moshi instance.
     */
    private final Provider<Moshi> objectMapperProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProvideRetrofit$mgre_core_productionReleaseFactory(ApiModule module, Provider<Moshi> objectMapperProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        this.module = module;
        this.objectMapperProvider = objectMapperProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override // javax.inject.Provider
    public Retrofit get() {
        // The argument order must match the module method: Moshi, then client, then URL; all three
        // are resolved before the module is called.
        return provideRetrofit$mgre_core_productionRelease(this.module, this.objectMapperProvider.get(), this.okHttpClientProvider.get(), this.baseUrlProvider.get());
    }

    public static ApiModule_ProvideRetrofit$mgre_core_productionReleaseFactory create(ApiModule module, Provider<Moshi> objectMapperProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
        return new ApiModule_ProvideRetrofit$mgre_core_productionReleaseFactory(module, objectMapperProvider, okHttpClientProvider, baseUrlProvider);
    }

    public static Retrofit provideRetrofit$mgre_core_productionRelease(ApiModule instance, Moshi objectMapper, OkHttpClient okHttpClient, String baseUrl) {
        // A null Retrofit from the module makes checkNotNullFromProvides throw.
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$mgre_core_productionRelease(objectMapper, okHttpClient, baseUrl));
    }
}
