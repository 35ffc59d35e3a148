package http;

import com.example.common.service.IndexService;
import com.example.common.service.UserService;
import com.example.common.util.WrappingConverterFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit on config.baseUrl and config.client, rebuilt when BCApplication sets a new config.
 * Callers reach both service interfaces under several accessor names; those that reach both get
 * Api, which hands each call to the interface that declares it (Retrofit itself takes no
 * interface that extends another).
 */
public final class ApiClient {
    public static final HttpConfig config = new HttpConfig();

    public interface Api extends IndexService, UserService {}

    private static Retrofit retrofit;
    private static IndexService indexService;
    private static UserService userService;
    private static Api api;

    private ApiClient() {}

    private static synchronized Retrofit retrofit() {
        if (retrofit == null || retrofit.callFactory() != config.client || !retrofit.baseUrl().toString().equals(config.baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(config.baseUrl)
                    .client(config.client)
                    .addConverterFactory(new WrappingConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            indexService = retrofit.create(IndexService.class);
            userService = retrofit.create(UserService.class);
            api = (Api) Proxy.newProxyInstance(Api.class.getClassLoader(), new Class[]{Api.class},
                    (proxy, method, args) -> {
                        try {
                            return method.invoke(method.getDeclaringClass() == IndexService.class ? indexService : userService, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    });
        }
        return retrofit;
    }

    public static Api getService() { retrofit(); return api; }

    public static Api getInstance() { return getService(); }

    public static Api getApi() { return getService(); }

    public static UserService service() { retrofit(); return userService; }

    public static UserService userService() { return service(); }

    public static UserService userApi() { return service(); }

    public static UserService walletService() { return service(); }

    public static UserService getAltInstance() { return service(); }

    public static IndexService orderService() { retrofit(); return indexService; }

    public static IndexService ledgerService() { return orderService(); }

    public static IndexService storeService() { return orderService(); }

    public static IndexService mallApi() { return orderService(); }
}
