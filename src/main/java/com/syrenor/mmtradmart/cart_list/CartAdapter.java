/*
 * Shows each cart row in a RecyclerView: the item's name, price and image, a remove button, and a
 * spinner of quantity choices. The list of CartListModel objects and the quantity strings are the
 * caller's own lists, so the caller's changes to them show once it calls a notify method. Button
 * taps and spinner picks are not handled here; they go to the single customClickListener given to
 * setClickListener, which must be set before a row is tapped or a quantity picked.
 */
package com.syrenor.mmtradmart.cart_list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.add_to_cart.CartListModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {
    private Context context;
    /**
     * Backing list owned by the caller; getItemCount and every bind read it by position.
     */
    private ArrayList<CartListModel> productItem;
    /**
     * Quantity choices as strings, used both as the spinner entries and to find the spinner index
     * of an item's saved quantity.
     */
    private ArrayList<String> qty;
    /**
     * Receives remove and quantity events; it stays null until setClickListener is called.
     */
    private customClickListener listener;


    public CartAdapter(Context context, ArrayList<CartListModel> productItem, ArrayList<String> qty) {
        this.context = context;
        this.productItem = productItem;
        this.qty = qty;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_list_row, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvProductName.setText(productItem.get(position).getTv_item_name());
        holder.tvPrice.setText(productItem.get(position).getTv_amt());
        Log.i("TAG", "product Name: " + productItem.get(position).getTv_item_name());
        Log.i("TAG", "product Image: " + productItem.get(position).getIv_item_img());
        // Builds the image address by appending the item's image file name to a fixed base path;
        // if loading fails the app icon is shown instead.
        Picasso.get()
                .load("http://shop.example/img/bus_plan/" + productItem.get(position).getIv_item_img())
                .error(R.drawable.app_icon)
                .into(holder.ivProductImage);

        holder.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item and the position this row was bound at, so the listener can
                // remove that entry from its own list.
                listener.onItemClick(productItem.get(position), position);
            }
        });

        // A new spinner adapter is built on every bind, over the same shared quantity list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(holder.itemView.getContext(),
                R.layout.spinner_item, qty);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        holder.spinner.setAdapter(adapter);

        holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int qtyPosition, long id) {
                Log.i("TAG", "onItemSelected: Position : " + qtyPosition);
                // qtyPosition indexes the quantity list, so picking the third entry sends the
                // string at index 2, which is "3" when the list holds "1" to "10".
                listener.onSpinnerSelected(productItem.get(position), qty.get(qtyPosition));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Preselects the saved quantity by finding the item's qty string in the list; a saved "4"
        // in a "1" to "10" list gives index 3.
        holder.spinner.setSelection(qty.indexOf(productItem.get(position).getQty()));


    }

    @Override
    public int getItemCount() {
        return productItem.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so later binds reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvProductName, tvPrice;
        ImageView ivProductImage;
        Button btnRemove;
        Spinner spinner;

        public MyViewHolder(View view) {
            super(view);
            tvProductName = view.findViewById(R.id.tvProductName);
            tvPrice = view.findViewById(R.id.tvPrice);
            ivProductImage = view.findViewById(R.id.ivImage);
            btnRemove = view.findViewById(R.id.btnRemove);
            spinner = view.findViewById(R.id.spinner);
        }
    }

    void setClickListener(customClickListener listener) {
        this.listener = listener;
    }

    /**
     * Contract the hosting screen implements: onItemClick for the remove button, onSpinnerSelected
     * with the chosen quantity as a string.
     */
    interface customClickListener {

        void onItemClick(CartListModel item, int position);

        void onSpinnerSelected(CartListModel item, String qty);

    }
}
