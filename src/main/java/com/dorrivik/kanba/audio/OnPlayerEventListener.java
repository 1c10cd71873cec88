/*
 * Callbacks that AudioPlayer sends to each registered listener about the track, play state,
 * position and buffering.
 */
package com.dorrivik.kanba.audio;

import com.dorrivik.kanba.audio.model.Music;

/**
 * 播放进度、状态的回调
 */
public interface OnPlayerEventListener {

    /** 切换歌曲 */
    void onChange(Music music);

    void onPlayerStart();

    void onPlayerPause();

    /** 播放进度(毫秒) */
    void onPublish(int progress);

    /** 缓冲百分比 */
    void onBufferingUpdate(int percent);
}
