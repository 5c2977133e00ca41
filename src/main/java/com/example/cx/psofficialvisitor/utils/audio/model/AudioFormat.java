/*
 * Target formats for conversion. getFormat lowercases the constant name with Locale.ROOT, so FLAC
 * gives flac.
 */
package com.example.cx.psofficialvisitor.utils.audio.model;

import java.util.Locale;

/**
 * 音频转换的目标格式，getFormat() 为文件扩展名
 */
public enum AudioFormat {
    AAC,
    MP3,
    M4A,
    WMA,
    WAV,
    FLAC;

    public String getFormat() {
        return name().toLowerCase(Locale.ROOT);
    }
}
