/*
 * Defines the marker type for use-case results and a callback that receives either a result or a
 * bare error.
 */
package jp.tallevel.core.domain;

/**
 * UseCaseの結果の型と、結果を受け取るコールバック（UseCaseScheduler が使う）
 */
public abstract class UseCase {

    /**
     * UseCaseの結果
     */
    public interface ResponseValue {
    }

    /**
     * UseCaseの結果を受け取る
     */
    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError();
    }
}
