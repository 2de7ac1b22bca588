/*
 * Plays a list of sounds through a bound MusicService and caps each session with a ten-minute
 * countdown. onCreate reads the list and start index from the intent, then starts and binds the
 * service, then draws the first track. When the binder arrives, the playlist, index, mode and
 * listener are pushed to it. Service events come back through playerListener, which updates
 * songIndex, currentSong and the shared countdown, while the countdown's own callbacks drive the
 * service and the play button. refreshPlayback is the common reset path: it redraws the track,
 * resets progress to 10:00 and asks the service to play songIndex.
 */
package com.welvavik.pressure.bp.ui.info;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.beans.SoundsModel;
import com.welvavik.pressure.bp.common.utils.ProgressCountdown;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.ActivitySoundDetailBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.widget.musicPlayer.MusicConstants;
import com.welvavik.pressure.bp.widget.musicPlayer.MusicPlayListener;
import com.welvavik.pressure.bp.widget.musicPlayer.MusicService;
import com.welvavik.pressure.bp.widget.musicPlayer.PlayMode;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.AdBannerMultiModeView;
import com.vellaria.ad.util.AdLogger;

import java.util.ArrayList;
import java.util.Locale;

public class MusicPlayActivity extends BaseActivity {

    /**
     * 10 * 60 * 1000 = 600000 ms, so each session lasts ten minutes whatever the track length;
     * when the countdown's onFinish runs, it stops playback.
     */
    private static final long DURATION_MS = 10 * 60 * 1000;
    private ArrayList<SoundsModel> songs;

    /**
     * Position within songs. The next/previous listener callbacks write it, and both
     * onServiceConnected and refreshPlayback read it to choose what to play.
     */
    private int songIndex;
    private SoundsModel currentSong;
    /**
     * Kept here as well as in the service, so that the mode can be pushed on connect even if it
     * was changed before the binder arrived.
     */
    private int playMode = PlayMode.MODE_SEQUENTIAL;

    /**
     * Stays null until onServiceConnected, which is why each public control returns early while it
     * is null.
     */
    private MusicService.MusicBinder musicService;

    /**
     * Created by the first refreshPlayback and reused afterwards; later resets stop it instead of
     * building a new one.
     */
    private ProgressCountdown timer;
    private ActivitySoundDetailBinding binding;

    /**
     * Receives the service's playback events. A pause or resume either follows a live countdown
     * or, once the countdown has finished, restarts the session through refreshPlayback.
     */
    private MusicPlayListener playerListener = new MusicPlayListener() {
        @Override
        public void onSongPaused(int index, SoundsModel song) {
            if (timer != null && !timer.isFinished()){
                //暂停
                if (timer != null){
                    timer.pause();
                }
            }
            else{
                //恢复播放
                refreshPlayback();
            }

        }

        @Override
        public void onSongStarted(int index, SoundsModel song) {

        }

        @Override
        public void onSongResumed(int index, SoundsModel song) {

            if (timer != null && !timer.isFinished()){
                //resume
                if (timer != null){
                    timer.resume();
                }
            }
            else{
                //恢复播放
                refreshPlayback();
            }
        }

        @Override
        public void onNextSong(int index, SoundsModel song) {

            songIndex = index;
            currentSong = song;
            refreshPlayback();
            //播放声音
        }

        @Override
        public void onPreviousSong(int index, SoundsModel song) {

            songIndex = index;
            currentSong = song;
            refreshPlayback();
        }


        @Override
        public void onPrepared() {
            if (timer != null){
                timer.start();
            }
        }

        @Override
        public void onFinish() {
            //播放完成。
            finish();
        }
    };

