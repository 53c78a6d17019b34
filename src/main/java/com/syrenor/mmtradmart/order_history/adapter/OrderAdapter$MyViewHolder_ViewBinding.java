/*
 * Connects the six view fields of an order-history row holder to the views in its row layout, and
 * clears them again on unbind. The constructor looks up each view by id under the given source
 * view and casts it to the field's type. unbind sets every field to null and may run only once per
 * binding.
 */
package com.syrenor.mmtradmart.order_history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrenor.mmtradmart.R;

public class OrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.MyViewHolder target;

  @UiThread
  public OrderAdapter$MyViewHolder_ViewBinding(OrderAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing under source or the view has
    // another type, so a layout without one of these ids fails here rather than later.
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderstatus = Utils.findRequiredViewAsType(source, R.id.tv_orderstatus, "field 'tvOrderstatus'", TextView.class);
    target.rlOrderhistory = Utils.findRequiredViewAsType(source, R.id.rl_orderhistory, "field 'rlOrderhistory'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.MyViewHolder target = this.target;
    // A second unbind call throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderid = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvMoney = null;
    target.tvOrderstatus = null;
    target.rlOrderhistory = null;
  }
}
