/*
 * Binds each cart item to one row of a RecyclerView. onCreateViewHolder inflates the row layout
 * and MyViewHolder looks up its views once. onBindViewHolder then reads the item at the given
 * position and fills in its name, price, quantity and image. It also works out that row's total
 * and grand total. The shown code never changes the list after construction, so the row count is
 * simply its size.
 */
package com.syrenor.mmtradmart.cart_detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.add_to_cart.CartListModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CartDetailAdapter extends RecyclerView.Adapter<CartDetailAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<String> qty;
    private ArrayList<CartListModel> productItem;

    /**
     * The list is stored by reference, not copied, so the adapter sees later changes to it only
     * after it is notified of them.
     */
    public CartDetailAdapter(Context context, ArrayList<CartListModel> productItem) {
        this.context = context;
        this.productItem = productItem;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot is required here, because RecyclerView attaches the
        // returned row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvName.setText(productItem.get(position).getTv_item_name());
        holder.tvPrice.setText(productItem.get(position).getTv_amt());
        holder.tvTotalQty.setText(productItem.get(position).getQty());
        holder.tvQTY.setText(productItem.get(position).getQty());
        // The item's image name is appended to a fixed server path. If the load fails, the app
        // icon is shown instead.
        Picasso.get().load("http://shop.example/img/bus_plan/" + productItem.get(position).getIv_item_img()).error(R.drawable.app_icon).into(holder.ivProductImage);

        // Amount and quantity must be plain integer strings, or parseInt throws
        // NumberFormatException and binding fails. For example, an amount of "120" and a quantity
        // of "3" give a line total of 360.
        int tAmount = ((Integer.parseInt(productItem.get(position).getTv_amt())) * (Integer.parseInt(productItem.get(position).getQty())));

        holder.tvTotalAmount.setText(String.valueOf(tAmount));
        // The delivery charge is always written as "0" and then read back from the view. As a
        // result the grand total always equals the line total: 0 + 360 = 360.
        holder.tvDeliveryCharges.setText("0");
        int gTotalAmount = Integer.parseInt(holder.tvDeliveryCharges.getText().toString()) + tAmount;
        holder.tvGrandTotal.setText(String.valueOf(gTotalAmount));
    }

    @Override
    public int getItemCount() {
        return productItem.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvPrice, tvTotalQty, tvTotalAmount, tvDeliveryCharges, tvGrandTotal, tvQTY;
        ImageView ivProductImage;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvProductName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvDeliveryCharges = itemView.findViewById(R.id.tvDeliveryCharge);
            tvGrandTotal = itemView.findViewById(R.id.tvTotalPayment);
            tvTotalQty = itemView.findViewById(R.id.tvTQTY);
            tvTotalAmount = itemView.findViewById(R.id.tvProductPrice);
            tvQTY = itemView.findViewById(R.id.tvQTY);

            ivProductImage = itemView.findViewById(R.id.ivProductImage);

        }
    }
}
