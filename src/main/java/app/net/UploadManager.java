/*
 * Creates one process-wide holder that null-checks its application and upload API. It then builds
 * a memory-over-disk cache and fetches the shared ResponseHelper, both from the application
 * context.
 */
package app.net;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.google.common.base.Preconditions;

import app.api.CashApi;

import util.CacheDirUtils;

/**
 * Holds the upload API and shares the "obj" disk cache directory and the ResponseHelper instance
 * with EldaVelRepository.
 */
public class UploadManager {

    private String uploadUrl = "https://upload.example//wxApi/file/upload?folder=";
    private CashApi uploadApi;
    private final ResponseHelper responseHelper;
    private final CacheDoubleUtils cache;
    private static UploadManager instance;


    private UploadManager(Application application, CashApi uploadApi) {
        // A null upload API or application throws NullPointerException before any cache is opened,
        // so no instance is stored.
        this.uploadApi = Preconditions.checkNotNull(uploadApi);
        Context context = Preconditions.checkNotNull(application).getApplicationContext();
        CacheDiskUtils aCache = CacheDiskUtils.getInstance(CacheDirUtils.getCacheDir(context, "obj"));
        cache = CacheDoubleUtils.getInstance(CacheMemoryUtils.getInstance(), aCache);
        responseHelper = ResponseHelper.getInstance(context);
    }

    /**
     * Only the first call's application and upload API take effect; later calls return the stored
     * instance and ignore their arguments.
     */
    public static UploadManager getInstance(Application application, CashApi uploadApi) {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager(application, uploadApi);
                }
            }
        }
        return instance;
    }

}
