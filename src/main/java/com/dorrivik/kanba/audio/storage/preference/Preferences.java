/*
 * Stores the index of the current audio track in a private preferences file; init must run first,
 * since every other method uses the file it opens.
 */
package com.dorrivik.kanba.audio.storage.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 播放设置的存储
 */
public class Preferences {
    private static final String PLAY_POSITION = "play_position";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("audio", Context.MODE_PRIVATE);
    }

    public static int getPlayPosition() {
        return sp.getInt(PLAY_POSITION, 0);
    }

    public static void savePlayPosition(int position) {
        sp.edit().putInt(PLAY_POSITION, position).apply();
    }
}
