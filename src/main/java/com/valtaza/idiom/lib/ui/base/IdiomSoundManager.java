/*
 * Plays three short sounds (click, error, pass) through one SoundPool that allows two streams at
 * once. The constructor loads all three samples, the play methods fire them, and release() frees
 * the pool, after which nothing plays.
 */
package com.valtaza.idiom.lib.ui.base;

import android.content.Context;
import android.media.SoundPool;

import com.defg.dfg.R;

/**
 * The idiom games' short sounds; release() when the page goes.
 */
public class IdiomSoundManager {

    private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(2).build();
    private final int mClickId;
    private final int mErrorId;
    private final int mPassId;

    public IdiomSoundManager(Context context) {
        // load is asynchronous, so a play call right after construction can be silent until its
        // sample is ready.
        mClickId = mSoundPool.load(context, R.raw.idiom_click, 1);
        mErrorId = mSoundPool.load(context, R.raw.idiom_error, 1);
        mPassId = mSoundPool.load(context, R.raw.idiom_pass, 1);
    }

    public void playClick() {
        // Both volumes 1, priority 1, loop 0 so it plays once, rate 1; the other two play methods
        // use the same arguments.
        mSoundPool.play(mClickId, 1, 1, 1, 0, 1);
    }

    public void playError() {
        mSoundPool.play(mErrorId, 1, 1, 1, 0, 1);
    }

    public void playPass() {
        mSoundPool.play(mPassId, 1, 1, 1, 0, 1);
    }

    public void release() {
        mSoundPool.release();
    }
}
