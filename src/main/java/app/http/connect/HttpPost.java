/*
 * Wraps one OkHttp form POST. Callers pick the URL through the constructor or setUrl, then give
 * the body either as a string map via setData or as a ready RequestBody via setRequest.
 * getResponse then sends the request on the client obtained from HttpConnect and returns the body
 * text. Setters return this, so calls chain in any order before getResponse.
 */
package app.http.connect;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpPost {
    
    private String url = "http://localhost:8080/dordatix";
    Map<String, String> postData;
    RequestBody requestBody;
    FormBody.Builder fBody;

    public HttpPost() {
    }

    public HttpPost(String url) {
        this.url = url;
    }

    public HttpPost setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpPost setData( Map<String, String> map) {

        // Each call starts a fresh builder, so a second setData replaces the first map's fields
        // rather than adding to them.
        fBody = new FormBody.Builder();
        
        Set<String> keys = map.keySet();

        keys.stream().forEach(key -> fBody.add(key, map.get(key)) );
        
        return this;
    }

    public HttpPost setRequest(RequestBody requestBody) {

        this.requestBody = requestBody;

        return this;
    }

    public String getResponse() {

        // An IOException leaves this empty string in place, and it is what getResponse then
        // returns.
        String response = "";

        try {

            // Form data, when set, takes the place of a body given through setRequest
            if (fBody != null) {
                requestBody = fBody.build();
            }

            Request request = new Request
                    .Builder()
                    .url(url)
                    .post(requestBody)
                    .build();

            OkHttpClient okClient = HttpConnect.get().getOkClient();

            Response rs = okClient.newCall(request).execute();

            response = rs.body().string();

            System.out.println("--------------------------------------------------");
            System.out.println(response);
            System.out.println("--------------------------------------------------");

        } catch (IOException ex) {
            System.out.println("Error in posting data: " + ex.toString());
        }

        return response;
    }
}
