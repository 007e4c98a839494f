/*
 * Fetches the text at a URL and turns it into a JSON object. Any read or parse failure is logged,
 * and the method returns null instead of throwing.
 */
package out.treu.caller.nam.location.single.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
      
    public static JSONObject parseJson(String url) {
    	String result = "";
      InputStream is = null;
      
      //convert stream to string
      
      try {
            is = new URL(url).openStream();
            // Decodes the bytes as ISO-8859-1 with an 8-character read buffer.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                    // Lines are re-joined with "\n", so the text ends with a newline even if the
                    // source did not.
                    sb.append(line + "\n");
            }

            is.close();
    
            result = sb.toString();
      } catch (Exception e) {
            // On a read failure the result stays empty. The JSONObject constructor then throws on
            // the empty text, and the method returns null.
            Log.e("log_tag", "Error converting result "+e.toString());
      }
    
      //try parse the string to a JSON object
      try{
    	  return new JSONObject(result);
    	  
		} catch (JSONException e) {
            Log.e("log_tag", "Error parsing data "+e.toString());
            return null;			
		}
    }
}
