package camera;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

/**
 * Stands in for the device camera. Frames (luminance bytes, one per pixel, row by row) are pushed
 * here; the scanner asks for one frame at a time, like a one-shot preview callback, and gets it on
 * the main thread. With no frame pushed nothing is delivered.
 */
public final class FrameSource {

    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    private static final LinkedList<Object[]> sFrames = new LinkedList<>();
    private static PreviewCallback sCallback;

    private FrameSource() {
    }

    public static synchronized void push(byte[] luminance, int width, int height) {
        sFrames.add(new Object[]{luminance, width, height});
        deliver();
    }

    /**
     * Asks for the next frame; null closes the camera (no frame is delivered until the next ask).
     */
    public static synchronized void requestFrame(PreviewCallback callback) {
        sCallback = callback;
        deliver();
    }

    private static void deliver() {
        if (sCallback == null || sFrames.isEmpty()) {
            return;
        }
        final PreviewCallback callback = sCallback;
        final Object[] frame = sFrames.removeFirst();
        sCallback = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPreviewFrame((byte[]) frame[0], (Integer) frame[1], (Integer) frame[2]);
            }
        });
    }
}
