/*
 * Fetches a URL's body as text with a blocking GET, returning null on any failure; being blocking
 * network I/O, it must run off the Android main thread.
 */
package com.core.rsslib.upgrade;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {


    /**
     * 向指定的URL，发送get请求，返回服务端的信息
     * @param url 请求地址
     * @return 服务端返回的文本，失败时为null
     */
    public static String get(String url) {
        String text = null;
        HttpURLConnection connection = null;
        InputStream is = null;
        BufferedReader reader = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            is = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String temp = null;
            // Lines are joined without separators, so a body "a\nb" comes back as "ab". Decoding
            // uses the platform default charset.
            while (null != (temp = reader.readLine())) {
                sb.append(temp);
            }
            text = sb.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }finally{
            // Reader, stream and connection are released in that order. Close failures are ignored
            // so they cannot replace the result.
            if(reader != null){
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if(connection != null){
                connection.disconnect();
            }
        }
        return text;
    }

}
