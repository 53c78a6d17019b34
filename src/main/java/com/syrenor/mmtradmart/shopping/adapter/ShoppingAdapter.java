/*
 * Shows a list of ShoppingModel products in a RecyclerView, with each row inflated from
 * product_list_row and holding two faces, an upper CardView and a lower RelativeLayout, that
 * repeat the name, price and image. Tapping either face swaps which one is visible and reports the
 * product to the host through CustomClickListener. Each row also has a cart icon and a quantity
 * Spinner whose choices come from the qty list shared by every row. Binding and getItemCount read
 * productItem, so it must be supplied through the three-argument constructor.
 */
package com.syrenor.mmtradmart.shopping.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.shopping.model.ShoppingModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ShoppingAdapter extends RecyclerView.Adapter<ShoppingAdapter.MyViewHolder> {

    /**
     * Products shown, indexed by adapter position; the caller's list is kept as passed in, not
     * copied.
     */
    private ArrayList<ShoppingModel> productItem;
    private Context context;

    private CustomClickListener listener;


    /**
     * Quantity labels offered by every row's spinner; the index chosen in a spinner indexes this
     * list directly.
     */
    private ArrayList<String> qty;


    /**
     * Callbacks through which rows report taps and chosen quantities to the host.
     */
    public interface CustomClickListener {

        void onCartClick(ShoppingModel productItem, int position);

        /**
         * view is the view that was tapped: the product image or whichever card face was showing.
         */
        void onItemClick(ShoppingModel productItem, View view);

        /**
         * qty arrives as the label text from the qty list, not as a number.
         */
        void onSpinnerSelected(String qty);
    }


    /**
     * The only constructor that fills productItem and qty, which binding and getItemCount both
     * read.
     */
    public ShoppingAdapter(Context context, ArrayList<ShoppingModel> productItem, ArrayList<String> qty) {
        this.context = context;
        this.productItem = productItem;
        this.qty = qty;
    }


    public ShoppingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Rows are inflated against the parent without attaching, leaving RecyclerView to add
        // them; viewType is ignored, so every row uses the same layout.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // A recycled holder may show the other face, so each bind starts on the upper card.
        holder.cardUpper.setVisibility(View.VISIBLE);
        holder.cardDown.setVisibility(View.GONE);
        holder.tvProductName.setText(productItem.get(position).getP_name());
        holder.tvPrice.setText(productItem.get(position).getP_price());
        // The image URL is a fixed base path plus the product's image name; if loading fails,
        // app_icon is shown instead.
        Picasso.get().load("http://store.example/img/bus_plan/" + productItem.get(position).getP_image())
                .error(R.drawable.app_icon).into(holder.ivProductImage);

        holder.ivheart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isImgCheck is held on the holder, so each row's upper heart keeps its own
                // red/black state.
                if (!holder.isImgCheck) {
                    Picasso.get().load(R.drawable.red_heart_shape).into(holder.ivheart);
                    holder.isImgCheck = true;
                } else {
                    Picasso.get().load(R.drawable.black_heart_shape).into(holder.ivheart);
                    holder.isImgCheck = false;
                }
            }
        });

        holder.tvProductNameDown.setText(productItem.get(position).getP_name());
        holder.tvPriceDown.setText(productItem.get(position).getP_price());
        Picasso.get().load("http://store.example/img/bus_plan/" + productItem.get(position).getP_image())
                .error(R.drawable.app_icon).into(holder.ivProductImageDown);

        holder.ivheartDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower heart's state is kept in isUpperCard, also on the holder.
                if (!holder.isUpperCard) {
                    Picasso.get().load(R.drawable.red_heart_shape).into(holder.ivheartDown);
                    holder.isUpperCard = true;
                } else {
                    Picasso.get().load(R.drawable.black_heart_shape).into(holder.ivheartDown);
                    holder.isUpperCard = false;
                }
            }
        });

        // listener is never null-checked, so setListener must be called before any tap. The
        // position passed is the one captured at bind time, and the quantity reported first is
        // the one picked in this row's spinner.
        holder.ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSpinnerSelected(holder.spinnerQty.getSelectedItem().toString());
                listener.onCartClick(productItem.get(position), position);
            }
        });

        // A new ArrayAdapter over the shared qty list is built on every bind, using
        // spinner_white_item for the closed spinner and the support dropdown layout for its open
        // list.
        final ArrayAdapter spinnerAdapter = new ArrayAdapter(holder.itemView.getContext(),
                R.layout.spinner_white_item, qty);
        spinnerAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        holder.spinnerQty.setAdapter(spinnerAdapter);
        holder.spinnerQty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes qty because the spinner's adapter is backed by that same list; for
                // example, with qty ["1", "2", "3"], picking the second entry sends "2".
                String qty1 = qty.get(i);
                Log.i("TAG", "onItemSelected: " + qty1);
                listener.onSpinnerSelected(qty1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // An image tap reports the image view itself and leaves the faces as they are.
        holder.ivProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(productItem.get(position), holder.ivProductImage);
            }
        });

        // Tapping the upper face flips the row to its lower face before telling the listener,
        // passing the now-hidden upper card as the view.
        holder.cardUpper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.cardUpper.setVisibility(View.GONE);
                holder.cardDown.setVisibility(View.VISIBLE);
                listener.onItemClick(productItem.get(position), holder.cardUpper);
            }
        });

        // The reverse flip: the lower face hides, the upper one returns, and the listener gets the
        // lower layout as the view.
        holder.cardDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.cardUpper.setVisibility(View.VISIBLE);
                holder.cardDown.setVisibility(View.GONE);
                listener.onItemClick(productItem.get(position), holder.cardDown);
            }
        });

    }

    @Override
    public int getItemCount() {
        return productItem.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only sets content and
     * listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivheart, ivProductImage;
        TextView tvProductName, tvPrice;
        CardView cardUpper;

        RelativeLayout cardDown;
        ImageView ivheartDown, ivProductImageDown;
        TextView tvProductNameDown, tvPriceDown;
        ImageView ivCart;
        Spinner spinnerQty;
        boolean isImgCheck, isUpperCard;

        public MyViewHolder(View view) {
            super(view);
            ivheart = view.findViewById(R.id.ivHeart);
            ivProductImage = view.findViewById(R.id.ivProductImage);

            tvProductName = view.findViewById(R.id.tvProductName);
            tvPrice = view.findViewById(R.id.tvPrice);
            cardUpper = view.findViewById(R.id.cardUpper);

            cardDown = view.findViewById(R.id.layoutDown);
            ivheartDown = view.findViewById(R.id.ivHeartDown);
            ivProductImageDown = view.findViewById(R.id.ivProductImageDown);

            tvProductNameDown = view.findViewById(R.id.tvProductNameDown);
            tvPriceDown = view.findViewById(R.id.tvPriceDown);
            ivCart = view.findViewById(R.id.ivCart);
            spinnerQty = view.findViewById(R.id.spinnerQty);
        }
    }


    /**
     * Row click handlers read this field on each tap, so rows already bound use whichever listener
     * was set most recently.
     */
    public void setListener(CustomClickListener listener) {
        this.listener = listener;
    }
}
