/*
 * Receives the outcome of one convert call: the produced file or the error.
 */
package com.example.cx.psofficialvisitor.utils.audio.callback;

import java.io.File;

/**
 * AndroidAudioConverter.convert 的结果回调
 */
public interface IConvertCallback {

    void onSuccess(File convertedFile);

    void onFailure(Exception error);
}
