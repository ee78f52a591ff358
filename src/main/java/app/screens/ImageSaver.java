package app.screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

class ImageSaver {
    private static final String logTag = ImageSaver.class.getSimpleName();
    private final Logger logger;

    ImageSaver() {
        new LoggerFactory();
        final Logger newLogger = new Logger(new LogSink());
        // Gives the tag "ExampleSdk ImageSaver".
        newLogger.sink.setTag("ExampleSdk " + logTag);
        logger = newLogger;
    }

    /**
     * Uses inputStream to construct a bitmap image.
     *
     * @param inputStream the stream containing image data.
     * @return returns an image from the input stream.
     */
    public Bitmap decodeBitmap(final InputStream inputStream) {
        // if input stream is null we will not be able to decode the bitmap
        if (inputStream != null) {
            // The buffer and the mark limit are both 32 * 1024 = 32768 bytes. A reader of this
            // stream can reset to the start as long as no more than that has been read.
            final InputStream buffer = new BufferedInputStream(inputStream, 32 * 1024);
            buffer.mark(32 * 1024);
            final Bitmap bitmap = BitmapFactory.decodeStream(buffer);

            try {
                // Closing the buffer also closes the caller's inputStream, because
                // BufferedInputStream.close closes the stream it wraps.
                buffer.close();
            } catch (IOException e) {
                // A failed close is only logged; the decoded bitmap is still returned.
                logger.log(Logger.Level.WARN, "IOException while trying to close the input stream.", null);
            }

            // This is null when BitmapFactory cannot decode the data.
            return bitmap;
        }

        return null;
    }

    /**
     * Inserts an image into the gallery of the app context passed in
     *
     * @param context        the context of the current app
     * @param bitmap         the bitmap of the image that will be inserted inside the gallery
     * @param imageTitle     the title of the gallery entry
     * @param imageDescription the description of the gallery entry
     * @return a string representation of the URI of the image that was inserted into the gallery.
     */
    public static String insertIntoGallery(final Context context, final Bitmap bitmap, final String imageTitle,
        final String imageDescription) {
        // The URI string comes straight from MediaStore and can be null if the insert fails.
        return MediaStore.Images.Media
            .insertImage(context.getContentResolver(), bitmap, imageTitle, imageDescription);
    }
}
