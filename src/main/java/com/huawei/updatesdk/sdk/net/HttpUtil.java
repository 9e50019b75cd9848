/*
 * Sends HTTP POST requests and reads their response bodies into an HttpResult. postGzip gzips a
 * string body on a connection from createConnection, which applies any proxy from ProxyUtil.
 * postGzip lets IOExceptions reach the caller. postMultipart opens its own connection without the
 * proxy lookup and writes form fields parsed by parseQuery, then one part per file. It logs
 * failures and returns whatever the result holds. Both methods borrow a 64 KiB read buffer from
 * BytePool.
 */
package com.huawei.updatesdk.sdk.net;

import android.text.TextUtils;

import com.huawei.updatesdk.sdk.logging.SdkLogger;
import com.huawei.updatesdk.sdk.common.util.IoUtils;
import com.huawei.updatesdk.sdk.common.util.ResponseBuffer;
import com.huawei.updatesdk.sdk.common.util.StringUtils;
import com.huawei.updatesdk.sdk.common.util.network.ProxyUtil;
import com.huawei.updatesdk.sdk.service.app.AppContextHolder;
import com.huawei.updatesdk.support.text.TextCodec;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

public class HttpUtil
{
  /**
   * Set by both post methods to the connection they open. It still refers to that connection after
   * it is disconnected.
   */
  private HttpURLConnection currentConnection = null;
  
  /**
   * Each stream is closed in its own try, so a failing close is logged and the later resources are
   * still closed and the connection disconnected.
   */
  private static void closeAll(InputStream fileIn, DataOutputStream reqOut, BufferedInputStream resIn, HttpURLConnection connection)
  {
    if (fileIn != null)
    {
      try
      {
        fileIn.close();
      }
      catch (IOException e)
      {
        SdkLogger.logException("HTTPUtil", "doPostFile, fileIn.close() error", e);
      }
    }
    if (reqOut != null)
    {
      try
      {
        reqOut.close();
      }
      catch (IOException e)
      {
        SdkLogger.logException("HTTPUtil", "doPostFile, reqOut.close() error", e);
      }
    }
    if (resIn != null)
    {
      try
      {
        resIn.close();
      }
      catch (IOException e)
      {
        SdkLogger.logException("HTTPUtil", "doPostFile, resIn.close() error", e);
      }
    }
    if (connection != null) {
      connection.disconnect();
    }
  }
  
  /**
   * Splits on '&' and then '=', keeping insertion order. For a=1&b&c=x=y the map is a→1, b→"" and
   * c→x, because anything after a second '=' is dropped. A repeated key takes the later value but
   * keeps its first position. An empty or null query gives an empty map.
   */
  public static Map<String, String> parseQuery(String query)
  {
    LinkedHashMap<String, String> params = new LinkedHashMap<>();
    if (!TextUtils.isEmpty(query)) {
      for (String pair : query.split("&"))
      {
        if (pair != null)
        {
          String[] parts = pair.split("=");
          if (parts.length > 1) {
            params.put(parts[0], parts[1]);
          } else if (parts.length > 0) {
            params.put(parts[0], "");
          }
        }
      }
    }
    return params;
  }
  
  /**
   * The charset must name an encoding that String.getBytes accepts, or an
   * UnsupportedEncodingException reaches the caller.
   */
  public HttpResult postGzip(String url, String body, String charset, String userAgent)
    throws IOException
  {
    BufferedInputStream resIn = null;
    HttpResult result = new HttpResult();
    HttpURLConnection connection = null;
    DataOutputStream reqOut = null;
    try
    {
      connection = createConnection(url);
      this.currentConnection = connection;
      connection.setDoInput(true);
      connection.setDoOutput(true);
      connection.setUseCaches(false);
      // These timeouts restate the values createConnection already sets.
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(10000);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("Content-Type", "application/x-gzip");
      connection.setRequestProperty("Content-Encoding", "gzip");
      connection.setRequestProperty("Connection", "Keep-Alive");
      connection.setRequestProperty("User-Agent", userAgent);
      reqOut = new DataOutputStream(connection.getOutputStream());
      reqOut.write(GzipUtil.compress(body.getBytes(charset)));
      reqOut.flush();
      // Reading the response code first means an error status is known before getInputStream,
      // which throws an IOException for error statuses and ends the call.
      result.responseCode = connection.getResponseCode();
      resIn = new BufferedInputStream(connection.getInputStream());
      ResponseBuffer responseBuffer = new ResponseBuffer();
      byte[] buffer = BytePool.getInstance().acquire();
      for (;;)
      {
        int read = resIn.read(buffer);
        if (read == -1) {
          break;
        }
        responseBuffer.append(buffer, read);
      }
      // The buffer goes back to the pool only on the success path.
      BytePool.getInstance().release(buffer);
      result.content = responseBuffer.getContent();
      return result;
    }
    finally
    {
      // The connection is disconnected before the streams are closed. IoUtils.closeQuietly handles
      // the streams that may still be null.
      if (connection != null) {
        connection.disconnect();
      }
      IoUtils.closeQuietly(reqOut);
      IoUtils.closeQuietly(resIn);
    }
  }
  
