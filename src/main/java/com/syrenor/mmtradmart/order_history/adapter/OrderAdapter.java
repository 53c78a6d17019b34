/*
 * Shows a list of order records in a RecyclerView, one inflated order_history_row per record, and
 * hands a tapped record to a registered click listener. onCreateViewHolder builds holders whose
 * fields are filled by view binding, and onBindViewHolder copies into them the record at the given
 * position. The list passed to the constructor is kept, so its size sets the row count.
 */
package com.syrenor.mmtradmart.order_history.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.order_history.model.OrderModel;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount, every bind and every click read this list directly.
     */
    private ArrayList<OrderModel> orderItem;
    private CustomClickListener listener;

    public OrderAdapter(Context context, ArrayList<OrderModel> orderItem) {
        this.context = context;
        this.orderItem = orderItem;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_history_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tvOrderid.setText(orderItem.get(position).getOrderNo());
        holder.tvTime.setText(orderItem.get(position).getTime());
        holder.tvDate.setText(orderItem.get(position).getDate());
        holder.tvMoney.setText(orderItem.get(position).getProductAmount());
        // Only a delivery status of exactly "0" shows the pending text; any other value, including
        // "0 " with a space, shows done.
        if (orderItem.get(position).getDeliveryStatus().equals("0")) {
            holder.tvOrderstatus.setText(R.string.pending);
        } else {
            holder.tvOrderstatus.setText(R.string.done);
        }

        // Each bind sets a new click listener on the row, replacing the one from the holder's
        // previous position.
        holder.rlOrderhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the record again by the position captured at bind time; setListener
                // must have been called before the first tap.
                listener.onItemClick(orderItem.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderItem.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_orderid)
        TextView tvOrderid;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_orderstatus)
        TextView tvOrderstatus;

        @BindView(R.id.rl_orderhistory)
        RelativeLayout rlOrderhistory;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView by their ids, so they are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }

    }

    public interface CustomClickListener {
        void onItemClick(OrderModel orderItemModel);
    }

    /**
     * Replaces any earlier listener; one listener serves every row.
     */
    public void setListener(CustomClickListener listener) {
        this.listener = listener;
    }
}
