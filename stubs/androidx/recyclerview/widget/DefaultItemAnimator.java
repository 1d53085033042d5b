// Stand-in for DefaultItemAnimator; rows appear without animation.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
