/*
 * Immutable record of one local audio item: its display title, the file path used as the player's
 * data source, and its duration.
 */
package com.dorrivik.kanba.audio.model;

/**
 * 一首本地音频
 */
public class Music {
    private final String title;
    private final String path;
    private final long duration;//毫秒

    public Music(String title, String path, long duration) {
        this.title = title;
        this.path = path;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
