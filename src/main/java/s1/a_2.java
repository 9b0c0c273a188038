/*
 * Implements r_2 by forwarding a, b, i and j unchanged to a single O_2 built with 16973, 2 and the
 * MIME type string image/bmp, so all working state lives in that one instance. d and h are not
 * forwarded; they pass this object to the static b and a of q_2.
 */
package s1;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.List;

import o1.L_2;
import o1.O_2;
import o1.q_2;
import o1.r_2;
import o1.s_2;
import o1.t_2;

public final class a_2 implements r_2 {
    // 16973 is 0x424D, the two bytes "BM"
    private final O_2 bmpExtractor = new O_2(16973, 2, "image/bmp");

    @Override // o1.r_2
    public void a(long position, long time) {
        this.bmpExtractor.a(position, time);
    }

    /**
     * Any exception from O_2.b passes straight through, so callers must catch or declare every
     * exception type listed here.
     */
    @Override // o1.r_2
    public int b(s_2 input, L_2 positionHolder) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return this.bmpExtractor.b(input, positionHolder);
    }

    @Override // o1.r_2
    public r_2 d() {
        return q_2.b(this);
    }

    @Override // o1.r_2
    public boolean i(s_2 input) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return this.bmpExtractor.i(input);
    }

    @Override // o1.r_2
    public void j(t_2 output) {
        this.bmpExtractor.j(output);
    }

    @Override // o1.r_2
    public List h() {
        return q_2.a(this);
    }

    /**
     * Empty body: the held O_2 is neither released nor reset, and the object can still be called
     * afterwards.
     */
    @Override // o1.r_2
    public void release() {
    }
}