    /**
     * Hands the service its work in a fixed order: the playlist first, so that the index given to
     * playAt refers to it, then the mode, then the listener.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder){
            musicService = (MusicService.MusicBinder)binder;
            musicService.setPlaylist(songs);
            musicService.playAt(songIndex);
            musicService.setPlayMode(playMode);
            musicService.addListener(playerListener);
        }
        @Override
        public void onServiceDisconnected(ComponentName name){
            musicService.removeListener(playerListener);
        }
    };

    private void setupClickListeners(){
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnNext.setOnClickListener(this::onNextClick);
        binding.btnPrevious.setOnClickListener(this::onPrevClick);
        binding.btnPlay.setOnClickListener(this::onPlayPauseClick);

        setupAd();
    }

    /**
     * Any value other than VISIBLE, INVISIBLE included, collapses the container to GONE, so a
     * hidden ad takes no space.
     */
    private void setAdVisible(Integer visible) {
        binding.adContainer.setVisibility(visible == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    //region UI event handlers
    private void onBackClick(View v) {
        finish();
    }
    private void onNextClick(View v) {

        playNext();

    }
    private void onPrevClick(View v) {

        playPrevious();
    }
    private void onPlayPauseClick(View v){
        togglePlayPause();
    }
    //endregion

    private void refreshPlayback() {

        refreshSongInfo();

        binding.progressView.setProgress(0f);
        binding.tvTime.setText(String.format(Locale.getDefault(), "%02d:%02d", 10, 0));
        // A track whose URL is already in the proxy cache shows the play button at once; otherwise
        // the loading view stays up until the countdown's onStart swaps it back.
        if (App.getProxyCache().isCached(currentSong.getMp3Url())) {
            binding.btnPlay.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.INVISIBLE);
        }
        else{
            binding.btnPlay.setVisibility(View.INVISIBLE);
            binding.loadingView.setVisibility(View.VISIBLE);
        }
        if (timer == null){
            timer = new ProgressCountdown(DURATION_MS, 1000, new ProgressCountdown.NoOpListener(){
                @Override
                public void onProgress(float percent) {
                    // The percent runs 0 to 1 and the progress view takes 0 to 100. For example,
                    // percent 0.25 gives 25, millisLeft 600000 × 0.75 = 450000, 450 seconds and
                    // "07:30".
                    binding.progressView.setProgress(percent * 100);

                    float millisLeft = DURATION_MS * (1 - percent);
                    // Rounding up keeps a partial second on screen: with percent 0.999, millisLeft
                    // is 600 and ceil(0.6) = 1, which shows "00:01", so "00:00" appears only at
                    // the very end.
                    int secondsLeft = (int) Math.ceil(millisLeft / 1000);
                    binding.tvTime.setText(String.format(Locale.getDefault(), "%02d:%02d", secondsLeft / 60, secondsLeft % 60));

                }

                @Override
                public void onFinish() {
                    musicService.stopPlayback();
                    binding.btnPlay.setImageResource(R.drawable.ic_sound_play);
                    binding.btnPlay.setEnabled(true);
                }

                @Override
                public void onPause() {
                    musicService.pause();
                    binding.btnPlay.setImageResource(R.drawable.ic_sound_play);
                    binding.btnPlay.setEnabled(true);
                }

                @Override
                public void onResume() {
                    musicService.play();
                    binding.btnPlay.setImageResource(R.drawable.ic_sound_pause);
                    binding.btnPlay.setEnabled(true);
                }

                @Override
                public void onStart() {

                    binding.btnPlay.setImageResource(R.drawable.ic_sound_pause);
                    binding.btnPlay.setEnabled(true);
                    binding.btnPlay.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.INVISIBLE);
                    if (musicService != null){
                        musicService.showLoading(false);
                    }
                }
            });
        }
        else{
            timer.stop();
        }
        // During the first call from onCreate the binder has not arrived yet, so nothing plays
        // here; onServiceConnected starts playback instead.
        if (musicService != null){
            musicService.playAt(songIndex);
        }
    }

