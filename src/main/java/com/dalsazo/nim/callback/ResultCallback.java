/*
 * Generic outcome callback: a typed result on success, or code and message.
 */
package com.dalsazo.nim.callback;

public interface ResultCallback<T> {
    /**
     * 操作成功
     */
    void onSuccess(T result);

    /**
     * 操作失败
     */
    void onError(int code, String message);
}
