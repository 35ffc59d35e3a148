/*
 * Mutable holder that ApiClient reads on every service request; a changed field takes effect at
 * the next call.
 */
package http;

import okhttp3.OkHttpClient;

/**
 * Where ApiClient sends its calls: BCApplication fills both fields in onCreate. baseUrl must end
 * with "/".
 */
public final class HttpConfig {
    public String baseUrl;
    public OkHttpClient client;
}
