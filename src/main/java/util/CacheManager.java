/*
 * Gives access to the two-level object cache (the default memory cache over the "obj" disk
 * directory) through a small Store wrapper, and reads the logged-in user from it. UserRepository
 * writes the user into the same directory under the same key, so getUser returns what the last
 * login saved. getCache builds a new Store on each call, but every Store wraps the same memory
 * cache and directory, so a value put through one is read through another.
 */
package util;

import android.content.Context;
import android.os.Parcelable;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.Utils;
import com.eldavel.bean.UserBean;

/**
 * The app's object cache: memory in front of the disk directory "obj", the same two-level store
 * that EldaVelRepository reads the logged-in user from.
 */
public class CacheManager {
    /**
     * Same text as UserRepository's KEY_USER; the two must match.
     */
    public static final String KEY_PARCELABLE_LOGGED_IN_USER = "KEY_PARCELABLE_LOGGED_IN_USER";

    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public Store getCache() {
        // Utils.getApp supplies the application context, so callers pass none.
        Context context = Utils.getApp();
        CacheDiskUtils disk = CacheDiskUtils.getInstance(CacheDirUtils.getCacheDir(context, "obj"));
        return new Store(CacheDoubleUtils.getInstance(CacheMemoryUtils.getInstance(), disk));
    }

    /** The user stored by the last login, or null. */
    public UserBean getUser() {
        // Rebuilds the stored Parcelable with UserBean.CREATOR.
        return getCache().getParcelable(KEY_PARCELABLE_LOGGED_IN_USER, UserBean.CREATOR);
    }

    public static class Store {
        private final CacheDoubleUtils cache;

        Store(CacheDoubleUtils cache) {
            this.cache = cache;
        }

        public String getString(String key) {
            return cache.getString(key);
        }

        public void putString(String key, String value) {
            cache.put(key, value);
        }

        public <T> T getParcelable(String key, Parcelable.Creator<T> creator) {
            return cache.getParcelable(key, creator);
        }

        public void putParcelable(String key, Parcelable value) {
            cache.put(key, value);
        }

        public void remove(String key) {
            cache.remove(key);
        }
    }
}
