/** Stand-in for NoHttp's FileBinary (not served here): a file sent as a multipart part. */
package com.yanzhenjie.nohttp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class FileBinary {
    private final File mFile;
    private final String mFileName;

    public FileBinary(File file) {
        this(file, file.getName());
    }

    public FileBinary(File file, String fileName) {
        mFile = file;
        mFileName = fileName;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getMimeType() {
        String type = URLConnection.guessContentTypeFromName(mFileName);
        return type == null ? "application/octet-stream" : type;
    }

    public long getLength() {
        return mFile.length();
    }

    public void onWriteBinary(OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(mFile)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
