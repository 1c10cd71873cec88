/*
 * Drives a single MediaPlayer through a small state machine: idle, preparing, playing and paused.
 * playPause advances it, the prepared callback starts playback, and completion or stop returns it
 * to idle. While playing, a main-thread Handler publishes the position every 300 ms to all
 * registered listeners, which also hear about track changes, start, pause and buffering. init must
 * run before any other call, and Preferences.init before playback, since both hold state this
 * class reads.
 */
package com.dorrivik.kanba.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import com.dorrivik.kanba.audio.model.Music;
import com.dorrivik.kanba.audio.storage.preference.Preferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频播放(MediaPlayer)，播放 AppCache 本地列表中 Preferences 记下的那一首
 */
public class AudioPlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private static final long TIME_UPDATE = 300L;
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer mediaPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private int state = STATE_IDLE;
    /**
     * Requested playback rate; it is kept across tracks and applied each time playback starts.
     */
    private float speed = 1.0f;

    public static AudioPlayer get() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Reinitializing drops the old player and its pending progress callbacks, and the
            // state goes back to idle.
            handler.removeCallbacks(publish);
        }
        state = STATE_IDLE;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            // Ignores a late prepare if stopPlayer has already moved the state back to idle.
            if (isPreparing()) {
                startPlayer();
            }
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            for (OnPlayerEventListener l : listeners) l.onBufferingUpdate(percent);
        });
        mediaPlayer.setOnCompletionListener(mp -> stopPlayer());
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        // A listener added twice is kept once, so it never gets duplicate events.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    /** 播放列表中的第 position 首 */
    private void play(int position) {
        List<Music> list = AppCache.get().getLocalMusicList();
        if (list.isEmpty()) {
            return;
        }
        // An out-of-range saved position, such as 7 for a 5-track list, falls back to the first
        // track.
        position = position < 0 || position >= list.size() ? 0 : position;
        Music music = list.get(position);
        Preferences.savePlayPosition(position);
        for (OnPlayerEventListener l : listeners) l.onChange(music);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(music.getPath());
            // Preparation is asynchronous; the prepared listener set in init calls startPlayer
            // later.
            mediaPlayer.prepareAsync();
            state = STATE_PREPARING;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playPause() {
        if (isPreparing()) {
            // A tap while preparing cancels the load rather than queuing playback.
            stopPlayer();
        } else if (isPlaying()) {
            pausePlayer();
        } else if (isPausing()) {
            startPlayer();
        } else {
            play(Preferences.getPlayPosition());
        }
    }

    private void startPlayer() {
        if (!isPreparing() && !isPausing()) {
            return;
        }
        mediaPlayer.start();
        state = STATE_PLAYING;
        applySpeed();
        // Starts the 300 ms progress loop; publish reposts itself only while playing.
        handler.post(publish);
        for (OnPlayerEventListener l : listeners) l.onPlayerStart();
    }

    private void pausePlayer() {
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(publish);
        for (OnPlayerEventListener l : listeners) l.onPlayerPause();
    }

    public void stopPlayer() {
        if (state == STATE_IDLE) {
            return;
        }
        handler.removeCallbacks(publish);
        mediaPlayer.reset();
        state = STATE_IDLE;
        // Stopping is reported as a pause; listeners get no separate stop event.
        for (OnPlayerEventListener l : listeners) l.onPlayerPause();
    }

    public void seekTo(int msec) {
        if (isPlaying() || isPausing()) {
            mediaPlayer.seekTo(msec);
            // Listeners get the target position at once, so progress updates even while paused.
            for (OnPlayerEventListener l : listeners) l.onPublish(msec);
        }
    }

    /** 倍速，未播放时记下，开始播放时生效 */
    public void changePlayerSpeed(float speed) {
        this.speed = speed;
        if (isPlaying()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    private final Runnable publish = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (OnPlayerEventListener l : listeners) l.onPublish(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, TIME_UPDATE);
            }
        }
    };

    public long getAudioPosition() {
        // Returns 0 while idle or preparing, when the player has no valid position.
        return isPlaying() || isPausing() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }
}
