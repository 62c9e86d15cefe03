/*
 * Keeps a pool of byte buffers sized for one frame: setUp runs the superclass setUp, then
 * allocates poolSize arrays of frameBytes each and hands them to the listener, which must be a
 * PreviewEngine for the cast to succeed. A released buffer goes back the same way only when the
 * release flag is set and its length still equals frameBytes, so arrays from an earlier size are
 * dropped.
 */
package frame;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import engine.PreviewEngine;

import java.util.concurrent.LinkedBlockingQueue;

import orientation.Angles;
import size.Size;

public class ByteArrayPool extends FrameManager<byte[]> {
  public interface Listener {}

  public ByteArrayPool.Listener listener;
  public LinkedBlockingQueue<byte[]> bufferQueue;

  // 0 hands buffers to the listener, otherwise they go into the queue
  public final int strategy;

  public ByteArrayPool(int maxImages, @Nullable ByteArrayPool.Listener listener) {
    super(maxImages, byte[].class);
    this.listener = listener;
    strategy = 0;
  }

  @Override
  public void onFrameDataReleased(@NonNull Object message, boolean data) {
    byte[] buffer = (byte[]) message;
    if (data && buffer.length == frameBytes) {
      if (strategy == 0) {
        ((PreviewEngine) listener).onBufferAvailable(buffer);
      } else {
        bufferQueue.offer(buffer);
      }
    }
  }

  @Override
  public void release() {
    super.release();
    if (strategy == 1) {
      bufferQueue.clear();
    }
  }

  @Override
  public void setUp(int format, @NonNull Size size, @NonNull Angles imageAvailableListener) {
    super.setUp(format, size, imageAvailableListener);
    int bufferSize = frameBytes;
    for (int i = 0; i < poolSize; i++) {
      if (strategy == 0) {
        byte[] buffer = new byte[bufferSize];
        ((PreviewEngine) listener).onBufferAvailable(buffer);
      } else {
        bufferQueue.offer(new byte[bufferSize]);
      }
    }
  }
}
