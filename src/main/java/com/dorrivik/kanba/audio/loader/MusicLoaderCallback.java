/*
 * Queries MediaStore for entries flagged as music, sorted by title, and converts the finished
 * cursor into a list of Music handed to the callback.
 */
package com.dorrivik.kanba.audio.loader;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import com.dorrivik.kanba.audio.model.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * 从媒体库读取本地音频
 */
public class MusicLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {
    private final Context context;
    private final ValueCallback<List<Music>> callback;

    public MusicLoaderCallback(Context context, ValueCallback<List<Music>> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Column order here fixes the indices read later: 0 is the title, 1 the file path, 2 the
        // duration.
        return new CursorLoader(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION},
                MediaStore.Audio.Media.IS_MUSIC + "!=0", null, MediaStore.Audio.Media.TITLE);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        List<Music> list = new ArrayList<>();
        // Walks rows until moveToPosition fails; a null cursor yields an empty list rather than no
        // callback.
        for (int i = 0; data != null && data.moveToPosition(i); i++) {
            list.add(new Music(data.getString(0), data.getString(1), data.getLong(2)));
        }
        callback.onReceiveValue(list);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
