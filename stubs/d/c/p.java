// Stand-in for RxJava's Scheduler under its shrunk name; nothing here schedules work.
package d.c;

public abstract class p {
}
