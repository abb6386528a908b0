/*
 * Audio playback state held as public fields: a URL, an int status, and current and total times as
 * ints.
 */
package com.velvirio.kernel.model;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

/**
 * 音频实体类定义
 */
@Keep
public class BaseAudioInfo {
    public String audioUrl;
    public int audioStatus;

    public int currentTime;
    public int totalTime;


    public interface AudioInfoProvider{
        @NonNull
        BaseVideoInfo getVideoInfo();
    }
}
