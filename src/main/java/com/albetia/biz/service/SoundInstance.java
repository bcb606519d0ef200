/*
 * Keeps one lazily created instance that owns a one-stream SoundPool with the new-order sound
 * loaded. getInstance builds and loads the pool on first use. play sounds it once at full volume.
 * clear unloads and releases the pool and drops the instance.
 */
package com.albetia.biz.service;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;

import com.albetia.app.App;
import com.albetia.app.R;

public class SoundInstance {
    private static SoundInstance sInstance;
    public static SoundInstance getInstance(){
        if(sInstance==null){
            sInstance = new SoundInstance();
            sInstance.init();
        }
        return sInstance;
    }

    private SoundPool mSoundPool;
    private SparseArray<Integer> soundMap;

    public static final int SOUND_NEW_ORDER=1;

    private void init(){
        // maxStreams 1: starting a new play can stop one still sounding.
        mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM,5);
        soundMap = new SparseArray<Integer>();
        soundMap.put(SOUND_NEW_ORDER, mSoundPool.load(App.getApp(), R.raw.neworder, 1));
    }

    public void play(){
        // Volume 1 on left and right, priority 0, loop 0 (play once), rate 1 (normal speed).
        mSoundPool.play(soundMap.get(SOUND_NEW_ORDER), 1, 1, 0, 0, 1);
    }

    public void clear(){
        mSoundPool.unload(soundMap.get(SOUND_NEW_ORDER));
        mSoundPool.release();
        mSoundPool = null;
        // The next getInstance builds a new pool.
        sInstance = null;
    }
}
