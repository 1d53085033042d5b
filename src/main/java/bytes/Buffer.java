package bytes;

/**
 * Bytes held in a circular, doubly linked list of segments.
 */
public final class Buffer {
  /** The first segment, or null when the buffer is empty. */
  Segment head;
  /** The number of bytes the segments hold between their pos and limit. */
  long size;
}
