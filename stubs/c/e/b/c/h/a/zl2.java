// Ad stand-in: a native ad loader builder under its shrunk name.
package c.e.b.c.h.a;

import android.os.RemoteException;

public class zl2 {

    public void C2(l5 listener) throws RemoteException {
    }

    public zl2 P3() throws RemoteException {
        return this;
    }
}
