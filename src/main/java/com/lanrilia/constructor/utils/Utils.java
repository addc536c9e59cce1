package com.lanrilia.constructor.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    /**
     * Copies the asset fileName (inside assetDir, "" for the assets root) into the folder dir,
     * under the same name, making the folder when needed. Returns false when the asset cannot be
     * read or the copy cannot be written; a partial copy is removed. The title is not part of the
     * copy's name, so dir plus fileName is where the copy lands.
     */
    public static boolean doCopy(Context context, String assetDir, String dir, String fileName, String title) throws IOException {
        File outDir = new File(dir);
        if (!outDir.isDirectory() && !outDir.mkdirs()) {
            return false;
        }
        String assetPath = TextUtils.isEmpty(assetDir) ? fileName : assetDir + "/" + fileName;
        File outFile = new File(outDir, fileName);
        InputStream in = null;
        OutputStream out = null;
        boolean copied = false;
        try {
            in = context.getAssets().open(assetPath);
            out = new FileOutputStream(outFile);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            copied = true;
        } catch (IOException e) {
            // Reported through the return value.
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
        if (!copied) {
            outFile.delete();
        }
        return copied;
    }
}
