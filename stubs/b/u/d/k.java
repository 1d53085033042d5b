// Stand-in for DefaultItemAnimator under its shrunk name.
package b.u.d;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class k extends DefaultItemAnimator {
}
