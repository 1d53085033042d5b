/*
 * Checks that a SegmentedByteString built over the segments of a Buffer behaves byte for byte like
 * a flat ByteString with the same content. The tests cover indexing, conversions, substrings,
 * range comparisons across segment edges, equality and hashing in both directions, and writing
 * back into another Buffer. The last test builds a view that starts part way into the first
 * segment and stops before the buffer's end.
 */
package bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SegmentedByteStringTest {

    private static ByteString of(String s) {
        return new ByteString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** A buffer of the segments "héllo" (6 bytes), " wor" and "ld!". */
    private static Buffer buffer() {
        Buffer buffer = new Buffer();
        // "é" takes two bytes in UTF-8, so the whole buffer holds 13 bytes: "héllo" occupies
        // indices 0 to 5, " wor" 6 to 9 and "ld!" 10 to 12.
        of("héllo").write(buffer);
        of(" wor").write(buffer);
        of("ld!").write(buffer);
        return buffer;
    }

    @Test
    public void readsAcrossSegmentsLikeOneByteString() {
        Buffer buffer = buffer();
        SegmentedByteString s = new SegmentedByteString(buffer, (int) buffer.size);
        ByteString plain = of("héllo world!");

        // The test expects each write to land in its own segment, which gives 3 segments and 13
        // bytes for 12 characters.
        assertEquals(3, s.segments.length);
        assertEquals(13, s.size());
        assertEquals('h', s.getByte(0));
        assertEquals('o', s.getByte(5));
        assertEquals(' ', s.getByte(6));
        assertEquals('l', s.getByte(10));
        assertEquals('!', s.getByte(12));
        assertArrayEquals(plain.toByteArray(), s.toByteArray());
        assertEquals("héllo world!", s.utf8());
        assertEquals(plain.hex(), s.hex());
        assertEquals("aMOpbGxvIHdvcmxkIQ==", s.base64());
        // substring(4, 9) takes bytes 4 to 8, which are "lo" from the first segment and " wo" from
        // the second.
        assertEquals("lo wo", s.substring(4, 9).utf8());
        assertTrue(s.equals(plain));
        assertTrue(plain.equals(s));
        assertEquals(plain.hashCode(), s.hashCode());
        // The test expects the buffer's head segment to be flagged shared once a
        // SegmentedByteString has been built over it.
        assertTrue(buffer.head.shared);

        Buffer copy = new Buffer();
        s.write(copy);
        assertEquals(13, copy.size);
        // Writing the view into a fresh Buffer and wrapping that buffer again must give an equal
        // value, whatever the new buffer's segment layout.
        assertEquals(s, new SegmentedByteString(copy, 13));
    }

    @Test
    public void rangeEqualsAcrossASegmentEdge() {
        SegmentedByteString s = new SegmentedByteString(buffer(), 13);
        // "o wo" spans the end of the first segment and the start of the second.
        assertTrue(s.rangeEquals(5, of("xo wox"), 1, 4));
        assertTrue(s.rangeEquals(5, "xo wox".getBytes(StandardCharsets.UTF_8), 1, 4));
        assertFalse(s.rangeEquals(5, of("o wa"), 0, 4));
        assertFalse(s.rangeEquals(5, "o Wo".getBytes(StandardCharsets.UTF_8), 0, 4));
        // "rld" spans the second and third.
        assertTrue(s.rangeEquals(9, of("rld"), 0, 3));
        assertFalse(s.rangeEquals(9, of("rlD"), 0, 3));
        // Out of range is false, not a throw.
        assertFalse(s.rangeEquals(11, of("!!!"), 0, 3));
        // The two values differ only in their last byte, so equality has to compare the third
        // segment too.
        assertNotEquals(s, of("héllo world?"));
    }

    @Test
    public void honoursSegmentStartAndByteCount() {
        Buffer buffer = buffer();
        // The first two bytes of the first segment were already read.
        buffer.head.pos = 2;
        buffer.size -= 2;
        // Only the first 9 of the 11 remaining bytes are visible.
        SegmentedByteString s = new SegmentedByteString(buffer, 9);
        // "éllo worl" is 10 bytes; substring(1, 10) drops the first byte of "é" and leaves the
        // same 9 bytes the view exposes.
        ByteString plain = of("éllo worl").substring(1, 10);

        assertEquals(9, s.size());
        // Byte 0 is the lone second byte of "é" and is not valid UTF-8 by itself, so decoding
        // starts at 1 and covers the 8 readable bytes.
        assertEquals("llo worl", new String(s.toByteArray(), 1, 8, StandardCharsets.UTF_8));
        // With the skipped start, index 0 is that lone byte, 1 to 3 are "llo", 4 is the space and
        // 8 is the final visible "l".
        assertEquals('l', s.getByte(1));
        assertEquals(' ', s.getByte(4));
        assertEquals('l', s.getByte(8));
        assertEquals(plain, s);
        assertEquals(plain.hashCode(), s.hashCode());
        // Indices 3 to 6 hold "o wo", which again crosses from the first segment into the second.
        assertTrue(s.rangeEquals(3, of("o wo"), 0, 4));

        Buffer copy = new Buffer();
        s.write(copy);
        assertEquals(9, copy.size);
        assertEquals(plain, new SegmentedByteString(copy, 9));
        // Index 9 is inside the buffer's 11 bytes but past byteCount, and the test expects an
        // ArrayIndexOutOfBoundsException rather than a read.
        try {
            s.getByte(9);
            throw new AssertionError("read past byteCount");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }
}
