/*
 * Abstract base for HTTP GET and POST calls that logs each request, sends it through
 * HttpURLConnection and wraps the status, message and body in an HttpResponse. sendRequest starts
 * executeRequest with no headers and a retry count of 0. executeRequest builds the URL (GET
 * parameters go into the query string; POST parameters are form-encoded into the body) and sends
 * the request. Connectivity failures wait and then retry by calling executeRequest again. HTTP
 * error statuses come back as responses read from the error stream. Configuration and URL problems
 * are thrown at once as the declared exceptions.
 */
package com.prirovel.mobile.verification;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import org.json.JSONObject;

abstract class BaseHttpClient
{
    private static final String logTag = "h";
    Logger2 logger;
    Context context;

    BaseHttpClient(Context context, Logger2 logger)
    {
        this.context = context;
        this.logger = logger;
    }

    /**
     * Joins the lines with no separator because readLine drops line endings, so a body of "a\nb"
     * comes back as "ab". The reader uses the platform default charset, and it is closed in the
     * finally block whether or not the read succeeds.
     */
    private static String readStream(InputStream inputStream) throws IOException
    {
        String readOutput = "";
        BufferedReader readReader = new BufferedReader(new InputStreamReader(inputStream));

        try
        {
            StringBuilder builder = new StringBuilder();
            String line;

            while ((line = readReader.readLine()) != null)
            {
                builder.append(line);
            }

            readOutput = builder.toString();
        }
        catch (IOException e)
        {
            // A failed read is passed on to the caller.
            throw e;
        }
        finally
        {
            readReader.close();
        }

        return readOutput;
    }

    /**
     * A null input, or one no longer than length, is returned unchanged; for example,
     * truncate("abcdef", 4) gives "abcd".
     */
    protected static String truncate(String input, int length)
    {
        if (input != null && input.length() > length)
        {
            return input.substring(0,length);
        }
        else
        {
            return input;
        }
    }

    /**
     * Returns "" when the connection has no error stream or when reading it fails, so callers
     * always get a non-null body.
     */
    private String readErrorStream(HttpURLConnection urlConnection)
    {
        InputStream inputStream = urlConnection.getErrorStream();

        if (inputStream != null)
        {
            try
            {
                return readStream(inputStream);
            }
            catch (IOException e)
            {
                logger.warn(logTag, "Unable to get error stream.", e);
            }
        }

        return "";
    }

