package ru.mibetec.base.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Provides convenient methods for working with {@link InputStream} objects.
 */
public abstract class StreamUtils {

    /**
     * Slurps given {@link InputStream} as UTF-8 and retrieves String value.
     * The input stream is closed afterwards; read errors are ignored.
     * @param inputStream The {@link InputStream} to be slurped.
     * @return The String received from <code>inputStream</code>.
     */
    public static String readAll(InputStream inputStream) {
        // On a read error the text read so far is returned. A null stream gives an empty string,
        // because the resulting exceptions are swallowed.
        Writer stringWriter = new StringWriter();
        // 8192-char buffer; the last read may fill only part of it, hence the count n.
        char[] buffer = new char[1024 * 8];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                stringWriter.write(buffer, 0, n);
            }
        } catch (Exception ignored) {
        } finally {
            // Closes the caller's stream in every case, success included.
            try {
                inputStream.close();
            } catch (Exception ignored) { }
        }
        return stringWriter.toString();
    }
}
