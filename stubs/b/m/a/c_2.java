// Stand-in for the support library's dialog fragment under its shrunk name, handed on to the
// platform DialogFragment. Its lifecycle calls the hooks z (create), A (create view),
// J (view created) and H (start); e0 is the dialog.
package b.m.a;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class c_2 extends DialogFragment {

    public Dialog e0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        z(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return A(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        J(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        e0 = getDialog();
        H();
    }

    public void z(Bundle savedInstanceState) {
    }

    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void J(View view, Bundle savedInstanceState) {
    }

    public void H() {
    }

    public void b0(int style, int theme) {
        setStyle(style, theme);
    }

    public void c0(j manager, String tag) {
        show(manager.manager, tag);
    }

    public void Z(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public e_2 f() {
        return (e_2) getActivity();
    }

    public Context k() {
        return getContext();
    }

    public String s(int resId) {
        return getString(resId);
    }

    public void X(Intent intent) {
        startActivity(intent);
    }
}
