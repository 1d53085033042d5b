/*
 * Presents a run of a buffer's segment arrays as one read-only byte string without copying them.
 * The constructor walks the buffer's segments twice: once to count them, then to keep each
 * segment's byte array and fill the directory. Every reader (getByte, rangeEquals, toByteArray,
 * hashCode, write) maps a logical index to an array and a position through the directory, with
 * segmentIndex doing the lookup. Text, encoding and slicing calls first flatten everything into a
 * single-array ByteString. Each source segment is flagged shared as it is taken.
 */
package bytes;

import java.util.Arrays;

/**
 * A ByteString backed by the byte arrays of a buffer's segments, shared without copying.
 */
public final class SegmentedByteString extends ByteString {
  /**
   * One array per segment, in buffer order; an array can hold bytes outside the reported range, so
   * reads must go through the directory.
   */
  public final transient byte[][] segments;
  /**
   * Holds 2 × segments.length entries. Entry s is the exclusive end offset of segment s within
   * this string, capped at byteCount. Entry segments.length + s is where that segment's bytes
   * start in segments[s]. Example: segments of 3 and 5 bytes at positions 10 and 0, with byteCount
   * 6, give {3, 6, 10, 0}.
   */
  public final transient int[] directory;

  public SegmentedByteString(Buffer buffer, int byteCount) {
    super(null); // Arbitrary.

    Util.checkOffsetAndCount(buffer.size, 0, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    // Stops once the running total reaches byteCount, so a last segment that is only partly used
    // still counts. Example: segment sizes 3 and 5 with byteCount 6 give segmentCount 2.
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      // A zero-length segment would add no bytes; the walk treats it as a broken buffer.
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment. Should have been collected!
      }

      offset += s.limit - s.pos;
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    segments = new byte[segmentCount][];
    directory = new int[segmentCount * 2];
    offset = 0;
    int segmentIndex = 0;
    // This must visit exactly the segments the first walk counted, because both arrays were sized
    // from that count.
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      segments[segmentIndex] = s.data;
      offset += s.limit - s.pos;
      // Despite sharing more bytes, only report having up to byteCount.
      directory[segmentIndex] = Math.min(offset, byteCount);
      directory[segments.length + segmentIndex] = s.pos;
      s.shared = true;
      segmentIndex++;
    }
  }

  /**
   * This method and the next four copy every byte into a single-array ByteString and delegate to
   * it, so each call pays for a full copy.
   */
  @Override public String utf8() {
    return toByteString().utf8();
  }

  @Override public String base64() {
    return toByteString().base64();
  }

  @Override public ByteString toAsciiLowercase() {
    return toByteString().toAsciiLowercase();
  }

  @Override public String hex() {
    return toByteString().hex();
  }

  @Override public ByteString substring(int beginIndex, int endIndex) {
    return toByteString().substring(beginIndex, endIndex);
  }

  /** Returns a copy of this byte string backed by a single byte array. */
  public final ByteString toByteString() {
    return new ByteString(toByteArray());
  }

  /** Write the contents of this byte string to {@code buffer}. */
  @Override public void write(Buffer buffer) {
    // Appends one new Segment per entry, each pointing at the shared array, so no bytes are
    // copied. offset holds the previous segment's end, which makes byteCount directory[s] minus
    // offset.
    int offset = 0;
    int segmentCount = segments.length;
    for (int s = 0; s < segmentCount; s++) {
      int pos = directory[segmentCount + s];
      int limit = directory[s];
      int byteCount = limit - offset;
      Segment segment =
          new Segment(segments[s], pos, pos + byteCount, /* shared= */ true, /* owner= */ false);
      if (buffer.head == null) {
        // An empty buffer gets a one-segment circular list that links to itself.
        buffer.head = segment.next = segment.prev = segment;
      } else {
        // head.prev is the tail of the circular list, so the segment goes after it and order is
        // kept.
        buffer.head.prev.push(segment);
      }
      offset = limit;
    }
    buffer.size += offset;
  }

  @Override public String toString() {
    return toByteString().toString();
  }

  /**
   * Returns the index of the segment that contains the byte at {@code pos}.
   */
  public final int segmentIndex(int pos) {
    // Searches only the end offsets for pos + 1, so an exact hit means pos is that segment's last
    // byte. Example, ends {3, 6}: pos 2 finds index 0; pos 3 searches 4, misses with insertion
    // point 1, and ~i gives 1.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  @Override public int size() {
    // The last cumulative end offset equals the total length.
    return directory[segments.length - 1];
  }

  @Override public byte getByte(int pos) {
    Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
    int segment = segmentIndex(pos);
    int segmentOffset = (segment == 0) ? 0 : directory[segment - 1];
    int segmentPos = directory[segments.length + segment];
    // Example with directory {3, 6, 10, 0}: pos 4 gives segment 1, segmentOffset 3 and segmentPos
    // 0, so the byte is segments[1][1].
    return segments[segment][pos - segmentOffset + segmentPos];
  }

  @Override public byte[] toByteArray() {
    int[] directory = this.directory;
    byte[][] segments = this.segments;
    byte[] result = new byte[directory[segments.length - 1]];
    int segmentCount = segments.length;
    // pos is the logical start of segment s; each piece is copied into result at pos. Example:
    // ends {3, 6} copy 3 bytes to result[0] and then 3 bytes to result[3].
    for (int s = 0, pos = 0; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      int segmentSize = nextSegmentOffset - pos;
      System.arraycopy(segments[s], segmentPos, result, pos, segmentSize);
      pos = nextSegmentOffset;
    }
    return result;
  }

  @Override public boolean rangeEquals(int offset, ByteString other,
      int otherOffset, int byteCount) {
    // Checks only this string's bounds; the bounds of other are left to other.rangeEquals.
    if (offset < 0 || offset > size() - byteCount) return false;

    int segment = segmentIndex(offset);
    for (int pos = offset, nextSegmentOffset, segmentOffset;
         byteCount > 0;
         pos = nextSegmentOffset, segment++) {
      segmentOffset = (segment == 0) ? 0 : directory[segment - 1];
      int segmentPos = directory[segments.length + segment];
      nextSegmentOffset = directory[segment];
      // The two segmentOffset terms cancel, leaving the bytes from pos to the end of this segment.
      // Example: pos 4 in the segment ending at 6 allows at most 2.
      int byteCountInSegment = Math.min(byteCount, nextSegmentOffset - segmentOffset + segmentOffset - pos);
      // segmentPos + (pos - segmentOffset) turns the logical position into an index within this
      // segment's array.
      if (!other.rangeEquals(otherOffset, segments[segment], segmentPos + pos - segmentOffset,
          byteCountInSegment)) {
        return false;
      }
      otherOffset += byteCountInSegment;
      byteCount -= byteCountInSegment;
    }

    return true;
  }

  @Override public boolean rangeEquals(int offset, byte[] other, int otherOffset,
      int byteCount) {
    // Unlike the ByteString overload, this one also checks the bounds of the other array.
    if (offset < 0 || offset > size() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) {
      return false;
    }

    int segment = segmentIndex(offset);
    for (int pos = offset, nextSegmentOffset, segmentOffset;
        byteCount > 0;
        pos = nextSegmentOffset, segment++) {
      segmentOffset = (segment == 0) ? 0 : directory[segment - 1];
      int segmentPos = directory[segments.length + segment];
      nextSegmentOffset = directory[segment];
      int byteCountInSegment = Math.min(byteCount, nextSegmentOffset - segmentOffset + segmentOffset - pos);
      if (!Util.arrayRangeEquals(
          segments[segment], segmentPos + pos - segmentOffset, other, otherOffset, byteCountInSegment)) {
        return false;
      }
      otherOffset += byteCountInSegment;
      byteCount -= byteCountInSegment;
    }
    return true;
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof ByteString) {
      ByteString that = (ByteString) o;
      // With equal sizes, comparing size() bytes from 0 covers all of both strings.
      return that.size() == size() && rangeEquals(0, that, 0, size());
    }
    return false;
  }

  @Override public int hashCode() {
    int result = hash;
    // A cached 0 counts as not computed, so a string whose hash really is 0 is rehashed on every
    // call.
    if (result != 0) return result;

    // Equivalent to Arrays.hashCode(toByteArray()).
    result = 1;
    int segmentCount = segments.length;
    for (int s = 0, pos = 0; s < segmentCount; s++) {
      byte[] segment = segments[s];
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      // The loop limit is segmentPos plus this segment's logical length, so bytes past that length
      // in the shared array are left out.
      for (int i = segmentPos, limit = (nextSegmentOffset - pos) + segmentPos; i < limit; i++) {
        result = 31 * result + segment[i];
      }
      pos = nextSegmentOffset;
    }
    hash = result;
    return result;
  }
}
