package com.lanbenia.jigong.base;

/**
 * Reports the outcome of a save: the saved value, or a failure.
 */
public interface MyCallBack<T> {
    void onSuccess(T value);

    void onFail();
}
