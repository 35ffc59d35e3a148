// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager), which no registry serves,
// under the names the app gives it: the one shared settings object.
package http;

public final class HttpModule {
    public static final HttpSettings settings = new HttpSettings();

    private HttpModule() {}
}