    /**
     * The list travels in the intent as parcelables, and the index selects the first track within
     * it.
     */
    public static void start(Context context, ArrayList<SoundsModel> songs, int index) {
        Intent starter = new Intent(context, MusicPlayActivity.class);
        starter.putExtra(MusicConstants.EXTRA_SONG_LIST, songs);
        starter.putExtra(MusicConstants.EXTRA_SONG_INDEX, index);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySoundDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarLight(this, false);

        Intent intent = getIntent();
        // The index defaults to 0 when the extra is missing.
        songIndex = intent.getIntExtra(MusicConstants.EXTRA_SONG_INDEX, 0);
        songs = intent.getParcelableArrayListExtra(MusicConstants.EXTRA_SONG_LIST);

        if (songs == null || songs.isEmpty()) {
            //上一个界面数据异常，直接退出
            finish();
            return;
        }

        // The index is used without a range check against the list.
        currentSong = songs.get(songIndex);

        setupClickListeners();
        observeAdState();

        // Binding completes asynchronously, so musicService is still null during the following
        // refreshPlayback call.
        bindMusicService();
        refreshPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null){
            timer.cancel();
        }
        if (musicService != null){
            musicService.shutdown();
        }
    }
    private void bindMusicService(){

        Intent serviceIntent = new Intent(this, MusicService.class);
        // Starting the service as well as binding it gives it a started state beyond this binding;
        // BIND_AUTO_CREATE creates it if it isn't running.
        ContextCompat.startForegroundService(this, serviceIntent);
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }


    /**
     * Before the service is bound the play icon is left as it is, because the playing state is
     * only read from the service.
     */
    private void refreshSongInfo() {

        binding.ivBackground.setImageResource(currentSong.getBgId());

        binding.tvTitle.setText(currentSong.getTitle());
        binding.tvDesc.setText(currentSong.getDesc());

        if (musicService != null){
            if (musicService.isPlaying()) {
                binding.btnPlay.setImageResource(R.drawable.ic_sound_pause);
            } else {
                binding.btnPlay.setImageResource(R.drawable.ic_sound_play);
            }
        }

    }

    private void observeAdState() {
        // Observed with this activity as lifecycle owner, so visibility changes are tied to the
        // activity's lifecycle.
        AppSettings.getInstance().state.getBannerVisibility().observe(this, (visible) -> {
            setAdVisible(visible);
        });

    }


    /**
     * Sets the primary and standby unit ids and the full-width mode before loadAd, so the request
     * uses them. The callback only logs the first show and any load failure.
     */
    private void setupAd() {

        //================ banner ad ======================
        binding.adBannerView.setCallback(new AdBannerMultiModeView.Callback(){
            @Override
            public void onFirstShowAd() {
                AdLogger.log("zzz AdBannerMulti onFirstShowAd ");
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdLoadFail() {
                AdLogger.log("zzz AdBannerMulti onAdLoadFail ");
            }
        });
        binding.adBannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        binding.adBannerView.setStandbyAdUnitId("YOUR_BANNER_AD_UNIT_ID_STANDBY");
        binding.adBannerView.setFullWidthAd(this);
        binding.adBannerView.loadAd();
    }

    /**
     * Does nothing until the service is connected.
     */
    public void playPrevious() {
        if (musicService == null) {
            return;
        }
        // After the service moves back, the current song is read back from it, and refreshPlayback
        // redraws the screen and resets the countdown.
        musicService.playPrevious();
        currentSong = musicService.getCurrentSong();
        refreshPlayback();
    }

    /**
     * With no live countdown, the press restarts the session instead of toggling. Does nothing
     * until the service is connected.
     */
    public void togglePlayPause() {
        if (musicService == null) {
            return;
        }

        if (timer != null && !timer.isFinished()){
            // While the countdown is live, the button mirrors the service's playing state and
            // flips it.
            if (musicService.isPlaying()) {
                musicService.pause();
                binding.btnPlay.setImageResource(R.drawable.ic_sound_play);
            }
            else{
                musicService.play();
                binding.btnPlay.setImageResource(R.drawable.ic_sound_pause);
            }
        }
        else{
            // A finished or missing countdown means the session ended, so this resets to 10:00 and
            // asks the service to replay the current index.
            refreshPlayback();
        }

    }
    /**
     * Does nothing until the service is connected.
     */
    public void playNext() {
        if (musicService == null) {
            return;
        }

        // After the service advances, the current song is read back from it, and refreshPlayback
        // redraws the screen and resets the countdown.
        musicService.playNext();
        currentSong = musicService.getCurrentSong();
        refreshPlayback();
    }

    public void stopMusic(View view) {
        // Nothing plays until the service is connected.
        if (musicService == null) {
            return;
        }
        musicService.stopPlayback();
        // Ends the session as its time running out does; play then starts a new one.
        timer.finish();
    }

    /**
     * The mode is stored in playMode and also pushed to the service once it is connected.
     */
    public void switchPlayMode(View view) {
        playMode = PlayMode.nextMode(playMode);

        if (musicService != null) {
            // Before the connection exists, the mode only waits in playMode until
            // onServiceConnected sends it.
            musicService.setPlayMode(playMode);
        }

    }
}
