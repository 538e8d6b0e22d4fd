/*
 * Sets the retrofit field of an ApiServiceFactory from a Provider given at construction.
 * injectMembers takes one Retrofit from that provider on each call and hands it to the static
 * injectRetrofit, which does the assignment.
 */
package jp.tallevel.api.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory_MembersInjector implements MembersInjector<ApiServiceFactory> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<ApiServiceFactory> create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(ApiServiceFactory instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package.
   */
  public static void injectRetrofit(ApiServiceFactory instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
