/*
 * Hands out Retrofit services built on the current HttpConfig: each accessor first calls
 * retrofit(), which rebuilds the Retrofit and both services whenever config's client or base URL
 * has changed, so callers get services for the latest settings.
 */
package http;

import com.example.common.service.IndexService;
import com.example.common.service.UserService;
import com.example.common.util.WrappingConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit on config.baseUrl and config.client, rebuilt when BCApplication sets a new config.
 * Each caller reaches the service interface that declares the call it makes.
 */
public final class ApiClient {
    public static final HttpConfig config = new HttpConfig();

    private static Retrofit retrofit;
    private static IndexService indexService;
    private static UserService userService;

    private ApiClient() {}

    private static synchronized Retrofit retrofit() {
        // Rebuilds when none exists yet, when config.client is a different object (compared by
        // reference), or when the stored base URL's text no longer equals config.baseUrl.
        if (retrofit == null || retrofit.callFactory() != config.client || !retrofit.baseUrl().toString().equals(config.baseUrl)) {
            // Retrofit asks the converter factories in the order they are added, so
            // WrappingConverterFactory goes first and Gson takes the types it does not handle.
            retrofit = new Retrofit.Builder()
                    .baseUrl(config.baseUrl)
                    .client(config.client)
                    .addConverterFactory(new WrappingConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // The services are recreated along with the Retrofit, so they never point at an old
            // client.
            indexService = retrofit.create(IndexService.class);
            userService = retrofit.create(UserService.class);
        }
        return retrofit;
    }

    public static IndexService indexService() { retrofit(); return indexService; }

    public static UserService userService() { retrofit(); return userService; }
}
