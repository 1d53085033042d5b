package bytes;

/**
 * How long a source may wait; this package sets no limit of its own.
 */
public class Timeout {
}
