package com.zalrorel.winkchat.model.http.retrofit;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the parts of multipart uploads.
 */
public class MultiPartUtil {

    /**
     * Adds a plain-text part named key.
     */
    public static void putRequestBodyMap(Map<String, RequestBody> map, String key, String value) {
        map.put(key, RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value));
    }

    /**
     * A file part named partName holding the file at filePath.
     */
    public static MultipartBody.Part prepareFilePart(String partName, String filePath) {
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }
}
