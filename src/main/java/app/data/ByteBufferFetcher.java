/*
 * Implements Glide's DataRewinder for ByteBuffer. The nested Factory builds one rewinder per
 * buffer. Each rewindAndGet moves the position back to zero and returns the same buffer, so a
 * decoder can read it again from the start.
 */
package app.data;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder build(ByteBuffer s) {
            return new ByteBufferFetcher(s);
        }

    }

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @NonNull
    @Override
    public ByteBuffer rewindAndGet() throws IOException {
        // Only the position is reset and the limit is unchanged. After a read to position 120, the
        // next call hands back the buffer at position 0.
        buffer.position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

}
