/*
 * Holds one process-wide mutable list of local audio; getLocalMusicList returns the live list,
 * which callers fill and AudioPlayer reads.
 */
package com.dorrivik.kanba.audio;

import com.dorrivik.kanba.audio.model.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地音频列表缓存
 */
public class AppCache {
    private static final AppCache INSTANCE = new AppCache();
    private final List<Music> localMusicList = new ArrayList<>();

    public static AppCache get() {
        return INSTANCE;
    }

    public List<Music> getLocalMusicList() {
        return localMusicList;
    }
}
