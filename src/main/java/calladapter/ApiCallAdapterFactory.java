/*
 * Static-only holder whose create method builds the RxJava2 call adapter factory for the API
 * services; the private constructor blocks instances.
 */
package calladapter;

import io.reactivex.schedulers.Schedulers;
import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Turns the API calls into io.reactivex.Observable streams. The repositories only choose the
 * thread results arrive on, so the requests themselves are run on the io scheduler here.
 */
public final class ApiCallAdapterFactory {

    private ApiCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        // Every call subscribes on Schedulers.io(), so callers need no subscribeOn of their own.
        return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
    }
}
