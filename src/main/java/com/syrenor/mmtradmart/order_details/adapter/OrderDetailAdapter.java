/*
 * Shows a list of OrderDetailsModel rows in a RecyclerView. Each row is inflated from
 * order_detail_row, and its four text views are filled from the model's four strings. The
 * constructor keeps a reference to the caller's list rather than copying it, so any later change
 * to that list appears only after the adapter is notified.
 */
package com.syrenor.mmtradmart.order_details.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrenor.mmtradmart.R;
import com.syrenor.mmtradmart.order_details.model.OrderDetailsModel;

import java.util.ArrayList;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.MyViewHolder> {
    private ArrayList<OrderDetailsModel> orderDetailList;


    /**
     * Looks up the four text views once per inflated row, so rebinding a recycled row only sets
     * text and never searches the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
         TextView tv_itemname,tv_totalamt,tv_amtpermesr,tv_measr;
        public MyViewHolder(View view) {
            super(view);
            tv_itemname=view.findViewById(R.id.tv_itemname);
            tv_totalamt=view.findViewById(R.id.tv_totalamt);
            tv_amtpermesr=view.findViewById(R.id.tv_amtpermesr);
            tv_measr=view.findViewById(R.id.tv_measr);
        }
    }

    public OrderDetailAdapter(ArrayList<OrderDetailsModel> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the parent's layout params to the row
        // while leaving RecyclerView to attach it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_detail_row, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // The position is always in 0..getItemCount()-1, so the list must not be null or shrink
        // without a notify.
        OrderDetailsModel orderDetailsModel= orderDetailList.get(position);
        myViewHolder.tv_itemname.setText(orderDetailsModel.getTv_itemname());
        myViewHolder.tv_totalamt.setText(orderDetailsModel.getTv_totalamt());
        myViewHolder.tv_amtpermesr.setText(orderDetailsModel.getTv_amtpermesr());
        myViewHolder.tv_measr.setText(orderDetailsModel.getTv_measr());

    }

    @Override
    public int getItemCount() {
        return orderDetailList.size();
    }
}
