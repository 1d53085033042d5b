/*
 * Holds two shared p instances, a and b, set once in the static initializer. Each of the four
 * nested holder classes creates one p. The initializer reads all four and passes each to
 * d.c.y.b.b_2.a with the message "Scheduler Callable result can't be null". Any Throwable is
 * rethrown after wrapping by e_2.d, which aborts class initialization.
 */
package d.c.z;

import d.c.p;
import d.c.y.g.i_2;
import d.c.y.g.j;
import d.c.y.j.e_2;

public final class a_2 {

  public static final class c_2 {
    public static final p a = new d.c.y.g.c_2();
  }

  public static final class b_2 {
    public static final p a = new d.c.y.g.b_2();
  }

  public static final class a_3 {
    public static final p a = new d.c.y.g.a_2();
  }

  public static final class d_2 {
    public static final p a = new i_2();
  }

  static {
    try {
      d.c.y.b.b_2.a(d_2.a, "Scheduler Callable result can't be null");
    } catch (Throwable e) {
      throw e_2.d(e);
    }

    p singleScheduler;
    try {
      singleScheduler = a_3.a;
      d.c.y.b.b_2.a(singleScheduler, "Scheduler Callable result can't be null");
    } catch (Throwable e) {
      throw e_2.d(e);
    }
    // a takes the instance from holder a_3 and b takes the one from holder b_2; the c_2 and d_2
    // instances are only checked.
    a = singleScheduler;

    p ioScheduler;
    try {
      ioScheduler = b_2.a;
      d.c.y.b.b_2.a(ioScheduler, "Scheduler Callable result can't be null");
    } catch (Throwable e) {
      throw e_2.d(e);
    }
    b = ioScheduler;

    j trampolineScheduler = j.a;

    try {
      d.c.y.b.b_2.a(c_2.a, "Scheduler Callable result can't be null");
    } catch (Throwable e) {
      throw e_2.d(e);
    }
  }

  public static final p a;

  public static final p b;
}
