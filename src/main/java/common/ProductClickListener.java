/*
 * A single-method interface, so a lambda can serve as ProductAdapter's click callback.
 */
package common;

/** Called by ProductAdapter with the position of the product row that was clicked. */
public interface ProductClickListener {
    void onItemClick(int position);
}
