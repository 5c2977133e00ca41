package com.example.cx.psofficialvisitor.utils.audio;

import android.content.Context;

import com.example.cx.psofficialvisitor.utils.audio.callback.IConvertCallback;
import com.example.cx.psofficialvisitor.utils.audio.callback.ILoadCallback;
import com.example.cx.psofficialvisitor.utils.audio.model.AudioFormat;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Plain stand-in for the FFmpeg part of the audio converter (FFmpeg is not rebuilt here:
 * no FFmpeg binary is bundled with this app).
 * It keeps the converter's API as App.kt and OkAudioManager.kt use it so that the app's code runs:
 * load() reports onSuccess, and convert() checks its input and then writes the audio unchanged
 * (no transcoding) under the target format's file name, reporting onSuccess with that file.
 */
public class AndroidAudioConverter {

    private File audioFile;
    private AudioFormat format;
    private IConvertCallback callback;

    private AndroidAudioConverter() {
    }

    /**
     * 加载 FFmpeg：本构建不含 FFmpeg，无需加载，回调 onSuccess
     */
    public static void load(Context context, ILoadCallback callback) {
        if (callback != null) {
            callback.onSuccess();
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
     * 转换：检查输入后，把原音频原样写入目标格式的文件名（不转码）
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
        String name = audioFile.getName();
        int dot = name.lastIndexOf('.');
        File converted = new File(audioFile.getParentFile(),
                (dot > 0 ? name.substring(0, dot) : name) + "." + format.getFormat());
        try {
            Files.copy(audioFile.toPath(), converted.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(converted);
    }
}
