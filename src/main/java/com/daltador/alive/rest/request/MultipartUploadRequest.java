/*
 * Uploads one file as a multipart/form-data POST to the profile's server URL, with the query
 * parameter method=uploadUserData. writeBody first builds the whole body in memory. The body holds
 * a file part named uploaded_file with an image content type, then a ct field holding the device
 * id, then a BundleID field, then the closing boundary. The size of that buffer becomes
 * Content-Length before the bytes are copied to the connection. The reply is read in full and
 * parsed as a DataResponse.
 */
package com.daltador.alive.rest.request;

import app.response3.DataResponse;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.help_classes.LogHelper;
import encoding.StringEncoder;
import files.FileExtensions;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MultipartUploadRequest
extends MultipartRequest
{
    /**
     * May be null or missing on disk; buildMultipartBody then returns null and no body is written.
     */
    private final File uploadFile;
    /**
     * Captured once at construction from the profile's device id and sent as the ct form field.
     */
    private final String ctValue;
    private final IProgressListener progressListener;
    /**
     * Built per instance from the current millisecond clock; a clock value of 42 gives
     * *****42*****. The same text delimits every part of the body and appears in both Content-Type
     * values.
     */
    private final String boundary = "*****" + Long.toString(System.currentTimeMillis()) + "*****";

    public MultipartUploadRequest(ProfileApi profile, File uploadFile, IProgressListener progressListener)
    {
        super(profile);
        this.uploadFile = uploadFile;
        this.ctValue = ((ProfileApi) this.getHPContext()).getDeviceId();
        this.progressListener = progressListener;
    }

    /**
     * Returns null when the file is null or does not exist. Errors while building are logged
     * and null is returned.
     */
    private ByteArrayOutputStream buildMultipartBody() {
        ByteArrayOutputStream buffer = null;
        if (this.uploadFile != null && this.uploadFile.exists()) {
            FileInputStream fis = null;
            try {
                int maxBufferSize;
                fis = new FileInputStream(this.uploadFile);
                buffer = new ByteArrayOutputStream();
                // Opening delimiter: two dashes, the boundary and a CRLF.
                String form = String.format("%s%s%s", "--", this.boundary, "\r\n");
                String field = String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"%s", "uploaded_file", this.uploadFile.getName(), "\r\n");
                // The image subtype is whatever FileExtensions.getExtension returns for the file
                // name.
                String fsType = String.format("Content-Type: image/%s%s", FileExtensions.getExtension(this.uploadFile.getName()), "\r\n");
                // The second CRLF leaves a blank line that ends the part headers; the raw file
                // bytes follow it.
                String encType = String.format("Content-Transfer-Encoding: binary%s%s", "\r\n", "\r\n");
                String formData = form + field + fsType + encType;
                buffer.write(StringEncoder.getSafeBytes(formData));
                int bufferSize = fis.available();
                // The array is sized from the first available() value, capped at 0x100000 bytes.
                // For example, a 300000-byte file gives a 300000-byte array and one full read.
                byte[] data = new byte[bufferSize = Math.min(bufferSize, 0x100000)];
                int bytesRead = fis.read(data, 0, bufferSize);
                // A read of length 0 returns 0, so the loop stops as soon as available() reports
                // nothing left, as well as at end of stream.
                while (bytesRead > 0) {
                    buffer.write(data, 0, bytesRead);
                    bufferSize = fis.available();
                    maxBufferSize = 0x100000;
                    bufferSize = Math.min(bufferSize, maxBufferSize);
                    bytesRead = fis.read(data, 0, bufferSize);
                }
                // This CRLF ends the file part before the next delimiter.
                String boundary = "\r\n";
                buffer.write(StringEncoder.getSafeBytes(boundary));
                Object string = new StringBuilder();
                List formFields = this.getFormFields();
                // Each field becomes its own part: delimiter, Content-Disposition with the field
                // name, a blank line, the value and a CRLF.
                if (formFields != null && formFields.size() > 0) {
                    Iterator iterator = formFields.iterator();
                    while (iterator.hasNext()) {
                        NameValuePair nvp = (NameValuePair)iterator.next();
                        String line1 = String.format("%s%s%s", "--", this.boundary, "\r\n");
                        String line2 = String.format("Content-Disposition: form-data; name=\"%s\"%s%s", nvp.getName(), "\r\n", "\r\n");
                        ((StringBuilder)string).append(line1);
                        ((StringBuilder)string).append(line2);
                        ((StringBuilder)string).append(nvp.getValue());
                        ((StringBuilder)string).append("\r\n");
                    }
                }
                // The final delimiter ends with two dashes. It is written even when there are no
                // form fields.
                String endBoundary = String.format("%s%s%s%s", "--", this.boundary, "--", "\r\n");
                ((StringBuilder)string).append(endBoundary);
                buffer.write(StringEncoder.getSafeBytes(((StringBuilder)string).toString()));
            }
            catch (Exception e) {
                // Any failure, including one while reading the file, discards the partial buffer,
                // so writeBody sends nothing.
                LogHelper.error(e);
                buffer = null;
            }
            finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                }
                catch (Exception ex) {}
            }
        }
        return buffer;
    }

    /**
     * Does nothing when no listener was given.
     */
    private void notifyProgress(int current, int total) {
        if (this.progressListener != null) {
            this.progressListener.onProgressChanged(current, total);
        }
    }

    @Override
    protected DataResponse createResponse(int resultCode, Map headers, InputStream inputStream) {
        try {
            byte[] body = MultipartUploadRequest.readToArray(inputStream);
            return DataResponse.create(resultCode, headers, body);
        }
        catch (Throwable throwable) {
            // Read errors propagate unchanged, without being wrapped.
            throw MultipartUploadRequest.sneakyThrow(throwable);
        }
    }

    /**
     * A null device id makes addStringParam skip the ct field. BundleID is added here as a form
     * field, not as a header.
     */
    public List getFormFields() {
        ArrayList<NameValuePair> list = new ArrayList<NameValuePair>();
        RequestParams.addStringParam(list, "ct", this.ctValue);
        RequestParams.HeaderFactory.addBundleId(list);
        return list;
    }

    @Override
    protected String getContentType() {
        // Quotes the boundary. getHeaders sends the unquoted form in its own Content-Type header.
        return String.format("multipart/form-data; boundary=\"%s\"", this.boundary);
    }

    @Override
    public List getHeaders() {
        ArrayList<NameValuePair> headers = new ArrayList<NameValuePair>();
        // HPConnection carries the text Keep-Alive here, while other requests send the integer
        // flag.
        RequestParams.HeaderFactory.addHpConnection(headers, "Keep-Alive");
        RequestParams.HeaderFactory.addUserAgent(headers, "Android Multipart HTTP Client 1.0");
        RequestParams.HeaderFactory.addContentType(headers, String.format("multipart/form-data; boundary=%s", this.boundary));
        return headers;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }

    @Override
    public List getParameters() {
        ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        // Sent as a query parameter, not as a form field.
        list.add(new BasicNameValuePair("method", "uploadUserData"));
        return list;
    }

    @Override
    public String getUrl() {
        return ((ProfileApi) this.getHPContext()).getUrlSet().getServerUrl();
    }

    @Override
    protected void writeBody(HttpURLConnection conn) {
        DataOutputStream dos = null;
        ByteArrayOutputStream bos = this.buildMultipartBody();
        if (bos != null) {
            // The header value is the exact buffered byte count, which is why the body is built
            // completely before anything is written.
            conn.addRequestProperty("Content-Length", String.valueOf(bos.size()));
            try {
                dos = new DataOutputStream(conn.getOutputStream());
                bos.writeTo(dos);
            }
            catch (Exception e) {
                // Write failures are only logged, not rethrown.
                LogHelper.error(e);
            }
            finally {
                try {
                    dos.flush();
                    dos.close();
                }
                catch (Exception ex) {}
            }
        }
        // Reports -1, -1 after writing, including when there was no file or the write failed.
        this.notifyProgress(-1, -1);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
