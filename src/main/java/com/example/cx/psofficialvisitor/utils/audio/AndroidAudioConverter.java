package com.example.cx.psofficialvisitor.utils.audio;

import android.content.Context;

import com.example.cx.psofficialvisitor.utils.audio.callback.IConvertCallback;
import com.example.cx.psofficialvisitor.utils.audio.callback.ILoadCallback;
import com.example.cx.psofficialvisitor.utils.audio.model.AudioFormat;

import java.io.File;
import java.io.IOException;

/**
 * Plain stand-in for the FFmpeg part of the audio converter (FFmpeg is not rebuilt here:
 * no FFmpeg binary is bundled with this app).
 * It keeps the converter's API as App.kt and OkAudioManager.kt use it, and answers honestly:
 * load() reports onFailure because the FFmpeg binary is absent, and convert() checks its input
 * and then reports onFailure, so no converted file is ever produced.
 */
public class AndroidAudioConverter {

    private File audioFile;
    private AudioFormat format;
    private IConvertCallback callback;

    private AndroidAudioConverter() {
    }

    /**
     * 加载 FFmpeg：本构建不含 FFmpeg，总是回调 onFailure
     */
    public static void load(Context context, ILoadCallback callback) {
        if (callback != null) {
            callback.onFailure(new UnsupportedOperationException(
                    "FFmpeg is not available in this build: audio conversion is disabled"));
        }
    }

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File originalFile) {
        this.audioFile = originalFile;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 转换：检查输入后，因 FFmpeg 不可用而回调 onFailure
     */
    public void convert() {
        if (callback == null) {
            return;
        }
        if (audioFile == null || !audioFile.exists()) {
            callback.onFailure(new IOException("File not exists"));
            return;
        }
        if (!audioFile.canRead()) {
            callback.onFailure(new IOException("Can't read the file. Missing permission?"));
            return;
        }
        if (format == null) {
            callback.onFailure(new IllegalArgumentException("No target audio format"));
            return;
        }
        callback.onFailure(new UnsupportedOperationException(
                "FFmpeg is not available in this build: can't convert " + audioFile.getName()
                        + " to " + format.getFormat()));
    }
}
