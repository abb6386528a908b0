/*
 * Requests and abandons audio focus on the music stream through AudioManager, passing no
 * focus-change listener, so the app gets no callback when another app takes focus. Callers pair
 * requestAudioFocus2 with abandonAudioFocus2.
 */
package app.util2;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;

public class AudioFocusUtil {

    /**
     * Abandons audio focus.
     */
    public static void abandonAudioFocus2(@NonNull Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);
    }

    /**
     * Requests permanent audio focus on the music stream.
     */
    public static void requestAudioFocus2(@NonNull Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }
}
