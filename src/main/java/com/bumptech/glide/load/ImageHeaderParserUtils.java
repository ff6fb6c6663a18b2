/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type, and
 * returns the first answer that is not unknown. Public overloads take an InputStream, a ByteBuffer
 * or a ParcelFileDescriptorRewinder. Each one wraps its source in a small OrientationParser or
 * TypeParser callback that controls where the next parser starts reading, then hands that callback
 * to one of two shared loops. A stream that cannot mark is wrapped in a
 * RecyclableBufferedInputStream backed by the ArrayPool. A null stream or buffer returns the
 * unknown result without asking any parser.
 */
package com.bumptech.glide.load;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

public final class ImageHeaderParserUtils {

  /**
   * The loop checks for this sentinel to decide whether to try the next parser, so a parser that
   * returns -1 counts as having no answer.
   */
  private static final int UNKNOWN_ORIENTATION = -1;
  // 5 MB
  private static final int MARK_LIMIT_BYTES = 5 * 1024 * 1024;

  /**
   * Keeps the shared loop independent of the source, while each overload decides how to restore
   * its source between parsers.
   */
  private interface OrientationParser {
    int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
  }

  private interface TypeParser {
    @NonNull
    ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
  }

  public static int getOrientation(@NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is, @NonNull final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return UNKNOWN_ORIENTATION;
    }

    final InputStream toUse;
    // Mark and reset are what let each parser read the header from the same point. A stream that
    // cannot mark is buffered so that the reset in the callback works.
    if (!is.markSupported()) {
      toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      toUse = is;
    }
    // The stream is marked once, before any parser runs, so every reset returns to this same
    // position.
    toUse.mark(MARK_LIMIT_BYTES);

    return getOrientation(parsers, new OrientationParser() {
      @Override
      public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
          return imageHeaderParser.getOrientation(toUse, byteArrayPool);
        } finally {
          // The reset runs in finally, so the next parser and the caller still find the stream at
          // the mark even when a parser throws.
          toUse.reset();
        }
      }
    });
  }

  private static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers, OrientationParser parser) throws IOException {
    final int size = parsers.size();
    // Parsers are tried strictly in list order and the first orientation that is not -1 wins. For
    // example, with A returning -1 and B returning 6, the result is 6 and any later parser is
    // never called. An empty list yields -1.
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser1 = parsers.get(i);
      final int orientation = parser.getOrientation(parser1);
      if (orientation != UNKNOWN_ORIENTATION) {
        return orientation;
      }
    }
    return UNKNOWN_ORIENTATION;
  }

  /**
   * Glide's image readers ask for the orientation of an in-memory buffer too. Each parser sees the
   * buffer from its start, and the buffer is rewound after each one.
   */
  public static int getOrientation(@NonNull List<ImageHeaderParser> parsers,
      @Nullable final ByteBuffer buffer, @NonNull final ArrayPool arrayPool) throws IOException {
    if (buffer == null) {
      return UNKNOWN_ORIENTATION;
    }

    return getOrientation(parsers, new OrientationParser() {
      @Override
      public int getOrientation(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(buffer, arrayPool);
        } finally {
          ByteBufferUtil.rewind(buffer);
        }
      }
    });
  }

  @NonNull
  public static ImageType getType(@NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is, @NonNull final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageType.UNKNOWN;
    }

    final InputStream toUse;
    if (!is.markSupported()) {
      toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      toUse = is;
    }

    toUse.mark(MARK_LIMIT_BYTES);

    return getType(parsers, new TypeParser() {
      @NonNull
      @Override
      public ImageType getType(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(toUse);
        } finally {
          // As in the orientation path, the reset in finally puts the stream back at the mark for
          // the next parser or the caller.
          toUse.reset();
        }
      }
    });
  }

  @NonNull
  public static ImageType getType(
      @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer byteBuffer)
      throws IOException {
    if (byteBuffer == null) {
      return ImageType.UNKNOWN;
    }

    return getType(parsers, new TypeParser() {
      @NonNull
      @Override
      public ImageType getType(ImageHeaderParser parser) throws IOException {
        return parser.getType(byteBuffer);
      }
    });
  }

  @NonNull
  private static ImageType getType(@NonNull List<ImageHeaderParser> parsers, TypeParser parser)
      throws IOException {
    final int size = parsers.size();
    // Uses the same first-match rule as the orientation loop, with ImageType.UNKNOWN as the
    // no-answer value. An empty list returns UNKNOWN.
    for (int i = 0; i < size; i++) {
      ImageHeaderParser imageHeaderParser = parsers.get(i);
      final ImageType type = parser.getType(imageHeaderParser);
      if (type != ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageType.UNKNOWN;
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public static int getOrientation(@NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      @NonNull final ArrayPool byteArrayPool) throws IOException {
    return getOrientation(parsers, new OrientationParser() {
      @Override
      public int getOrientation(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(
                  parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          if (is != null) {
            try {
              // A failure to close is swallowed so that it cannot replace the parser's result or
              // exception.
              is.close();
            } catch (IOException e) {
              // Ignored
            }
          }
          // Calling rewindAndGet again after the close leaves the descriptor ready for the next
          // parser, or for whatever reads the file afterwards.
          parcelFileDescriptorRewinder.rewindAndGet();
        }
      }
    });
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  @NonNull
  public static ImageType getType(@NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      @NonNull final ArrayPool byteArrayPool) throws IOException {
    return getType(parsers, new TypeParser() {
      @NonNull
      @Override
      public ImageType getType(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(
                  parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored
            }
          }
          parcelFileDescriptorRewinder.rewindAndGet();
        }
      }
    });
  }
}
