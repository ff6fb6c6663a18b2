/*
 * Holds one app-wide SoundPool, built once by init with up to four simultaneous streams and
 * notification audio attributes, and plays sounds from it by id. play does nothing before init.
 */
package utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.queue.pad.R;

/**
 * Short prompt sounds played through a SoundPool. init loads them; the first loaded sound (the
 * scan beep) has id 1.
 */
public class SoundUtils {
    private static SoundPool soundPool;

    private SoundUtils() {
    }

    public static void init(Context context) {
        if (soundPool != null) {
            return;
        }
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        // Loading is asynchronous, so a play right after init may be silent until the sound is
        // ready.
        soundPool.load(context.getApplicationContext(), R.raw.beep, 1);
    }

    /**
     * Plays a loaded sound; loop is the number of repeats (0 plays it once).
     */
    public static void play(int soundId, int loop) {
        if (soundPool != null) {
            // Full volume on both channels, priority 1, normal playback rate.
            soundPool.play(soundId, 1f, 1f, 1, loop, 1f);
        }
    }
}
