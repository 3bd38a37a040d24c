package com.ralrovo;

/**
 * Result of an SDK call. Both methods do nothing by default, so callers override only what they need.
 */
public class Callback {

    public void onSuccess() {
    }

    public void onFailure(Throwable throwable) {
    }
}
