/*
 * Shows one news item described by the starting Intent. The extras "title", "desc" and "img" fill
 * the title text, the description text and the image view, and Html.fromHtml renders markup in the
 * title and description. onCreate also sets up the TemplateView found by my_template, which
 * receives an object through a callback, and prepares the object in interstitialAd so it can be
 * used on exit. Back and every toolbar item both go through finishWithAd, which either finishes at
 * once or leaves finishing to a callback registered on interstitialAd.
 */
package teltavo.upsc.ias.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import c.c.a.i_2;
import c.e.b.b.j.r.a.c_2;
import c.e.b.c.a.d_2;
import c.e.b.c.a.e_2;
import c.e.b.c.a.l;
import c.e.b.c.a.u.j;
import c.e.b.c.h.a.el2;
import c.e.b.c.h.a.l5;
import c.e.b.c.h.a.nb;
import c.e.b.c.h.a.nl2;
import c.e.b.c.h.a.rl2;
import c.e.b.c.h.a.zl2;

import com.google.android.ads.nativetemplates.TemplateView;

import teltavo.upsc.ias.R;

public class NewsDetailActivity extends AppCompatActivity {

    public TextView titleView, descView;
    public ImageView imageView;
    public l interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        titleView = (TextView) findViewById(R.id.txtTitle);
        descView = (TextView) findViewById(R.id.txtDesc);
        imageView = (ImageView) findViewById(R.id.imgView);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Setting values to the views*****************************************************//
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String desc = intent.getStringExtra("desc");
        String img = intent.getStringExtra("img");

        // Trim leading and trailing whitespace from the title
        CharSequence sequence = Html.fromHtml(title);
        int i = 0;
        int l=sequence.length();
        while(i<l&&Character.isWhitespace(sequence.charAt(i)))i++;
        while(i<l&&Character.isWhitespace(sequence.charAt(l-1)))l--;
        CharSequence subSequence=sequence.subSequence(i,l);
        titleView.setText(subSequence);
        descView.setText(Html.fromHtml(desc));

        String unitId = getString(R.string.native_news);

        c_2.i(this, "context cannot be null");
        el2 adClient = rl2.j.b;
        nb adapterCreator = new nb();

        zl2 adLoaderBuilder =
                new nl2(adClient, this, unitId, adapterCreator).b(this, false);
        try {
            // The callback looks up my_template each time it runs and hands it the received
            // object; a RemoteException while registering is passed to c_2.D1 with a message, and
            // setup continues.
            adLoaderBuilder.C2(new l5(

                    new j.a_2() {
                        @Override
                        public void c(j nativeAppInstallAd) {

                            TemplateView template = (TemplateView) NewsDetailActivity.this.findViewById(R.id.my_template);

                            template.setNativeAd(nativeAppInstallAd);

                        }
                    }));
        } catch (RemoteException e) {
            c_2.D1("Failed to add google native ad listener", e);
        }

        // adLoader stays null when P3() throws RemoteException, and the guarded a(...) call below
        // is then skipped.
        d_2 adLoader = null;
        try {
            adLoader = new d_2(this, adLoaderBuilder.P3());
        } catch (RemoteException e) {
            c_2.C1("Failed to build AdLoader.", e);
        }
        if (adLoader != null) adLoader.a(new e_2.a_2().a());

//    Program for Admob Interstitial Ads *********************************************************//


        this.interstitialAd = new l(this);
        String unitId2 = getString(R.string.inter_news);

        this.interstitialAd.d(unitId2);
        this.interstitialAd.b(new e_2.a_2().a());


        //Program for Glide Image View*****************************************************
        a.a.b.a.a_2.k(this,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        i_2 requestManager = c.c.a.b_2.b(this).h.c(this);
        c.c.a.h_2 requestBuilder = new c.c.a.h_2(requestManager.c_4, requestManager, Drawable.class, requestManager.d);
        requestBuilder.H = img;
        requestBuilder.K = true;
        ((c.c.a.h_2) requestBuilder.r(c.c.a.m.w.c.l.c_4, new c.c.a.m.w.c.i_2()))
                .b(((c.c.a.q.e_2) new c.c.a.q.e_2().j(R.drawable.ic_pic_placeholder)).f(R.drawable.ic_error)).x(imageView);

    }

    /**
     * Back and every options item, including the Up arrow, take the same exit path;
     * onOptionsItemSelected reports every item as handled.
     */
    @Override
    public void onBackPressed(){
        finishWithAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finishWithAd();
        return true;
    }

    /**
     * When interstitialAd.a() is true, f() is called and the activity is not finished here, so
     * closing the screen is left to the callback registered at the end. When it is false, finish()
     * runs at once.
     */
    public final void finishWithAd(){
        if(this.interstitialAd.a()) {

            this.interstitialAd.f();
           this.interstitialAd.c(new c.e.b.c.a.c_2() {
                @Override
                public void m() {

                    interstitialAd.b(new e_2.a_2().a());
                }
            });

        } else {
            finish();
        }
        // This registration runs in both branches, so on the false branch it still happens just
        // after finish(); its m() finishes the activity and catches any exception thrown in doing
        // so.
        this.interstitialAd.c(new c.e.b.c.a.c_2() {
            @Override
            public void m() {
                Log.d("Ads5", "First");
                try {

                    NewsDetailActivity.this.finish();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });
    }

}
