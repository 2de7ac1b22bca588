/*
 * Foreground service that plays a playlist of SoundsModel tracks through a single MediaPlayer fed
 * by URLs from the app's proxy cache. Bound clients get a MusicBinder that forwards to the
 * service. A start command builds the media notification and enters the foreground. The
 * notification's buttons send package-scoped broadcasts to controlReceiver, which calls the same
 * playNext, playPrevious, play and pause methods. Those methods change currentIndex and prepared,
 * update both RemoteViews, re-post the notification and call every registered listener. A playlist
 * must be set before playAt has any effect. playAt prepares asynchronously and onPrepared starts
 * playback.
 */
package com.welvavik.pressure.bp.widget.musicPlayer;

import static com.welvavik.pressure.bp.widget.musicPlayer.MusicConstants.ACTION_CLOSE_MUSIC;
import static com.welvavik.pressure.bp.widget.musicPlayer.MusicConstants.ACTION_NEXT_MUSIC;
import static com.welvavik.pressure.bp.widget.musicPlayer.MusicConstants.ACTION_PLAY_PAUSE_MUSIC;
import static com.welvavik.pressure.bp.widget.musicPlayer.MusicConstants.ACTION_PRE_MUSIC;
import static com.welvavik.pressure.bp.widget.musicPlayer.MusicConstants.ACTION_START_PLAY_ACTIVITY;
import static com.welvavik.pressure.bp.widget.musicPlayer.MusicConstants.EXTRA_SONG_INDEX;
import static com.welvavik.pressure.bp.widget.musicPlayer.MusicConstants.EXTRA_SONG_LIST;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.beans.SoundsModel;
import com.welvavik.pressure.bp.ui.info.MusicPlayActivity;
import com.healthcare.bloodpressure.ai.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicService extends Service implements MediaPlayer.OnPreparedListener{
    
    /**
     * One player is reused for every track. It is created in onCreate, then released and set to
     * null in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Starts empty, so getCurrentSong returns null and playAt ignores every index until
     * setPlaylist provides a list.
     */
    private ArrayList<SoundsModel> playlist;
    /**
     * Listeners are called in registration order; notifyClose reaches only the first.
     */
    private List<MusicPlayListener> listeners = new ArrayList<>();
    private NotificationManager notificationManager;

    /**
     * The same id names the channel created in showNotification and the channel the builder posts
     * to.
     */
    private static final String CHANNEL_ID = "song_play_channel";
    /**
     * Used for startForeground and every notify, so each update replaces the one notification
     * instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1111;

    /**
     * On Android S and later the small layout is the collapsed view; on older versions only the
     * big layout is used. Play, pause, stop and track changes edit these views and then re-post
     * notification.
     */
    private RemoteViews smallNotiViews;
    private RemoteViews bigNotiViews;

    private Notification notification;
   
    /**
     * Starts at 0 and is assigned only in playAt after its bounds check.
     */
    private int currentIndex;
    /**
     * Values other than 1 and 2 take the sequential branch in playNext and playPrevious.
     */
    private int playMode; // 0 normal,1 single loop,2 random
    // True once the current track is prepared; false while it prepares and after a stop.
    private boolean prepared;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder wrapping this same service instance.
        return new MusicBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        playlist = new ArrayList<>();

        // Covers the five actions that controlReceiver's switch handles.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_CLOSE_MUSIC);
        intentFilter.addAction(ACTION_NEXT_MUSIC);
        intentFilter.addAction(ACTION_PRE_MUSIC);
        intentFilter.addAction(ACTION_PLAY_PAUSE_MUSIC);
        intentFilter.addAction(ACTION_START_PLAY_ACTIVITY);

        // Registered here and unregistered in onDestroy; the two must stay paired. Not exported:
        // only this app's own notification buttons reach it.
        ContextCompat.registerReceiver(this, controlReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Building the notification and entering the foreground happen only on start, not on bind.
        // Until then the RemoteViews fields and the notification are null, and updates to them and
        // re-posts are skipped.
        showNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped and released before the receiver goes away. After this, player
        // calls such as isPlaying would find a null mediaPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        unregisterReceiver(controlReceiver);
        // cancelAll removes every notification this app has posted, not only NOTIFICATION_ID.
        if (notificationManager!=null){
            notificationManager.cancelAll();
        }
        foregroundStarted=false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The player is started only when the callback comes from the current player instance.
        // Listeners are told in either case.
        if(mediaPlayer!=null&& mediaPlayer==mp){
            prepared = true;
            mediaPlayer.start();
        }
        for (MusicPlayListener listener : listeners) {
            listener.onPrepared();
        }
    }

    /**
     * Each method forwards one-to-one to the service, so binder clients and notification
     * broadcasts go through the same code paths.
     */
    public class MusicBinder extends Binder {
        private MusicService service;

        public MusicBinder(MusicService service) {
            this.service = service;
        }

        public void addListener(MusicPlayListener listener) {
            service.addListener(listener);
        }
        
        public int getCurrentPosition() {
            return service.getCurrentPosition();
        }

        public SoundsModel getCurrentSong() {
            return service.getCurrentSong();
        }

        public int getCurrentIndex() {
            return service.getCurrentIndex();
        }

        public int getDuration() {
            return service.getDuration();
        }

        public boolean isPlaying() {
            return service.isPlaying();
        }
        /**
         * Passing isClick true re-posts the notification at once, so the spinner or play button
         * swaps immediately.
         */
        public void showLoading(boolean isLoading) {
            service.updateLoadingState(isLoading,true);
        }

        public void playNext() {
            service.playNext();
        }

        public void pause() {
            service.pause();
        }
        public void play() {
            service.play();
        }

        public void playPrevious() {
            service.playPrevious();
        }

        public void shutdown() {
            service.shutdown();
        }

        public void reset() {

        }

        public void removeListener(MusicPlayListener listener) {
            service.removeListener(listener);
        }

        public void seekTo(int position) {
           service.seekTo(position);
        }

        public void setPlayMode(int mode) {
            service.setPlayMode(mode);
        }

        public void stopPlayback() {
            service.stopPlayback();
        }

        public void playAt(int index) {
            service.playAt(index);
        }

        public void setPlaylist(ArrayList<SoundsModel> songArrayList) {
            service.setPlaylist(songArrayList);
        }
    }
    
    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service context.
     * CLEAR_TOP with SINGLE_TOP reuses an existing MusicPlayActivity at the top, which receives
     * the extras via onNewIntent. The list is put as a Parcelable ArrayList.
     */
    private void startPlayActivity() {
        Intent intent = new Intent(this, MusicPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_SONG_LIST, playlist);
        bundle.putInt(EXTRA_SONG_INDEX, currentIndex);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Stores the caller's list object and leaves currentIndex and the player alone. The new list
     * takes effect at the next playAt or getCurrentSong.
     */
    private void setPlaylist(ArrayList<SoundsModel> songArrayList) {
        this.playlist = songArrayList;
    }

    /**
     * Set after startForeground succeeds, so repeated start commands do not rebuild the
     * notification. It is reset in onDestroy.
     */
    private boolean foregroundStarted;

    private void showNotification() {
        if(foregroundStarted){
            return;
        }
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW keeps the channel from making sound for each update.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.relax_sound), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        // Android S and later require every PendingIntent to declare mutability, hence
        // FLAG_IMMUTABLE there.
        int flag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        smallNotiViews = new RemoteViews(getPackageName(), R.layout.notification_music);
        bigNotiViews = new RemoteViews(getPackageName(), R.layout.notification_music_big);

        // With an empty playlist the title is left as the layout defines it.
        SoundsModel currentSong = getCurrentSong();
        if (currentSong != null) {
            smallNotiViews.setTextViewText(R.id.tv_notification_title, currentSong.getTitle());
            bigNotiViews.setTextViewText(R.id.tv_notification_title_big, currentSong.getTitle());
        }

        // setPackage makes the broadcast explicit to this app so it can reach the non-exported
        // receiver. All four broadcasts share request code 0 but differ in action, so each gets
        // its own PendingIntent.
        Intent nextIntent = new Intent(ACTION_NEXT_MUSIC).setPackage(getPackageName());
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(this, 0, nextIntent, flag);
        smallNotiViews.setOnClickPendingIntent(R.id.iv_next, nextPendingIntent);
        bigNotiViews.setOnClickPendingIntent(R.id.iv_next_big, nextPendingIntent);

        Intent previousIntent = new Intent(ACTION_PRE_MUSIC).setPackage(getPackageName());
        PendingIntent previousPendingIntent = PendingIntent.getBroadcast(this, 0, previousIntent, flag);
        smallNotiViews.setOnClickPendingIntent(R.id.iv_previous, previousPendingIntent);
        bigNotiViews.setOnClickPendingIntent(R.id.iv_previous_big, previousPendingIntent);

        Intent playPauseIntent = new Intent(ACTION_PLAY_PAUSE_MUSIC).setPackage(getPackageName());
        PendingIntent playPausePendingIntent = PendingIntent.getBroadcast(this, 0, playPauseIntent, flag);
        smallNotiViews.setOnClickPendingIntent(R.id.ly_play_pause_container, playPausePendingIntent);
        bigNotiViews.setOnClickPendingIntent(R.id.ly_play_pause_container_big, playPausePendingIntent);

        Intent closeIntent = new Intent(ACTION_CLOSE_MUSIC).setPackage(getPackageName());
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(this, 0, closeIntent, flag);
        smallNotiViews.setOnClickPendingIntent(R.id.iv_close, closePendingIntent);
        bigNotiViews.setOnClickPendingIntent(R.id.iv_close_big, closePendingIntent);

        // The playlist and index extras are captured when this PendingIntent is created, which
        // happens once per service instance because of the foregroundStarted guard.
        Intent playerActIntent = new Intent(this, MusicPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_SONG_LIST, playlist);
        bundle.putInt(EXTRA_SONG_INDEX, currentIndex);
        playerActIntent.putExtras(bundle);
        playerActIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        playerActIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        playerActIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent playerPendingIntent = PendingIntent.getActivity(this, 0, playerActIntent, flag);

        // The small layout opens the player from its title area, the big layout from its icon.
        smallNotiViews.setOnClickPendingIntent(R.id.rl_notification_title_container, playerPendingIntent);
        bigNotiViews.setOnClickPendingIntent(R.id.iv_notification_icon_big, playerPendingIntent);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        // Ongoing, silent and without auto-cancel, so the user cannot swipe the notification away
        // and updates make no sound or vibration.
        builder.setSmallIcon(R.drawable.icon_small_noti)
                .setSound(null)
                .setVibrate(null)
                .setDefaults(0)
                .setOngoing(true)
                .setAutoCancel(false)
                .setSilent(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomContentView(smallNotiViews)
                    .setCustomBigContentView(bigNotiViews);
        } else {
            builder.setCustomContentView(bigNotiViews);
        }

        notification = builder.build();
        // Only after this does notification become non-null, which enables the re-posts in play,
        // pause, playAt and stopPlayback.
        startForeground(NOTIFICATION_ID, notification);
        foregroundStarted=true;
    }

    public void addListener(MusicPlayListener listener) {
        listeners.add(listener);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * Icons, re-post and listener callbacks run even when nothing was playing, so the UI always
     * ends in the paused state.
     */
    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (smallNotiViews != null) {
            smallNotiViews.setImageViewResource(R.id.iv_play_pause, R.drawable.noti_ic_sound_play);
        }
        if (bigNotiViews != null) {
            bigNotiViews.setImageViewResource(R.id.iv_play_pause_big, R.drawable.noti_ic_sound_play);
        }
        if (notification != null) {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
        for (MusicPlayListener listener : listeners) {
            listener.onSongPaused(currentIndex, getCurrentSong());
        }
    }

    /**
     * Returns early without any listener callback if already playing. Otherwise listeners get
     * onSongResumed even when the track is only being prepared again.
     */
    public void play() {
        if (mediaPlayer.isPlaying()) {
            return;
        }
        if (prepared) {
            mediaPlayer.start();
        } else {
            // Stopped or still preparing: the track is prepared again and onPrepared starts it.
            playAt(currentIndex);
        }
        if (smallNotiViews != null) {
            smallNotiViews.setImageViewResource(R.id.iv_play_pause, R.drawable.noti_ic_sound_pause);
        }
        if (bigNotiViews != null) {
            bigNotiViews.setImageViewResource(R.id.iv_play_pause_big, R.drawable.noti_ic_sound_pause);
        }
        if (notification != null) {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
        for (MusicPlayListener listener : listeners) {
            listener.onSongResumed(currentIndex, getCurrentSong());
        }
    }

    /**
     * Sequential example with 3 tracks: index 2 gives 3, which is past the end, so it wraps to 0.
     * Single loop restarts the current track from the beginning. Random may pick the same track
     * again.
     */
    public void playNext() {
        if (playMode == PlayMode.MODE_SINGLE_LOOP) {
            playAt(currentIndex);
        } else if (playMode == PlayMode.MODE_RANDOM) {
            playAt(randomIndex());
        }
        else{
            int nextIndex = currentIndex + 1;
            if(nextIndex>playlist.size()-1){
                nextIndex=0;
            }
            playAt(nextIndex);
        }
        // currentIndex is read after playAt, so listeners see the new index. With an empty
        // playlist, index 0 is rejected and the old index stays.
        for (MusicPlayListener listener : listeners) {
            listener.onNextSong(currentIndex, getCurrentSong());
        }
    }

    public void playPrevious() {
        if (playMode == PlayMode.MODE_SINGLE_LOOP) {
            playAt(currentIndex);
        } else if (playMode == PlayMode.MODE_RANDOM) {
            playAt(randomIndex());
        }
        else{
            // Index 0 wraps to size-1. With an empty list that is -1, which playAt rejects.
            int preIndex = currentIndex - 1;
            if(preIndex<0){
                preIndex=playlist.size()-1;
            }
            playAt(preIndex);
        }
        for (MusicPlayListener listener : listeners) {
            listener.onPreviousSong(currentIndex, getCurrentSong());
        }
    }

    /**
     * stopForeground(true) removes the notification. The service ends only once no clients remain
     * bound.
     */
    public void shutdown() {
        stopForeground(true);
        stopSelf();
    }
    
    /**
     * Steps run in order: bounds check, new index, notification views, loading indicator, re-post,
     * then player reset. prepared is cleared before the stop, so a play() during preparation goes
     * through playAt again instead of calling start on an unprepared player.
     */
    public void playAt(int index) {
        if (index < 0 || index >= playlist.size()) {
            return;
        }
        this.currentIndex = index;
        SoundsModel song = playlist.get(index);
        if (smallNotiViews != null) {
            smallNotiViews.setTextViewText(R.id.tv_notification_title, song.getTitle());
            smallNotiViews.setImageViewResource(R.id.iv_play_pause, R.drawable.noti_ic_sound_pause);
            smallNotiViews.setImageViewResource(R.id.iv_notification_icon, song.getIconId());
        }

        if (bigNotiViews != null) {
            bigNotiViews.setTextViewText(R.id.tv_notification_title_big, song.getTitle());
            bigNotiViews.setImageViewResource(R.id.iv_play_pause_big, R.drawable.noti_ic_sound_pause);
            bigNotiViews.setImageViewResource(R.id.iv_notification_icon_big, song.getBgId());
        }

        // The spinner is shown while the track is not yet in the proxy cache. isClick is false
        // because the notify just below posts the change.
        boolean cached=App.getProxyCache().isCached(song.getMp3Url());
        updateLoadingState(!cached,false);

        if (notification != null) {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
        try {
            prepared = false;
            mediaPlayer.stop();
            // reset returns the player to its idle state, which setDataSource needs. It also
            // clears listeners, so the prepared listener is set again afterwards.
            mediaPlayer.reset();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(App.getProxyCache().getProxyUrl(song.getMp3Url()));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Looping makes the player repeat the track itself; moving to another track happens
            // only through explicit playNext, playPrevious or playAt calls.
            mediaPlayer.setLooping(true);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void removeListener(MusicPlayListener listener) {
        listeners.remove(listener);
    }

    public SoundsModel getCurrentSong() {
        // Bounds are checked again because setPlaylist can replace the list with a shorter one
        // after currentIndex was set.
        if(currentIndex<0||currentIndex>=playlist.size()){
            return null;
        }
        return playlist.get(currentIndex);
    }

    private int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    private int getDuration() {
        return mediaPlayer.getDuration();
    }

    /**
     * A new Random is made on each call; the result lies in 0 to size-1.
     */
    private int randomIndex() {
        return (new Random()).nextInt(playlist.size());
    }

    /**
     * The play/pause control and the loading spinner are shown alternately in both layouts. The
     * notification is re-posted here only for isClick; otherwise the caller posts it.
     */
    private void updateLoadingState(boolean isLoading,boolean isClick) {
        if (smallNotiViews != null) {
            smallNotiViews.setViewVisibility(R.id.ly_play_pause_container, isLoading ? View.GONE : View.VISIBLE);
            smallNotiViews.setViewVisibility(R.id.ly_loading_container, isLoading ? View.VISIBLE : View.GONE);
        }
        if (bigNotiViews != null) {
            bigNotiViews.setViewVisibility(R.id.ly_play_pause_container_big, isLoading ? View.GONE : View.VISIBLE);
            bigNotiViews.setViewVisibility(R.id.ly_loading_container_big, isLoading ? View.VISIBLE : View.GONE);
        }

        if(isClick && notification != null){
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Created by the field initializer during construction, so it exists by the time onCreate
     * registers it.
     */
    private BroadcastReceiver controlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case ACTION_NEXT_MUSIC:
                    playNext();
                    break;
                case ACTION_PRE_MUSIC:
                    playPrevious();
                    break;
                case ACTION_PLAY_PAUSE_MUSIC:
                    // During preparation isPlaying is false, so a tap calls play(), which starts
                    // preparing the current track again.
                    if (isPlaying()) {
                        pause();
                    } else {
                        play();
                    }
                    break;
                case ACTION_CLOSE_MUSIC:
                    notifyClose();
                    break;
                case ACTION_START_PLAY_ACTIVITY:
                    startPlayActivity();
                    break;
            }
        }
    };

    /**
     * Only the first registered listener gets onFinish; the service itself keeps running here.
     */
    public void notifyClose() {
        if(listeners.size()>0){
            listeners.get(0).onFinish();
        }
    }

    /**
     * Position is in milliseconds, as MediaPlayer.seekTo takes it.
     */
    private void seekTo(int position) {
        mediaPlayer.seekTo(position);
    }

    /**
     * Stored as given and read only by playNext and playPrevious, so it affects the next track
     * change, not the current track.
     */
    private void setPlayMode(int mode) {
        this.playMode = mode;
    }

    /**
     * Clearing prepared makes the next play() prepare the track again through playAt. Listeners
     * are not told about this stop.
     */
    public void stopPlayback() {
        prepared = false;
        mediaPlayer.stop();
        if (smallNotiViews != null) {
            smallNotiViews.setImageViewResource(R.id.iv_play_pause, R.drawable.noti_ic_sound_play);
        }
        if (bigNotiViews != null) {
            bigNotiViews.setImageViewResource(R.id.iv_play_pause_big, R.drawable.noti_ic_sound_play);
        }
        if (notification != null) {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

}
