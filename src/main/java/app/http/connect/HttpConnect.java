package app.http.connect;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient that the program's CRM posts and uploads share.
 */
public class HttpConnect {

    private static HttpConnect connect;
    /**
     * One client means one connection pool and one thread pool for every request.
     */
    private final OkHttpClient okClient = new OkHttpClient();

    /**
     * Synchronized so that concurrent first calls cannot create two clients.
     */
    public static synchronized HttpConnect get() {
        if (connect == null) {
            connect = new HttpConnect();
        }
        return connect;
    }

    public OkHttpClient getOkClient() {
        return okClient;
    }
}
