/*
 * Supplies each repository's getInstance with its Retrofit service from ApiServices and a non-null
 * Application. Preconditions.checkNotNull throws NullPointerException on a null application.
 * Arguments are evaluated left to right, so in every method the service is built and cached before
 * that check can fail.
 */
package app.api;

import android.app.Application;

import com.google.common.base.Preconditions;

import app.net.EldaVelRepository;
import repository.MultimediaRepository;
import app.net.UploadManager;
import repository.UserRepository;

public class RepositoryProviders {

    public static MultimediaRepository provideMultimediaRepository(Application application) {

        return MultimediaRepository
                .getInstance(ApiServices.getMultimediaApi(), Preconditions.checkNotNull(application));
    }

    public static EldaVelRepository provideCashierRepository(Application application) {

        return EldaVelRepository
                .getInstance(ApiServices.getCashierApi(), Preconditions.checkNotNull(application));
    }

    public static UploadManager provideCashRepository(Application application) {

        // the API is fetched before the application is checked
        CashApi cashApi = ApiServices.getCashApi();
        // UploadManager takes the application first and the API second, the reverse of the other
        // repositories' getInstance calls.
        return UploadManager
                .getInstance(Preconditions.checkNotNull(application), cashApi);
    }

    public static UserRepository provideUserRepository(Application application) {
        return UserRepository
                .getInstance(ApiServices.getUserApi(), Preconditions.checkNotNull(application));
    }
}
