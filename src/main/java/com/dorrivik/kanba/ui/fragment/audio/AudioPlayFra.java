/*
 * Runs an audio player screen. It loads local music through a loader, shows one track's title,
 * duration and position, and turns taps on play, rewind, forward and speed into calls on the
 * AudioPlayer singleton. Tracks flow from MusicLoaderCallback into AppCache and Preferences;
 * onChangeImpl then fills the views and registers this fragment for seek bar and player events.
 * Player callbacks update the play button and seek bar, while isDraggingProgress stops player
 * progress from overriding a drag. Progress values are treated as milliseconds, as the 15000 jumps
 * and the SECOND_IN_MILLIS threshold show.
 */
package com.dorrivik.kanba.ui.fragment.audio;

import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivik.baselibrary.fragment.CachableFrg;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.ScreenUtil;
import com.dorrivik.kanba.R;
import com.dorrivik.kanba.audio.AppCache;
import com.dorrivik.kanba.audio.AudioPlayer;
import com.dorrivik.kanba.audio.OnPlayerEventListener;
import com.dorrivik.kanba.audio.loader.MusicLoaderCallback;
import com.dorrivik.kanba.audio.model.Music;
import com.dorrivik.kanba.audio.storage.preference.Preferences;
import com.dorrivik.kanba.audio.utils.SystemUtils;
import com.dorrivik.kanba.bean.DataListBean;
import com.dorrivik.kanba.ui.fragment.dialog.SingleChooseDialogFra;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AudioPlayFra extends CachableFrg implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPlayerEventListener {

    /**
     * The track picked in initMusic; it stays null when the loader returns an empty list.
     */
    Music music;
     @BindView(R.id.ivImage)
     RoundedImageView ivImage;
     @BindView(R.id.ivBs)
     ImageView ivBs;
     @BindView(R.id.tv_current_time)
     TextView tvCurrentTime;
     @BindView(R.id.sb_progress)
     SeekBar sbProgress;
     @BindView(R.id.tv_total_time)
     TextView tvTotalTime;
     @BindView(R.id.tvTitle)
     TextView tvTitle;
     @BindView(R.id.ivPlay)
     ImageView ivPlay;
     @BindView(R.id.ivBack15)
     ImageView ivBack15;
     @BindView(R.id.ivForward15)
     ImageView ivForward15;
    /**
     * Nine speed entries shown by the speed dialog; a chosen entry's index is what onItemClick
     * receives.
     */
    List<DataListBean> bsList = new ArrayList<>();

    //倍速默认1.0x
    private int bsPosition = 2;



    private boolean isDraggingProgress;//是否在拖拽进度条
    private int mLastProgress;//拖动进度条最后的位置

    @Override
    protected int rootLayout() {
        return R.layout.fra_audio_play;
    }

    @Override
    protected void initView() {
        //设置图片大小
        ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
        // The cover is a square 80dp narrower than the screen. For example, on a 1080px-wide
        // screen where 80dp is 240px, it becomes 840 by 840.
        layoutParams.width = ScreenUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 80);
        layoutParams.height = layoutParams.width;
        ivImage.setLayoutParams(layoutParams);

        ivBs.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivBack15.setOnClickListener(this);
        ivForward15.setOnClickListener(this);

        // Preferences must be ready before initMusic, whose loader callback reads and saves the
        // play position.
        Preferences.init(mContext);
        initBsList();
        initMusic();

    }

    private void initMusic() {
        //初始化
        getActivity().getLoaderManager().initLoader(0, null, new MusicLoaderCallback(getContext(), musicList -> {
            AppCache.get().getLocalMusicList().clear();
            AppCache.get().getLocalMusicList().addAll(musicList);

            // The saved position (the one the player plays) is used while the list still holds it;
            // else the list starts at 0.
            int position = Preferences.getPlayPosition();
            // Example: a saved position of 5 with a three-track list falls to the else branch,
            // which saves 0 and shows the first track. An empty list shows nothing.
            if (musicList.size() > position) {
                Preferences.savePlayPosition(position);
                music = musicList.get(position);
                onChangeImpl(music);
            } else if (!musicList.isEmpty()) {
                Preferences.savePlayPosition(0);
                music = musicList.get(0);
                onChangeImpl(music);
            }
        }));

        AudioPlayer.get().init(mContext);


    }


    private void onChangeImpl(Music music) {
        // A null track leaves the views and listeners untouched.
        if (music == null) {
            return;
        }
        tvTitle.setText(music.getTitle());

        // The max is set before the progress, so a starting position beyond the old max is kept.
        sbProgress.setMax((int) music.getDuration());
        sbProgress.setProgress((int) AudioPlayer.get().getAudioPosition());
        sbProgress.setSecondaryProgress(0);
        mLastProgress = 0;

        tvCurrentTime.setText(R.string.play_time_start);
        tvTotalTime.setText(formatTime(music.getDuration()));

        // The play button shows as selected while the player is playing or still preparing.
        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
            ivPlay.setSelected(true);
        } else {
            ivPlay.setSelected(false);
        }

        // Seek bar and player events are only wired once a track has been shown.
        sbProgress.setOnSeekBarChangeListener(this);
        AudioPlayer.get().addOnPlayEventListener(this);

    }


    private void play() {
        AudioPlayer.get().playPause();
    }

    private void initBsList() {
        DataListBean chooseBean;
        for (int i = 0; i < 9; i++) {
            chooseBean = new DataListBean();
            switch (i) {
                case 0:
                    chooseBean.name = "0.5x";
                    break;
                case 1:
                    chooseBean.name = "0.75x";
                    break;
                case 2:
                    chooseBean.name = "1.0x";
                    break;
                case 3:
                    chooseBean.name = "1.25x";
                    break;
                case 4:
                    chooseBean.name = "1.5x";
                    break;
                case 5:
                    chooseBean.name = "1.75x";
                    break;
                case 6:
                    chooseBean.name = "2.0x";
                    break;
            }

            bsList.add(chooseBean);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBs:
                SingleChooseDialogFra bsFragment = new SingleChooseDialogFra();
                bsFragment.setData("倍速播放", bsList, new SingleChooseDialogFra.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        bsPosition = position;

                        // Each index sets the matching speed icon and, for indices 0 to 6, the
                        // player speed from 0.5x to 2.0x.
                        switch (bsPosition) {
                            case 0:
                                ivBs.setImageResource(R.mipmap.ic_5);
                                AudioPlayer.get().changePlayerSpeed(0.5f);
                                break;
                            case 1:
                                ivBs.setImageResource(R.mipmap.ic_75);
                                AudioPlayer.get().changePlayerSpeed(0.75f);
                                break;
                            case 2:
                                ivBs.setImageResource(R.mipmap.ic_1);
                                AudioPlayer.get().changePlayerSpeed(1.0f);
                                break;
                            case 3:
                                ivBs.setImageResource(R.mipmap.ic_125);
                                AudioPlayer.get().changePlayerSpeed(1.25f);
                                break;
                            case 4:
                                ivBs.setImageResource(R.mipmap.ic_15);
                                AudioPlayer.get().changePlayerSpeed(1.5f);
                                break;
                            case 5:
                                ivBs.setImageResource(R.mipmap.ic_175);
                                AudioPlayer.get().changePlayerSpeed(1.75f);
                                break;
                            case 6:
                                ivBs.setImageResource(R.mipmap.ic_20);
                                AudioPlayer.get().changePlayerSpeed(2.0f);
                                break;
                            case 7:
                                ivBs.setImageResource(R.mipmap.ic_25);
                                break;
                            case 8:
                                ivBs.setImageResource(R.mipmap.ic_30);
                                break;
                        }
                    }
                }, bsPosition);
                bsFragment.show(getChildFragmentManager(), "");

                break;
            case R.id.ivPlay:
                play();
                break;
            case R.id.ivBack15:
                // Seeking happens only while playing or paused. Example: progress 20000 becomes
                // 5000, and 9000 clamps to 0. Otherwise the bar just resets to 0.
                if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                    int progress = sbProgress.getProgress();
                    if (progress > 15000) {
                        progress = progress - 15000;
                    } else {
                        progress = 0;
                    }
                    AudioPlayer.get().seekTo(progress);
                } else {
                    sbProgress.setProgress(0);
                }

                break;
            case R.id.ivForward15:
                if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                    int progress = sbProgress.getProgress();
                    Log.e("progress", "最大：" + sbProgress.getMax());
                    Log.e("progress", "当前：" + progress);


                    // The jump is taken only when more than 15000 remain. Example: with max 60000
                    // and progress 50000, the player is sent to 50000 again.
                    if (sbProgress.getMax() - progress > 15000) {
                        progress = progress + 15000;
                    }
                    AudioPlayer.get().seekTo(progress);
                }
                break;
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == sbProgress) {
            // 设置 当前播放时间
            if (Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
                tvCurrentTime.setText(formatTime(progress));
                mLastProgress = progress;
            }
        }
    }

    private String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            // While this flag is set, onPublish no longer moves the bar, so the drag is not
            // overwritten.
            isDraggingProgress = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = false;
            // On release, the player seeks only if it is playing or paused; otherwise the bar
            // snaps back to 0.
            if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                int progress = seekBar.getProgress();
                AudioPlayer.get().seekTo(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    }


    @Override
    public void onChange(Music music) {

    }

    @Override
    public void onPlayerStart() {
        ivPlay.setSelected(true);

    }

    @Override
    public void onPlayerPause() {
        ivPlay.setSelected(false);
    }

    @Override
    public void onPublish(int progress) {
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Buffering percent is scaled to the bar's max. Example: max 200000 at 40 percent gives
        // 80000.
        sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback stops with the fragment, and unregistering ensures no further player callbacks
        // reach its released views.
        AudioPlayer.get().stopPlayer();
        AudioPlayer.get().removeOnPlayEventListener(this);

    }
}
