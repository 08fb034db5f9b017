/*
 * Binds a list of billing ProductDetails to RecyclerView rows inflated from item_product, filling
 * each row's name and price text views. Clicks go back to the owner through ProductClickListener,
 * which receives a position in this list.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import brarera.mahamrityunjaya.R;

/**
 * One row per ProductDetails: its name and its one-time price. A click on a row calls
 * onItemClick with the row's position.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    private final Context context;
    /**
     * The list is untyped and kept by reference. Every item is cast to ProductDetails, and later
     * changes to the list need a notify call before they reach the screen.
     */
    private final List productList;
    private final ProductClickListener clickListener;

    public ProductAdapter(Context context, List productList, ProductClickListener clickListener) {
        this.context = context;
        this.productList = productList;
        this.clickListener = clickListener;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        ProductDetails productDetails = (ProductDetails) productList.get(position);
        holder.productName.setText(productDetails.getName());
        // The price comes from the one-time offer details, so the list must hold one-time
        // products.
        holder.productPrice.setText(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
        // The position is read when the click happens, not when the row is bound, so it follows
        // moves made since binding. It is NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        final TextView productName;
        final TextView productPrice;

        ProductViewHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.productName);
            productPrice = itemView.findViewById(R.id.productPrice);
        }
    }
}
