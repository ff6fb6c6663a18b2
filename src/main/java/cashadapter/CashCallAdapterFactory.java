/*
 * Static-only holder; each create call returns a new RxJava2 adapter factory whose calls subscribe
 * on Schedulers.io(), and the private constructor blocks instances.
 */
package cashadapter;

import io.reactivex.schedulers.Schedulers;
import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Call adapter of the upload service: io.reactivex streams whose requests run on the io scheduler.
 */
public final class CashCallAdapterFactory {

    private CashCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
    }
}