  public HttpResult postMultipart(String url, String params, Map<String, String> files, String userAgent)
  {
    HttpResult result = new HttpResult();
    InputStream fileIn = null;
    BufferedInputStream resIn = null;
    HttpURLConnection connection = null;
    InputStream inStream = null;
    DataOutputStream reqOut = null;
    try
    {
      // A random UUID serves as the multipart boundary, so the separator is unlikely to occur in
      // the field values or file bytes.
      String boundary = UUID.randomUUID().toString();
      connection = (HttpURLConnection)new URL(url).openConnection();
      this.currentConnection = connection;
      connection.setConnectTimeout(9000);
      connection.setReadTimeout(10000);
      connection.setDoInput(true);
      connection.setDoOutput(true);
      connection.setUseCaches(false);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("Connection", "Keep-Alive");
      connection.setRequestProperty("User-Agent", userAgent);
      connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
      // Chunked streaming sends the body in 512 KiB chunks as it is written, so large files are
      // not held whole in memory first.
      connection.setChunkedStreamingMode(524288);
      Map<String, String> paramMap = parseQuery(params);
      StringBuilder formBuilder = new StringBuilder();
      for (Map.Entry<String, String> entry : paramMap.entrySet())
      {
        String key = entry.getKey();
        // Only values go through StringUtils.encode. Keys are inserted into the
        // Content-Disposition header as they are.
        String value = StringUtils.encode(entry.getValue());
        formBuilder.append("--").append(boundary);
        formBuilder.append("\r\n");
        formBuilder.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n");
        formBuilder.append("Content-Type: text/plain; charset=" + "UTF-8" + "\r\n");
        formBuilder.append("Content-Transfer-Encoding: 8bit" + "\r\n");
        formBuilder.append("\r\n");
        formBuilder.append(value);
        formBuilder.append("\r\n");
      }
      reqOut = new DataOutputStream(connection.getOutputStream());
      reqOut.write(formBuilder.toString().getBytes("UTF-8"));
      byte[] buffer = BytePool.getInstance().acquire();
      // Each file becomes a part made of a header, the raw file bytes copied through the pooled
      // buffer, and a trailing CRLF before the next boundary.
      for (Map.Entry<String, String> entry : files.entrySet())
      {
        String key = entry.getKey();
        String path = entry.getValue();
        File file = new File(path);
        String partHeader = "--" + boundary + "\r\n"
            + "Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + file.getName() + "\"" + "\r\n"
            + "Content-Type: multipart/form-data; charset=" + "UTF-8" + "\r\n"
            + "\r\n";
        reqOut.write(partHeader.getBytes("UTF-8"));
        fileIn = new FileInputStream(file);
        for (;;)
        {
          int read = fileIn.read(buffer);
          if (read == -1) {
            break;
          }
          reqOut.write(buffer, 0, read);
        }
        IoUtils.closeQuietly(fileIn);
        // Clearing fileIn after each file means closeAll only closes a file that was left open by
        // a failure part-way through.
        fileIn = null;
        reqOut.write("\r\n".getBytes("UTF-8"));
      }
      // The final boundary, ending in "--", closes the multipart body.
      reqOut.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
      reqOut.flush();
      result.responseCode = connection.getResponseCode();
      String contentEncoding = connection.getContentEncoding();
      inStream = connection.getInputStream();
      // The response is decompressed when the server labels it "gzip" or "z". Any other encoding
      // is read as it is.
      if (("gzip".equals(contentEncoding)) || ("z".equals(contentEncoding))) {
        resIn = new BufferedInputStream(new GZIPInputStream(inStream));
      } else {
        resIn = new BufferedInputStream(inStream);
      }
      ResponseBuffer responseBuffer = new ResponseBuffer();
      boolean tooLarge = false;
      for (;;)
      {
        int read = resIn.read(buffer);
        if (read == -1) {
          break;
        }
        responseBuffer.append(buffer, read);
        // Responses larger than 1 MiB are discarded.
        if (responseBuffer.size() > 1048576)
        {
          tooLarge = true;
          break;
        }
      }
      // When the cap is exceeded, the caller gets an empty string rather than a truncated body.
      result.content = tooLarge ? "" : responseBuffer.getContent();
      BytePool.getInstance().release(buffer);
    }
    catch (UnsupportedEncodingException e)
    {
      // On any caught failure, the result is returned with only the fields set so far. The
      // response code stays 0 if the failure came before getResponseCode, and content stays null.
      SdkLogger.logError("HTTPUtil", "UnsupportedEncodingException endData error");
    }
    catch (IOException e)
    {
      SdkLogger.logError("HTTPUtil", "IOException doPostFile error");
    }
    finally
    {
      closeAll(fileIn, reqOut, resIn, connection);
      // inStream is closed on its own as well, because resIn may never have wrapped it, for
      // example when the GZIPInputStream constructor throws while reading the gzip header.
      if (inStream != null)
      {
        try
        {
          inStream.close();
        }
        catch (IOException e)
        {
          SdkLogger.logException("HTTPUtil", "doPostFile, inStream.close() error", e);
        }
      }
    }
    return result;
  }
  
  public HttpURLConnection createConnection(String address)
    throws IOException
  {
    URL url = new URL(address);
    // ProxyUtil decides the proxy from the application context. A null result means a direct
    // connection.
    Proxy proxy = ProxyUtil.getProxy(AppContextHolder.get().getContext());
    HttpURLConnection connection;
    if (proxy == null) {
      connection = (HttpURLConnection)url.openConnection();
    } else {
      connection = (HttpURLConnection)url.openConnection(proxy);
    }
    connection.setConnectTimeout(5000);
    connection.setReadTimeout(10000);
    return connection;
  }
  
  /**
   * Holds the status code and the raw body text from one request. Failed requests can leave
   * content as null.
   */
  public static class HttpResult
  {
    private String content;
    private int responseCode;
    
    public String getContent()
    {
      // The stored text is passed through TextCodec.decode on every read, not when the response
      // arrives.
      return TextCodec.decode(content);
    }
  }
}