    /**
     * Builds an application/x-www-form-urlencoded body. Entries with a null key or value are
     * skipped, and the isFirst flag keeps a skipped entry from leaving a stray "&".
     */
    private static String buildQuery(HashMap<String,String> params) throws UnsupportedEncodingException
    {
        StringBuilder result = new StringBuilder();
        boolean isFirst = true;

        for (Map.Entry<String, String> param : params.entrySet())
        {
            if (param.getKey() != null && param.getValue() != null)
            {
                if (isFirst)
                {
                    isFirst = false;
                }
                else
                {
                    result.append("&");
                }

                result.append(URLEncoder.encode(param.getKey(), "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        }

        return result.toString();
    }

    private static URL buildUrl(String urlInput, String methodInput, HashMap<String,String> params) throws UnsupportedEncodingException, MalformedURLException, URISyntaxException
    {
        URI uri = new URI(urlInput);
        StringBuilder result = null;
        URL url;

        if (methodInput.equalsIgnoreCase("GET") && params != null && !params.isEmpty())
        {
            if (uri.getQuery() == null)
            {
                result = new StringBuilder("");
            }
            else
            {
                result = new StringBuilder(uri.getRawQuery());
            }

            for (Map.Entry<String, String> entry : params.entrySet())
            {
                // An empty builder means no existing query and no earlier parameter, so no "&" is
                // needed.
                if (result.length() > 0)
                {
                    result.append("&");
                }

                result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }

            url = (new URI(uri.getScheme() + "://" + uri.getRawAuthority() + uri.getRawPath() + "?" + result.toString() + (uri.getRawFragment() == null ? "" : "#" + uri.getRawFragment()))).toURL();
        }
        else
        {
            url = uri.toURL();
        }

        return url;
    }

    private static void setHeaders(HttpURLConnection urlConnection, HashMap<String,String> headers)
    {
        if (headers != null)
        {
            for (Map.Entry<String, String> entry : headers.entrySet())
            {
                urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * retryCount is the number of attempts already made. The request is retried while it is below
     * 3, so there are at most four attempts, each retry after a 2 second pause.
     */
    final HttpResponse executeRequest(String methodInput, String urlInput, HashMap<String,String> params, HashMap<String,String> headers, int retryCount)
                                      throws StringStage, EmptyStage, ServiceException2, ClientException2
    {
        HttpResponse result = null;
        URL url;
        HttpURLConnection urlConnection = null;

        boolean isError = false;

        try
        {
            // Everything in this block only logs. Any failure here, such as a JSON error, is
            // logged and does not stop the request.
            JSONObject paramsObj = new JSONObject();
            paramsObj.put("http_type", methodInput);
            paramsObj.put("http_url", urlInput);

            if (params != null)
            {
                // Copying into a TreeMap sorts the parameters by key so the log output has a
                // stable order.
                TreeMap<String, String> orderedParams = new TreeMap<String, String>(params);
                paramsObj.put("http_params", new JSONObject(orderedParams));
            }
            else
            {
                paramsObj.put("http_params", new JSONObject());
            }

            if (headers != null)
            {
                paramsObj.put("http_headers", new JSONObject(headers));
            }
            else
            {
                paramsObj.put("http_headers", new JSONObject());
            }
            String prettyPrint = paramsObj.toString(1);
            // Logs the text in 4096-character pieces; the loop runs length/4096 + 1 times, so a
            // 5000-character string gives two pieces, the second starting at index 4096.
            for (int i = 0; i <= prettyPrint.length() / 4096; i++) {
                if (4096 * (i + 1) > prettyPrint.length()) {
                    logger.debug(logTag, prettyPrint.substring(4096 * i));
                }
                else {
                    logger.debug(logTag, prettyPrint.substring(4096 * i, 4096 *(i + 1) - 1));
                }
            }
        }
        catch (Exception e)
        {
            logger.error(logTag, "", e);
        }

        try
        {
            url = buildUrl(urlInput, methodInput, params);
            // Sets the process-wide default factory, so it also applies to any other
            // HttpsURLConnection opened afterwards in the app.
            HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory());
            urlConnection = (HttpURLConnection)url.openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setDoInput(true);
            // Redirects are not followed, so a 3xx response is returned to the caller as it is.
            urlConnection.setInstanceFollowRedirects(false);
            setHeaders(urlConnection, headers);

            if (methodInput.equalsIgnoreCase("POST"))
            {
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);

                if (params != null)
                {
                    String query = buildQuery(params);
                    // Content-Length must be the UTF-8 byte count rather than the character count,
                    // because fixed-length streaming mode expects exactly that many bytes to be
                    // written.
                    int queryLength = query.getBytes("UTF-8").length;
                    urlConnection.setRequestProperty("Content-Length", String.valueOf(queryLength));
                    urlConnection.setFixedLengthStreamingMode(queryLength);
                    OutputStream os = urlConnection.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

                    writer.write(query);
                    writer.flush();
                    writer.close();
                    os.close();
                }
            }

            // getInputStream throws an IOException for error statuses such as 404 or 500; the
            // IOException handler below then reads the status and error body instead.
            InputStream inputStream = urlConnection.getInputStream();
            int responseCode = urlConnection.getResponseCode();
            String responseMessage = urlConnection.getResponseMessage();
            String readOutput = readStream(inputStream);
            result = new HttpResponse(responseCode, readOutput, responseMessage);
            Object[] parameterList = {methodInput, url.toString()};
            logger.debug(logTag, String.format("Successful HTTP %s issued to %s", parameterList));
            logger.debug(logTag, result.entityString);
        }
        catch (SocketException | SocketTimeoutException | UnknownHostException e) {
            isError = true;
            logger.warn(logTag, "A connectivity issue occurred.", e);
            logger.debug(logTag, e.getLocalizedMessage());
        }
        catch (SSLException | ProtocolException | GeneralSecurityException e)
        {
            logger.error(logTag, "SDK configuration error", e);
            throw new ClientException2();
        }
        catch (MalformedURLException | URISyntaxException e)
        {
            logger.error(logTag, String.format("Error with url %s.", urlInput), e);
            throw new StringStage(urlInput);
        }
        catch (IOException e)
        {
            // A connection object means the server may have answered with an error status, so that
            // status and the error body are returned as a normal response without a retry.
            if (urlConnection != null) {
                logger.warn(logTag, "There was an issue with the connection or the server returned an error.", e);
                try
                {
                    int responseCode = urlConnection.getResponseCode();
                    String responseMessage = urlConnection.getResponseMessage();
                    String readOutput = readErrorStream(urlConnection);
                    result = new HttpResponse(responseCode, readOutput, responseMessage);
                }
                catch (IOException ioex)
                {
                    logger.error(logTag, "Unexpected IOException while getting error message.", ioex);
                    throw new EmptyStage();
                }
            }
            else
            {
                // Without a connection nothing was received, so the attempt is marked for retry
                // like a connectivity failure.
                isError = true;
                logger.error(logTag, "Unexpected IOException with no connection established.", e);
            }
        }
        finally
        {
            if (urlConnection != null)
            {
                // Runs on every path, including the exception paths, so the connection is released
                // before any retry opens a new one.
                urlConnection.disconnect();
            }
        }

        // Failed attempts are retried after a short wait until the retry count reaches 3.
        if (isError == false)
        {
            return result;
        }
        else
        {
            if (retryCount < 3)
            {
                // The connectivity state is only logged; the retry goes ahead whether or not a
                // network is active.
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());
                Object[] parameterList = {isConnected, retryCount};
                logger.debug(logTag, String.format("WebService call unsuccessful.  isConnected = %s, retryCount = %s.", parameterList));

                try
                {
                    Thread.sleep(2000);     //2 seconds
                    // Recursive retry with the count increased. The response or exception from the
                    // nested call becomes this call's result.
                    return executeRequest(methodInput, urlInput, params, headers, ++retryCount);
                }
                catch (InterruptedException e)
                {
                    logger.error(logTag, "Wait thread for retry was interrupted! Can't complete retry logic");
                    String logMsg = String.format("Thread was interrupted during attempt to resolve hostname = %s", urlInput);
                    throw new ServiceException2();
                }
            }
        }

        // Reached only when an error attempt has used up its retries.
        throw new ServiceException2();
    }

    /**
     * Sends the HTTP request described by the parameters and returns the response.
     * @param httpMethod Method for the request, either "GET" or "POST".
     * @param urlInput   Full end-point for the request as a string.
     * @param params     Optional name-value pairs for the HTTP request parameters.
     * @return  Response object
     */
    protected final HttpResponse sendRequest(String httpMethod, String urlInput, HashMap<String,String> params)
                                             throws StringStage, EmptyStage, ServiceException2, ClientException2
    {
        HttpResponse response = null;
        //execute the request
        response = executeRequest(httpMethod, urlInput, params, null, 0);
        return response;
    }
}
