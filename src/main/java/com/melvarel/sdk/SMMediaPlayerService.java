/*
 * Runs a started service that plays one media URL at a time, driven by intents whose action is
 * Play, Pause, Stop or StopService. onStartCommand builds a NotificationMessage from the intent
 * extras and switches track when a different notification id arrives. It then routes the action
 * through the media session's transport controls to session callbacks, which drive the MediaPlayer
 * and redisplay the notification. The shared prepared flag tracks whether the player holds a
 * loaded source: play prepares asynchronously when it is false and resumes otherwise, while stop,
 * completion, track change and player re-creation clear it.
 */
package com.melvarel.sdk;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.Nullable;

public class SMMediaPlayerService extends Service {

    /**
     * These strings are both the intent actions matched in onStartCommand and the state passed to
     * displayNotification.
     */
    public static final String STOP = "Stop";
    public static final String PAUSE = "Pause";
    public static final String PLAY = "Play";
    public static final String STOP_SERVICE = "StopService";


    public MediaSessionCompat mediaSession;

    public MediaPlayer mediaPlayer;

    /**
     * Each call creates a new session; onCreate calls it once and keeps the result in
     * mediaSession.
     */
    public MediaSessionCompat getMediaSession() {
        return new MediaSessionCompat(getApplicationContext(), "MelvarelMediaPlayerSession");
    }

    public MediaPlayer getMediaPlayer() {
        return new MediaPlayer();
    }

    public String currentTrack;
    public boolean prepared = false;
    public NotificationMessage currentNotification;

    private SMNotificationManager smNotificationManager;


    /**
     * Returning null means clients cannot bind; the service is driven through start intents.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent ){
        return null;
    }

    @Override
    public void onCreate() {

        SMLog.i("SM_SDK", "SMMediaPlayerService is starting");

        // The player and the session are both created here, before any onStartCommand runs.
        initMediaPlayer();

        mediaSession = getMediaSession();
        mediaSession.setActive(true);
    }

    public void initMediaPlayer() {
        mediaPlayer = getMediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError( MediaPlayer mp, int what, int extra ) {


                String errorDescription = "Error while trying to play media: ";

                // extra and what are checked separately: extra adds a cause to the message, what
                // decides recovery; e.g. what SERVER_DIED with extra IO first builds the IO text,
                // which the recovery message then replaces.
                switch (extra) {
                    case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                        errorDescription += "File format not supported. ";
                        break;
                    case MediaPlayer.MEDIA_ERROR_MALFORMED:
                        errorDescription += "File corrupted. ";
                        break;
                    case MediaPlayer.MEDIA_ERROR_IO:
                        errorDescription += "File or network error. ";
                        break;
                    case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                        errorDescription += "Time out. ";
                        break;
                }

                boolean handled = false;

                switch (what) {
                    case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                        // A dead media server leaves the player unusable, so it is released and a
                        // fresh one with the same listeners is built; initMediaPlayer also clears
                        // prepared.
                        mediaPlayer.release();
                        initMediaPlayer();
                        errorDescription = "MediaPlayer died, a new one has been instantiated";
                        handled = true;
                        break;
                    case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                        errorDescription += "Unknown error";
                        break;
                }

                // Print the error in the logs
                SMLog.d("SM_SDK", errorDescription);

                // Returning false for every other case lets MediaPlayer call its completion
                // listener, which stops and resets the player.
                return handled;
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                // prepareAsync in prepareMedia ends here, and playback starts as soon as the
                // source is ready.
                prepared = true;
                mp.start();
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // Stopping and resetting returns the player to its idle state so the next play can
                // set a data source again.
                mediaPlayer.stop();
                mediaPlayer.reset();
                prepared = false;
            }
        });

        prepared = false;
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (mediaSession != null) {
            mediaSession.release();
        }

        SMLog.i("SM_SDK", "SMMediaPlayerService is being destroyed");
    }

    @Override
    public int onStartCommand( Intent intent, int flags, int startId ) {

        if(null != intent) {
            final String action = intent.getAction();

            NotificationMessage newNotification = getNotification(intent.getExtras());

            // The first intent adopts its notification and URL; later intents with the same id
            // keep the current track, so play after pause resumes instead of reloading.
            if (currentNotification == null) {
                // First action performed
                currentNotification = newNotification;
                currentTrack = currentNotification.mediaUrl;

            } else if (!newNotification.id.equals(currentNotification.id) && action != null && !action.equals("StopService")) {
                // Another player is launched while one was running on another track
                // case : la currentNotification != newNotification
                // case : lancement d'une notification alors qu'une autre esy entrain d'etre lue

                mediaPlayer.stop();
                // The reset lets the next prepareMedia set the new URL, and clearing prepared
                // makes the next play prepare it.
                mediaPlayer.reset();
                prepared = false;

                currentNotification = newNotification;
                currentTrack = currentNotification.mediaUrl;
            }

            // The callback is replaced on every intent so that it captures that intent's extras
            // for the notification it redisplays.
            mediaSession.setCallback(new MediaSessionCompat.Callback() {
                @Override
                public void onPause() {
                    super.onPause();

                    SMLog.i("SM_SDK", "SMMediaPlayerService - Pause media");
                    mediaPlayer.pause();

                    getSMNotificationManager().displayNotification(currentNotification, intent.getExtras(), mediaSession.getSessionToken(), SMMediaPlayerService.PAUSE);
                }

                @Override
                public void onPlay() {
                    super.onPlay();

                    SMLog.i("SM_SDK", "SMMediaPlayerService - Play media");
                    if (!prepared) {
                        prepareMedia();
                    } else {
                        mediaPlayer.start();
                    }

                    getSMNotificationManager().displayNotification(currentNotification, intent.getExtras(), mediaSession.getSessionToken(), SMMediaPlayerService.PLAY);
                }

                @Override
                public void onStop() {
                    super.onStop();

                    SMLog.i("SM_SDK", "SMMediaPlayerService - Stop media");
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    prepared = false;

                    getSMNotificationManager().displayNotification(currentNotification, intent.getExtras(), mediaSession.getSessionToken(), SMMediaPlayerService.STOP);
                }
            });

            if (action != null) {
                switch (action) {
                    case PLAY:
                        // Actions go through the session controller rather than the player, so the
                        // callbacks set just above do the work and update the notification.
                        mediaSession.getController().getTransportControls().play();
                        break;
                    case PAUSE:
                        mediaSession.getController().getTransportControls().pause();
                        break;
                    case STOP:
                        mediaSession.getController().getTransportControls().stop();
                        break;
                    case STOP_SERVICE:
                        // StopService stops the service only when it targets the notification
                        // currently held; a request naming another notification is ignored.
                        if (currentNotification == null || currentNotification.id.equals(newNotification.id)) {
                            stopSelf();
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which the null check above handles.
        return START_STICKY;
    }

    public NotificationMessage getNotification(Bundle intentExtras) {
        return new NotificationMessage(intentExtras);
    }

    /**
     * Created on first use and reused by every later callback of this service.
     */
    public SMNotificationManager getSMNotificationManager () {
        if (smNotificationManager == null) {
            smNotificationManager = new SMNotificationManager(getApplicationContext());
        }

        return smNotificationManager;
    }

    /**
     * A failure to set the source is only logged and prepared stays false, so a later play calls
     * prepareMedia again.
     */
    public void prepareMedia() {
        try {
            mediaPlayer.setDataSource(currentTrack);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {

            SMLog.e("SM_SDK","Error while setting media player data source", e);
        }
    }

}
