package frame;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Interface for receiving a {@code Frame}.
 */
public interface ImageConsumer {
  /**
   * Called on a worker thread, so implementations must not touch views directly.
   */
  @WorkerThread
  void onImageAvailable(@NonNull Frame image);
}
