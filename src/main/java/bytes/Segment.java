/*
 * A node in a Buffer's ring of segments, created by ByteString.write and linked with push.
 */
package bytes;

/**
 * A run of bytes data[pos..limit) in a buffer's circular list of segments.
 */
final class Segment {
  final byte[] data;
  int pos;
  int limit;
  /** True when other segments or byte strings use the same array. */
  boolean shared;
  /** True when this segment owns its array and may append to it. */
  boolean owner;
  Segment next;
  Segment prev;

  Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.shared = shared;
    this.owner = owner;
  }

  /** Inserts segment after this one in the list and returns it. */
  Segment push(Segment segment) {
    // The new node's links are set first, and next is read before being replaced; on a one-node
    // ring A, A.push(B) leaves A and B pointing at each other both ways.
    segment.prev = this;
    segment.next = next;
    next.prev = segment;
    next = segment;
    return segment;
  }
}
