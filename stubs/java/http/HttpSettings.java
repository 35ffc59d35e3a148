// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager), which no registry serves,
// under the names the app gives it: holds the interceptor that BCApplication puts first in the
// OkHttp client.
package http;

public final class HttpSettings {
    public final HttpInterceptor interceptor = new HttpInterceptor();
}
