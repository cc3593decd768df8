/*
 * An OutputStream that throws away every byte and keeps only a running total, which getCount
 * returns.
 */
package mlkit.barcode;

import androidx.annotation.NonNull;

import java.io.OutputStream;

final class ByteCountingStream extends OutputStream {

  private long count = 0;

  @Override
  public void write(int b) {
    count++;
  }

  @Override
  public void write(byte[] b) {
    count += b.length;
  }

  @Override
  public void write(@NonNull byte[] b, int off, int len) {
    // The check off + len < 0 catches int overflow. For example, off 10 with len Integer.MAX_VALUE
    // wraps to a negative sum that would pass the other checks.
    if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
      throw new IndexOutOfBoundsException();
    }
    count += len;
  }

  long getCount() {
    return count;
  }
}
