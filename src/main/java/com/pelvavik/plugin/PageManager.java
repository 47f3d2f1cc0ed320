/*
 * open puts a Player surface in the activity and prepares the video at the URL without blocking.
 * Playback starts only through the main-thread handler, whose message calls play. That start
 * happens once preparation sets prepared: resume before that does nothing, and the prepared
 * callback sends the message itself.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The reward-video page: the video at the page URL, played full screen in the activity.
 */
public class PageManager {
    // Message 1 starts playback once the video is prepared.
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        play();
        return true;
    });
    public Player player;
    public String pageUrl;
    public boolean prepared = false;

    public void open(Activity activity, String url, Bundle savedInstanceState) throws IOException {
        pageUrl = url;
        player = new Player(activity);
        activity.setContentView(player);
        // The prepared flag must be set before the message is sent, or play would skip the start.
        player.mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            handler.sendEmptyMessage(1);
        });
        player.mediaPlayer.setDataSource(url);
        player.mediaPlayer.prepareAsync();
    }

    public void play() {
        // resume can fire before preparation ends, so the flag guards start on an unprepared
        // player.
        if (prepared && player.mediaPlayer != null) {
            player.mediaPlayer.start();
        }
    }

    public void pause() {
        // Dropping a queued start keeps it from playing the video right after the pause.
        handler.removeMessages(1);
        if (player != null && player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
            player.mediaPlayer.pause();
        }
    }

    public void resume() {
        handler.sendEmptyMessage(1);
    }

    /**
     * The page's video view and the player that draws on it.
     */
    public static class Player extends SurfaceView implements SurfaceHolder.Callback {
        public MediaPlayer mediaPlayer = new MediaPlayer();

        public Player(Context context) {
            super(context);
            getHolder().addCallback(this);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The player draws only once its display is this surface's holder, which exists only
            // after surfaceCreated.
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }
}
