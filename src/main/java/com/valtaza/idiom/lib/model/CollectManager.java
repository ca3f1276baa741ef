/*
 * Keeps the collected idiom ids as one comma-joined string in the shared prefs and parses it again
 * on every query, so the prefs are the only stored state. collect and unCollect read the list,
 * change it, write it back and then notify every registered listener; a call that changes nothing
 * neither writes nor notifies. Listeners stay held until delCollectListener removes them.
 */
package com.valtaza.idiom.lib.model;

import android.text.TextUtils;

import com.valtaza.idiom.lib.model.bean.Idiom;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected idioms' ids, kept in the prefs in collection order; listeners hear of each change.
 */
public class CollectManager {

    private static final String KEY_COLLECT_IDS = "key_collect_idiom_ids";

    private static final CollectManager INSTANCE = new CollectManager();

    private final List<CollectListener> mListeners = new ArrayList<>();

    private CollectManager() {
    }

    public static CollectManager getInstance() {
        return INSTANCE;
    }

    public List<Integer> getCollectIdiomIds() {
        List<Integer> ids = new ArrayList<>();
        // Splitting the empty default gives one empty string, which the isEmpty check drops, so an
        // unset key yields an empty list.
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
        // An id already present is not added twice, so this path never stores a duplicate.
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
        // Boxing with Integer.valueOf selects remove(Object), which removes by value; remove(int)
        // would treat the id as a list index.
        if (!ids.remove(Integer.valueOf(idiom.getId()))) {
            return;
        }
        save(ids);
        for (CollectListener listener : mListeners) {
            listener.onCollectChanged(false, idiom);
        }
    }

    private void save(List<Integer> ids) {
        // apply writes to disk asynchronously, but the in-memory prefs already hold the new
        // string, so the next getCollectIdiomIds sees it.
        PrefsHolder.INSTANCE.prefs.edit().putString(KEY_COLLECT_IDS, TextUtils.join(",", ids)).apply();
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
