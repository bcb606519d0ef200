/*
 * Lazily created singleton that preloads the new-order sound into a SoundPool and plays it at the
 * current music-stream volume. initialize must be called with a Context before play, because play
 * reads the context, the pool and the map that initialize sets up.
 */
package com.albetia.biz.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.albetia.app.R;

import java.util.HashMap;

public class MySoundPool {
    public static final int SOUND_NEW_ORDER = 1;
    private static MySoundPool sInstance;
    private Context mContext;
    private SoundPool soundPool;
    /**
     * Maps this class's sound constants to the sample IDs returned by SoundPool.load.
     */
    private HashMap<Integer, Integer> soundPoolMap;

    public static MySoundPool getInstance() {
        if (sInstance == null) {
            sInstance = new MySoundPool();
        }
        return sInstance;
    }

    public void initialize(Context ctx) {
        mContext = ctx;
        // Support stream type of audio manager
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        soundPoolMap = new HashMap<>();
        soundPoolMap.put(SOUND_NEW_ORDER, soundPool.load(mContext, R.raw.neworder, 1));
    }

    public void play(int sound) {
        // current volume of the music stream
        AudioManager audioManager = (AudioManager) mContext
                .getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Only SOUND_NEW_ORDER has an entry, so any other key gets null from the map, and unboxing
        // that null throws.
        soundPool.play(soundPoolMap.get(sound), currentVolume, // Left volume
                currentVolume,  // Right volume
                1,     // Priority
                0,     // No loop
                1.0f   // Playback rate (1.0 = normal playback, range 0.5 to 2.0)
        );
    }
}
