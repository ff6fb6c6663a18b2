/*
 * Holds the static pieces that Retrofit services are built from. These are a Gson converter made
 * once at class load, plus a call adapter factory and a client builder that nothing here assigns,
 * so they stay null until a subclass or caller sets them. createClientBuilder supplies a builder
 * with fixed timeouts. baseUrl decides per service whether the system property overrides the
 * declared address. The protected constructor leaves instantiation to subclasses.
 */
package base;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared parts of the Retrofit services: the client builder, the call adapter and the Gson
 * converter. The system property cashier.server (for example http://127.0.0.1:8080/), when set,
 * replaces the base URLs the services name.
 */
public class BaseApi {

    public static final String SERVER_PROPERTY = "cashier.server";

    protected static CallAdapter.Factory callAdapterFactory;
    protected static OkHttpClient.Builder clientBuilder;
    protected static Converter.Factory converterFactory = GsonConverterFactory.create();

    protected BaseApi() {
    }

    /**
     * retryOnConnectionFailure false keeps OkHttp from silently sending a POST a second time.
     */
    protected static OkHttpClient.Builder createClientBuilder(boolean retryOnConnectionFailure) {
        // Each call returns a new builder, so settings added for one service do not leak into
        // another.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(retryOnConnectionFailure);
    }

    /**
     * The base URL to use for a service declared with the given one.
     */
    public static String baseUrl(String declared) {
        String server = System.getProperty(SERVER_PROPERTY);
        // A blank or whitespace-only property counts as unset, and the declared URL is returned
        // unchanged.
        if (server == null || server.trim().isEmpty()) {
            return declared;
        }
        server = server.trim();
        return server.endsWith("/") ? server : server + "/";
    }
}
