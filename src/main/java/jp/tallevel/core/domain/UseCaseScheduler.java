/*
 * Separates how a use case runs from what it does: execute receives the work, notifyResponse
 * delivers a ResponseValue to its callback, and onError reports failure to that callback.
 */
package jp.tallevel.core.domain;

/**
 * UseCaseを実行するためのインターフェース
 */
public interface UseCaseScheduler {

    void execute(Runnable runnable);

    <V extends UseCase.ResponseValue> void notifyResponse(final V response,
                                                          final UseCase.UseCaseCallback<V> useCaseCallback);

    <V extends UseCase.ResponseValue> void onError(final UseCase.UseCaseCallback<V> useCaseCallback);
}
