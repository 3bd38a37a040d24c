/*
 * Receives an asynchronous purchasing result, either the value or the failure.
 */
package com.ralrovo.purchasing;

public interface PurchasingCallback<T> {

    void onSuccess(T result);

    void onFailure(Throwable throwable);
}
