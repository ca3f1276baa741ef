package com.valtaza.idiom.lib.model;

import com.valtaza.idiom.lib.model.bean.Idiom;

import java.util.ArrayList;
import java.util.List;

import h5.PrefsHolder;

/**
 * The collected idioms: their ids are kept in the prefs (so across restarts), in collection order.
 * Listeners hear of every collect and unCollect.
 */
public class CollectManager {

    private static final String KEY_COLLECT_IDS = "key_collect_idiom_ids";

    private static CollectManager sInstance;

    private final List<CollectListener> mListeners = new ArrayList<>();

    CollectManager() {
    }

    public static synchronized CollectManager getInstance() {
        if (sInstance == null) {
            sInstance = new CollectManager();
        }
        return sInstance;
    }

    /**
     * The collected ids, oldest first.
     */
    public List<Integer> getCollectIdiomIds() {
        List<Integer> ids = new ArrayList<>();
        for (String id : PrefsHolder.INSTANCE.prefs.getString(KEY_COLLECT_IDS, "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(Integer.valueOf(id));
            }
        }
        return ids;
    }

    public boolean hasCollectIdioms() {
        return !getCollectIdiomIds().isEmpty();
    }

    public boolean isIdiomCollect(Idiom idiom) {
        return getCollectIdiomIds().contains(idiom.getId());
    }

    public void collect(Idiom idiom) {
        List<Integer> ids = getCollectIdiomIds();
        if (ids.contains(idiom.getId())) {
            return;
        }
        ids.add(idiom.getId());
        save(ids);
        for (CollectListener listener : mListeners) {
            listener.onCollectChanged(true, idiom);
        }
    }

    public void unCollect(Idiom idiom) {
        List<Integer> ids = getCollectIdiomIds();
        if (!ids.remove(Integer.valueOf(idiom.getId()))) {
            return;
        }
        save(ids);
        for (CollectListener listener : mListeners) {
            listener.onCollectChanged(false, idiom);
        }
    }

    private void save(List<Integer> ids) {
        StringBuilder builder = new StringBuilder();
        for (Integer id : ids) {
            builder.append(builder.length() == 0 ? "" : ",").append(id);
        }
        PrefsHolder.INSTANCE.prefs.edit().putString(KEY_COLLECT_IDS, builder.toString()).apply();
    }

    public void addCollectListener(CollectListener listener) {
        mListeners.add(listener);
    }

    public void delCollectListener(CollectListener listener) {
        mListeners.remove(listener);
    }

    public interface CollectListener {
        void onCollectChanged(boolean isCollect, Idiom idiom);
    }
}
