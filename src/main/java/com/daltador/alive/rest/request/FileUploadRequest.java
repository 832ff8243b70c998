/*
 * Uploads files as one multipart/form-data POST in fixed-length streaming mode. The constructor
 * seeds the header list with a Content-Type that carries the boundary, and the setters append
 * authorization, IDs and the API type to that list. When writeBody runs, buildFileParts turns each
 * file into a FilePart with a precomputed header and sums their lengths. That sum plus the closing
 * boundary becomes the fixed content length. writeFileParts then streams each header, the file
 * bytes and a line break, and finishes with the closing boundary. setFileType must be called
 * before writeBody, because part headers are built there.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import encoding.StringEncoder;
import files.FileExtensions;

import app.response3.DataResponse;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FileUploadRequest extends MultipartRequest {
      private String url;
      /**
       * This fixed string separates the parts. It appears in the Content-Type header, in each part
       * header and in the closing line, so all three must use this same field.
       */
      private final String boundary;
      private final List files;
      private List parameters = new ArrayList();
      private List headers = new ArrayList();
      private final IProgressListener progressListener;
      /**
       * container, fileName and fileType are copied into every part's Content-Disposition line,
       * and fileName can be overwritten while those headers are built.
       */
      private String container;
      private String mimeType;
      private String fileName;
      /**
       * This stays 0 unless setFileType is called before the body is written.
       */
      private int fileType;

      public FileUploadRequest(UserSessionContext session, String fileName, String url, List files, String container, String mimeType, IProgressListener progressListener) {
            super(session.getProfileApi());
            this.url = url;
            this.boundary = "unique-consistent-string";
            this.files = files;
            this.progressListener = progressListener;
            this.container = container;
            this.mimeType = mimeType;
            this.fileName = fileName;
            // Header values are kept in this list, and getHeaders returns the list as it is.
            addParameter(this.headers, "Content-Type", String.format("multipart/form-data; boundary=\"%s\"", this.boundary));
      }

      private FileUploadRequest addIntParameter(String name, int value) {
            // Int values go through the inherited addParameter, while string values are appended
            // directly as name/value pairs.
            addParameter(this.headers, name, Integer.valueOf(value));
            return this;
      }

      private FileUploadRequest addStringParameter(String name, String value) {
            this.headers.add(new BasicNameValuePair(name, value));
            return this;
      }

      /**
       * Writes the parts in order and then the closing boundary. A failure while writing one part
       * is logged, and the loop moves on to the next part. With a null or empty files list, only
       * the closing boundary is written.
       */
      private void writeFileParts(OutputStream output, Collection parts, byte[] closingBoundary) {
            FilePart part;
            InputStream fileStream;
            int bufferSize;
            if(this.files != null && this.files.size() > 0) {
                  Iterator iterator = parts.iterator();

                  partsLoop:
                  while(true) {
                        // The inner loop handles one part per pass, and the labelled break leaves
                        // both loops once the iterator is exhausted.
                        while(true) {
                              if(!iterator.hasNext()) {
                                    break partsLoop;
                              }

                              part = (FilePart)iterator.next();
                              fileStream = null;

                              try {
                                    // The header goes first, then the raw file bytes, then a CRLF,
                                    // matching the byte count that FilePart.length predicts.
                                    output.write(part.header);
                                    fileStream = part.openStream();
                                    // Copy the file in chunks of at most 1 MiB
                                    bufferSize = Math.min(fileStream.available(), 1048576);
                                    byte[] buffer = new byte[bufferSize];

                                    for(int read = fileStream.read(buffer, 0, bufferSize);
                                        read > 0;
                                        read = fileStream.read(buffer, 0, bufferSize)) {
                                          output.write(buffer, 0, read);
                                          bufferSize = Math.min(fileStream.available(), 1048576);
                                    }

                                    output.write(FilePart.lineBreak);
                              } catch (Exception e) {
                                    LogHelper.error(e);
                              } finally {
                                    // The stream is closed whether or not copying succeeded, and
                                    // any error from closing is ignored.
                                    try {
                                          fileStream.close();
                                    } catch (Exception ignored) {
                                          ;
                                    }

                              }
                        }
                  }
            }

            // The closing boundary is written even when some parts failed, so the multipart body
            // is still terminated.
            try {
                  output.write(closingBoundary);
            } catch (Exception e) {
                  LogHelper.error(e);
            }

      }

      private byte[] closingBoundary() {
            // Produces "--", the boundary, "--" and a CRLF, which together end the multipart body.
            return StringEncoder.toBytes(String.format("%s%s%s%s", new Object[]{"--", this.boundary, "--", "\r\n"}));
      }

      /**
       * Returns the byte total of all parts. For example, files of 1000 and 500 bytes with
       * 150-byte headers give 1152 + 652 = 1804. Each part's length is added in the loop update,
       * after the part is stored.
       */
      private long buildFileParts(List dest) {
            long totalLen = 0L;

            FilePart part;
            for(Iterator iterator = this.files.iterator(); iterator.hasNext(); totalLen += part.length) {
                  File file = (File)iterator.next();
                  part = new FilePart(file, this.buildPartHeader(file));
                  dest.add(part);
            }

            return totalLen;
      }

      private byte[] buildPartHeader(File file) {
            String mimeType = this.mimeType;
            String fileName = file.getName();
            // The extension is the segment after the first dot, or empty when the name has none.
            String[] nameSegments = fileName.split("\\.");
            // "photo.jpg" yields "jpg", "a.b.c" yields "b" and "README" yields "".
            String extension = nameSegments.length > 1 ? nameSegments[1] : "";
            String subType = FileExtensions.getMimeSubtype(fileName);
            // Only .jpg and .mp4 files replace the stored fileName with their own name. Other
            // files use the constructor's name, or the name left by an earlier jpg or mp4 part,
            // because the field keeps the change.
            if(extension.equals("jpg") || extension.equals("mp4")) {
                  this.fileName = fileName;
            }

            if(extension.equals("db")) {
                  // Files with a .db extension are typed as octet-stream, with mimeType giving the
                  // main type; for example, "application" gives application/octet-stream.
                  subType = "octet-stream";
            }

            StringBuilder builder = new StringBuilder();
            builder.append(String.format(Locale.US, "%s%s%s", new Object[]{"--", this.boundary, "\r\n"}));
            builder.append(String.format(Locale.US, "Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"; container=\"%s\"; filetype=\"%d\"%s", new Object[]{"uploaded_file", this.fileName, this.container, Integer.valueOf(this.fileType), "\r\n"}));
            // The doubled CRLF ends the part header, so the file bytes follow it directly.
            builder.append(String.format(Locale.US, "Content-Type: %s/%s%s%s", new Object[]{mimeType, subType, "\r\n", "\r\n"}));
            return StringEncoder.toBytes(builder.toString());
      }

      private void notifyProgress(int bytes, int total) {
            if(this.progressListener != null) {
                  this.progressListener.onProgressChanged(bytes, total);
            }

      }

      public FileUploadRequest setApiType(int value) {
            return this.addIntParameter("ApiType", value);
      }

      public FileUploadRequest setAuthorization(String value) {
            return this.addStringParameter("Authorization", value);
      }

      public FileUploadRequest setBundleId(String value) {
            return this.addStringParameter("BundleID", value);
      }

      public FileUploadRequest setEndpointId(int value) {
            return this.addStringParameter("EndpointID", String.valueOf(value));
      }

      public FileUploadRequest setSessionToken(String value) {
            return this.addStringParameter("SessionToken", value);
      }

      public FileUploadRequest setUserId(String value) {
            return this.addStringParameter("UserID", value);
      }

      @Override
      protected DataResponse createResponse(int responseCode, Map headers, InputStream responseStream) {
            try {
                  // readToArray reads the whole stream, and sneakyThrow lets its checked
                  // exceptions leave this method without being declared.
                  return DataResponse.create(responseCode, headers, readToArray(responseStream));
            } catch (Throwable t) {
                  throw sneakyThrow(t);
            }
      }

      public FileUploadRequest setFileType(int fileType) {
            this.fileType = fileType;
            return this;
      }

      @Override
      protected String getContentType() {
            return "multipart/form-data";
      }

      @Override
      public List getHeaders() {
            return this.headers;
      }

      @Override
      public EHttpMethod getMethod() {
            return EHttpMethod.POST;
      }

      @Override
      public List getParameters() {
            return this.parameters;
      }

      @Override
      public String getUrl() {
            return this.url;
      }

      @Override
      protected void writeBody(HttpURLConnection conn) {
            OutputStream outputStream = null;

            try {
                  ArrayList parts = new ArrayList(this.files.size());
                  byte[] closingBoundary = this.closingBoundary();
                  long contentLength = this.buildFileParts(parts);
                  // The fixed length must equal exactly what writeFileParts sends: each part's
                  // header, file bytes and CRLF, plus the closing boundary. The sum is narrowed to
                  // int here.
                  conn.setFixedLengthStreamingMode((int)(contentLength + (long)closingBoundary.length));
                  outputStream = new BufferedOutputStream(conn.getOutputStream());
                  this.writeFileParts(outputStream, parts, closingBoundary);
            } catch (Exception e) {
                  LogHelper.error(e);
            } finally {
                  if(outputStream != null) {
                        try {
                              outputStream.close();
                        } catch (IOException ignored) {
                              ;
                        }
                  }
            }

            // Reports -1 for both progress values once the body attempt ends, whether it succeeded
            // or not. No intermediate progress is sent.
            this.notifyProgress(-1, -1);
      }

      // Rethrows a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
      }

      /**
       * Represents one file to send. Its header bytes are built up front so that its full length
       * is known before anything is written.
       */
      private static class FilePart {
            public static final byte[] lineBreak = StringEncoder.toBytes("\r\n");
            final File file;
            final byte[] header;
            final long length;

            FilePart(File file, byte[] header) {
                  this.file = file;
                  this.header = header;
                  // The length counts the file, its header and the trailing CRLF; for example,
                  // 1000 + 150 + 2 gives 1152.
                  this.length = file.length() + (long)header.length + (long)lineBreak.length;
            }

            InputStream openStream() throws FileNotFoundException {
                  // Each call opens a new stream, and writeFileParts closes it after copying.
                  return new BufferedInputStream(new FileInputStream(this.file));
            }
      }
}
