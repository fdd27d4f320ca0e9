/*
 * Sends one local file to a given URL as a multipart form post, with the company id from
 * Application as an extra form field. It prints each reply line and returns true when the exchange
 * completes, or false after an IOException.
 */
package app.http.connect;

import conf.Application;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileUpload {

    String upload_url;
    
    public boolean doUpload(String filePath, String requestURL){
        String charset = "UTF-8";
        File upload = new File(filePath);
        System.out.println("Uploading file: " + filePath);
        try{
            MultipartUtility multipart = new MultipartUtility(requestURL, charset);
            multipart.addHeaderField("User-Agent", "Dordatix");
            multipart.addFormField("company_id", "" + Application.COMPANY_ID);            
            multipart.addFilePart("file", upload);
            // finish() completes the request and yields the response body as a list of lines.
            List<String> response = multipart.finish();
            for (String line : response) {
                System.out.println(line);
            }
            return true;
        }catch(IOException ex){
            System.err.println(ex);
        }
        return false;
    }
    
}
