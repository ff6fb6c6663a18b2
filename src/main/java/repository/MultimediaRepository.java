/*
 * A process-wide holder for a MultimediaApi, created lazily by getInstance under a class lock. The
 * application argument is only checked for null and not kept; only the api is stored.
 */
package repository;

import android.app.Application;

import com.google.common.base.Preconditions;

import app.api.MultimediaApi;

/**
 * Holds the multimedia service. No call of it is used yet.
 */
public class MultimediaRepository {
    private MultimediaApi api;
    private static MultimediaRepository instance;

    private MultimediaRepository(MultimediaApi api, Application application) {
        this.api = Preconditions.checkNotNull(api);
        Preconditions.checkNotNull(application);
    }

    /**
     * Only the first call builds the instance; later calls return it and ignore their arguments,
     * so a different api passed later has no effect.
     */
    public static MultimediaRepository getInstance(MultimediaApi api, Application application) {
        if (instance == null) {
            synchronized (MultimediaRepository.class) {
                if (instance == null) {
                    instance = new MultimediaRepository(api, application);
                }
            }
        }
        return instance;
    }
}
