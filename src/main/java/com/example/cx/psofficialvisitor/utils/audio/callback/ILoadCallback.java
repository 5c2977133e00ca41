/*
 * Receives the outcome of AndroidAudioConverter.load: success, or the failing exception.
 */
package com.example.cx.psofficialvisitor.utils.audio.callback;

/**
 * AndroidAudioConverter.load 的结果回调
 */
public interface ILoadCallback {

    void onSuccess();

    void onFailure(Exception error);
}
