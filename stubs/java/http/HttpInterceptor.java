// Stand-in for RetrofitUrlManager's interceptor (me.jessyan:retrofit-url-manager), which no
// registry serves: a request with a "Domain-Name" header loses the header and, when a base URL is
// registered in domains under that name, goes to that URL's scheme, host and port; otherwise it
// goes on unchanged. The app registers no domain.
package http;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpInterceptor implements Interceptor {
    public final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String name = request.header("Domain-Name");
        if (name == null) return chain.proceed(request);
        Request.Builder builder = request.newBuilder().removeHeader("Domain-Name");
        HttpUrl domain = domains.get(name);
        if (domain != null) {
            // Only the scheme, host and port come from the registered URL, and its path is
            // dropped; RetrofitUrlManager's parser also puts the registered URL's path segments in
            // front of the request's path.
            builder.url(request.url().newBuilder()
                    .scheme(domain.scheme()).host(domain.host()).port(domain.port()).build());
        }
        return chain.proceed(builder.build());
    }
}
