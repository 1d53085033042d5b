/*
 * Holds bytes in one array and derives UTF-8, Base64 and lowercase hex text and copies from it;
 * write links that same array into a Buffer as a segment, and equals, hashCode and rangeEquals
 * compare by content.
 */
package bytes;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * An immutable sequence of bytes held in one array.
 */
public class ByteString {
  static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

  /** The bytes; never changed after construction. Null only in subclasses that hold their own. */
  final byte[] data;
  /** Cached hashCode; 0 until computed. */
  transient int hash;

  public ByteString(byte[] data) {
    // The array is kept, not copied, so the caller must not change it afterward.
    this.data = data;
  }

  public String utf8() {
    return new String(data, StandardCharsets.UTF_8);
  }

  public String base64() {
    return Base64.getEncoder().encodeToString(data);
  }

  public String hex() {
    char[] result = new char[data.length * 2];
    int c = 0;
    for (byte b : data) {
      // >> on a byte sign-extends and & 0xf keeps one nibble: byte 0xA0 is -96, -96 >> 4 is -6, -6
      // & 0xf is 10, giving 'a'; bytes {0x1f, 0xa0} print as "1fa0".
      result[c++] = HEX_DIGITS[(b >> 4) & 0xf];
      result[c++] = HEX_DIGITS[b & 0xf];
    }
    return new String(result);
  }

  /** Returns this byte string with the ASCII letters A to Z lowercased. */
  public ByteString toAsciiLowercase() {
    byte[] lowered = data.clone();
    for (int i = 0; i < lowered.length; i++) {
      // Non-ASCII bytes are negative and so never in 'A'..'Z'; "Hi!" becomes "hi!". The clone is
      // made even when nothing changes.
      if (lowered[i] >= 'A' && lowered[i] <= 'Z') lowered[i] += 'a' - 'A';
    }
    return new ByteString(lowered);
  }

  /** Returns the bytes from beginIndex up to, not including, endIndex. */
  public ByteString substring(int beginIndex, int endIndex) {
    // begin equal to end is allowed and gives an empty string; on 5 bytes, substring(1, 3) keeps
    // bytes 1 and 2.
    if (beginIndex < 0 || endIndex > data.length || beginIndex > endIndex) {
      throw new IndexOutOfBoundsException("beginIndex=" + beginIndex + " endIndex=" + endIndex + " size=" + data.length);
    }
    return new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
  }

  public byte getByte(int pos) {
    return data[pos];
  }

  public int size() {
    return data.length;
  }

  public byte[] toByteArray() {
    return data.clone();
  }

  /** Appends these bytes to buffer as one segment that shares this array. */
  public void write(Buffer buffer) {
    // Flagged shared and not owner, so no segment may append into this ByteString's array.
    Segment segment = new Segment(data, 0, data.length, true, false);
    if (buffer.head == null) {
      // An empty buffer gets a one-segment ring whose next and prev point to itself; otherwise
      // head.prev is the last segment, so pushing after it appends at the tail.
      buffer.head = segment.next = segment.prev = segment;
    } else {
      buffer.head.prev.push(segment);
    }
    buffer.size += data.length;
  }

  public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
    return other.rangeEquals(otherOffset, data, offset, byteCount);
  }

  public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    // Both ranges must fit: on 5 bytes, offset 3 with byteCount 2 passes (3 <= 3), while byteCount
    // 3 fails (3 <= 2 is false).
    return offset >= 0 && offset <= data.length - byteCount
        && otherOffset >= 0 && otherOffset <= other.length - byteCount
        && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    return o instanceof ByteString
        && ((ByteString) o).size() == data.length
        && ((ByteString) o).rangeEquals(0, data, 0, data.length);
  }

  @Override public int hashCode() {
    int result = hash;
    // A hash that really is 0 is recomputed on every call, giving the same value.
    return result != 0 ? result : (hash = Arrays.hashCode(data));
  }

  @Override public String toString() {
    return "[size=" + size() + " hex=" + hex() + "]";
  }
}
