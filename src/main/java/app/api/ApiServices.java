/*
 * Lazily builds and caches one Retrofit service per API interface, with every getter using the
 * same double-checked pattern on the ApiServices.class lock. Each build first overwrites the
 * inherited static callAdapterFactory and clientBuilder, then reads them straight into the new
 * Retrofit instance. Those fields therefore only reflect the most recent build. Multimedia uses
 * its own host, while cashier, cash and user share one base URL but each get a separate Retrofit
 * instance.
 */
package app.api;

import retrofit2.Retrofit;

import base.BaseApi;

import calladapter.ApiCallAdapterFactory;

import cashadapter.CashCallAdapterFactory;

import interceptor.HeaderInterceptor;

public class ApiServices extends BaseApi {

    /**
     * Each cached service stays null until its getter first runs. It is never reset afterwards, so
     * later calls return the same instance.
     */
    private static UserApi userApi;
    private static CashApi cashApi;
    private static CashierApi cashierApi;
    private static MultimediaApi multimediaApi;

    public static MultimediaApi getMultimediaApi() {

        // This unlocked check lets every call after the first return without taking the lock.
        if (multimediaApi == null) {

            synchronized (ApiServices.class) {

                // The check is repeated inside the lock so that a thread which waited while
                // another built the service returns that instance instead of building a second
                // one.
                if (multimediaApi == null) {

                    // These shared static fields are reassigned and consumed inside the same
                    // class-wide lock that all four getters use, so another getter cannot replace
                    // them partway through this build.
                    callAdapterFactory = ApiCallAdapterFactory.create();

                    clientBuilder = createClientBuilder(false);

                    multimediaApi = new Retrofit.Builder()
                            .baseUrl(baseUrl("https://multimedia.example/apis/"))
                            .client(clientBuilder.addInterceptor(new HeaderInterceptor()).build())
                            .addCallAdapterFactory(callAdapterFactory)
                            .addConverterFactory(converterFactory)
                            .build()
                            .create(MultimediaApi.class);
                }
            }
        }

        return multimediaApi;
    }

    public static CashierApi getCashierApi() {

        if (cashierApi == null) {

            synchronized (ApiServices.class) {

                if (cashierApi == null) {

                    callAdapterFactory = ApiCallAdapterFactory.create();

                    clientBuilder = createClientBuilder(false);

                    cashierApi = new Retrofit.Builder()
                            .baseUrl(baseUrl("https://cash.example/"))
                            .client(clientBuilder.addInterceptor(new HeaderInterceptor()).build())
                            .addCallAdapterFactory(callAdapterFactory)
                            .addConverterFactory(converterFactory)
                            .build()
                            .create(CashierApi.class);
                }
            }
        }

        return cashierApi;
    }

    public static CashApi getCashApi() {

        if (cashApi == null) {

            synchronized (ApiServices.class) {

                if (cashApi == null) {

                    // Unlike the other three services, cash uses CashCallAdapterFactory and adds
                    // no HeaderInterceptor to its client. Its calls therefore get a different
                    // adapter and none of that interceptor's headers.
                    callAdapterFactory = CashCallAdapterFactory.create();

                    clientBuilder = createClientBuilder(false);

                    cashApi = new Retrofit.Builder()
                            .baseUrl(baseUrl("https://cash.example/"))
                            .client(clientBuilder.build())
                            .addCallAdapterFactory(callAdapterFactory)
                            .addConverterFactory(converterFactory)
                            .build()
                            .create(CashApi.class);
                }
            }
        }

        return cashApi;
    }

    public static UserApi getUserApi() {

        if (userApi == null) {

            synchronized (ApiServices.class) {

                if (userApi == null) {

                    callAdapterFactory = ApiCallAdapterFactory.create();

                    clientBuilder = createClientBuilder(false);

                    userApi = new Retrofit.Builder()
                            .baseUrl(baseUrl("https://cash.example/"))
                            .client(clientBuilder.addInterceptor(new HeaderInterceptor()).build())
                            .addCallAdapterFactory(callAdapterFactory)
                            .addConverterFactory(converterFactory)
                            .build()
                            .create(UserApi.class);
                }
            }
        }

        return userApi;
    }

    /**
     * The constructor is private because the class is only used through its static getters.
     */
    private ApiServices() {

    }
}
