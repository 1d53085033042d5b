// Stand-in for DefaultItemAnimator (shrunk name b.u.d.k); rows appear without animation.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
