/*
 * Collects headers and multipart parts in OkHttp builders and sends them all in one POST when
 * finish is called, so every add call must come before finish.
 */
package app.http.connect;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts form fields and files as multipart/form-data through the shared OkHttpClient.
 */
public class MultipartUtility {

    String requestURL;
    /**
     * The charset only decodes the answer body; OkHttp encodes the form parts itself.
     */
    Charset charset;
    Headers.Builder headers = new Headers.Builder();
    MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public MultipartUtility(String requestURL, String charset) {
        this.requestURL = requestURL;
        this.charset = Charset.forName(charset);
    }

    public void addHeaderField(String name, String value) {
        headers.add(name, value);
    }

    public void addFormField(String name, String value) {
        body.addFormDataPart(name, value);
    }

    public void addFilePart(String fieldName, File uploadFile) {
        // Files are sent as application/octet-stream under their own file name, whatever their
        // content.
        body.addFormDataPart(fieldName, uploadFile.getName(),
                RequestBody.create(uploadFile, MediaType.get("application/octet-stream")));
    }

    /**
     * Sends the request and returns the answer's lines.
     */
    public List<String> finish() throws IOException {
        Request request = new Request.Builder()
                .url(requestURL)
                .headers(headers.build())
                .post(body.build())
                .build();
        // The try block closes the response and its body once the lines are read.
        try (Response rs = HttpConnect.get().getOkClient().newCall(request).execute()) {
            List<String> lines = new ArrayList<>();
            // \R splits at any line break, \n, \r\n or \r; an empty body gives a list with one
            // empty line.
            for (String line : new String(rs.body().bytes(), charset).split("\\R")) {
                lines.add(line);
            }
            return lines;
        }
    }
}
