/*
 * On completion the player seeks back to the start, so the next start() replays the beep from its
 * beginning.
 */
package handler;

import android.media.MediaPlayer;

/**
 * Rewinds the scan beep when it ends, so it can play again.
 */
public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
