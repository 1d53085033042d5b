// Stand-in for the support AlertDialog under its shrunk name, handed on to the platform
// AlertDialog. Its builder a_2 fills the dialog from the parameters in field a; b(View) sets a
// custom view, a() creates, c() creates and shows.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;

public class g_2 extends AlertDialog {

    public g_2(Context context, int theme) {
        super(context, theme);
    }

    public static class a_2 {

        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;
        private final int theme;
        private View view;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public a_2 b(View view) {
            this.view = view;
            return this;
        }

        public g_2 a() {
            final g_2 dialog = new g_2(context, theme);
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            if (a.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a.i, a.j);
            }
            if (a.k != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.k, a.l);
            }
            if (a.q != null) {
                ListView items = new ListView(context);
                items.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, a.q));
                items.setOnItemClickListener((parent, row, position, id) -> {
                    a.s.onClick(dialog, position);
                    dialog.dismiss();
                });
                dialog.setView(items);
            } else if (view != null) {
                dialog.setView(view);
            }
            return dialog;
        }

        public g_2 c() {
            g_2 dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
