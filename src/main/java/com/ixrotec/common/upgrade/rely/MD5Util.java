/*
 * Reads the file through MessageDigest in 8 KB chunks and then hex-encodes the digest.
 */
package com.ixrotec.common.upgrade.rely;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a file as lower-case hex.
 */
public class MD5Util {

    private MD5Util() {
    }

    public static String getFileMD5String(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Wrapping this exception means callers only have to handle IOException.
            throw new IOException(e);
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // Masking with 0xff and using %02x gives two hex digits for every byte, so a 16-byte
            // digest always becomes 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
