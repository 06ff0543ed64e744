/*
 * Overrides the parent's build. With no files, params become a URL-encoded form body. Otherwise a
 * multipart/form-data body holds the params as text parts, then one part per file. The body is
 * posted through the parent's newBuilder(), and the call carries the parent's id.
 */
package http;

import com.velmetra.libs.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST request builder: the parameters go in a form body, or with the files in a multipart body.
 */
public class HttpRequestBuilder extends com.velmetra.libs.request.HttpRequestBuilder {
    /**
     * Callers add parts here before build(); an empty list selects the form body.
     */
    public List<FilePart> files = new ArrayList<>();

    /**
     * One file of a multipart upload: the form field, the file name sent and the file.
     */
    public static class FilePart {
        public String fieldName;
        public String fileName;
        public File file;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            // A null params map still gives a POST, with an empty form body.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (FilePart part : files) {
                // The type comes from the file name's extension, so "a.png" gives image/png. An
                // unknown extension falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(part.fileName);
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                // OkHttp reads the file only when the request is sent, so the file must still
                // exist at that time.
                multipart.addFormDataPart(part.fieldName, part.fileName, RequestBody.create(part.file, mediaType));
            }
            body = multipart.build();
        }
        return new RequestCall(newBuilder().post(body).build(), id);
    }
}
