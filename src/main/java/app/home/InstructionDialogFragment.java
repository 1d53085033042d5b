/*
 * Full-screen instruction dialog. A inflates the dialog_instruction layout and looks up the
 * toolbar and start button. It then starts loading a native ad into the template view. The start
 * button and the toolbar's navigation icon both make the same Z(false, false) call. H stretches
 * the dialog window to fill the screen whenever e0 is set.
 */
package app.home;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import c.e.b.b.j.r.a.c_2;
import c.e.b.c.h.a.el2;
import c.e.b.c.h.a.l5;
import c.e.b.c.h.a.nb;
import c.e.b.c.h.a.nl2;
import c.e.b.c.h.a.rl2;
import c.e.b.c.h.a.zl2;

import com.google.android.ads.nativetemplates.TemplateView;

import teltavo.upsc.ias.R;

public class InstructionDialogFragment extends b.m.a.c_2 {
    public Toolbar toolbar;
    public Button startButton;

    @Override
    public void z(Bundle savedInstanceState) {
        super.z(savedInstanceState);
        b0(0, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View A(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dialog_instruction, container, false);

        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        startButton = (Button) v.findViewById(R.id.btnStart);
        // root is a final copy so the anonymous ad listener can still find the template view after
        // A has returned.
        final View root = v;


        // Loading native ad for startup
        b.m.a.e_2 activity=f();
        // The ad unit id comes from the native_quiz_first string resource and is passed to the
        // builder with the activity.
        final String AD_UNIT_ID = s(R.string.native_quiz_first);
        c_2.i(activity, "context cannot be null");
        el2 adClient = rl2.j.b;
        nb adapterCreator = new nb();
        c.e.b.c.a.d_2 adLoader = null;
        zl2 adLoaderBuilder = (zl2) new nl2(adClient, activity, AD_UNIT_ID, adapterCreator).b(activity, false);
        c.e.b.c.a.u.j.a_2 adLoadedListener = new c.e.b.c.a.u.j.a_2() {
            @Override
            public void c(c.e.b.c.a.u.j unifiedNativeAd) {
                // The template is looked up each time an ad arrives, so it must exist in
                // dialog_instruction.
                TemplateView template = (TemplateView) root.findViewById(R.id.my_template);
                template.setNativeAd(unifiedNativeAd);
            }
        };
        // A RemoteException here is only logged, and the builder is still used below.
        try {
            adLoaderBuilder.C2(new l5(adLoadedListener));
        } catch (RemoteException e) {
            c_2.D1("Failed to add google native ad listener", e);
        }
        // If building throws, adLoader stays null and the check below skips the ad request, so the
        // dialog works without an ad.
        try {
            adLoader = new c.e.b.c.a.d_2(activity, adLoaderBuilder.P3());
        } catch (RemoteException e) {
            c_2.C1("Failed to build AdLoader.", e);
        }

        if (adLoader != null) adLoader.a(new c.e.b.c.a.e_2.a_2().a());

        // -- End of Native Ad

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Z(false, false);
            }
        });

        return v;
    }

    @Override
    public void J(View view, Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Z(false, false);
            }
        });
    }

    @Override
    public void H() {
        super.H();

        // e0 can be null, so the window is resized only when it is set.
        if (e0 != null)
            e0.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
