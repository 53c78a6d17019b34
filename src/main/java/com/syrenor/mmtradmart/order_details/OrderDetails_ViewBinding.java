/*
 * Wires OrderDetails' annotated fields to views found under a source view, and routes clicks on
 * the back arrow to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as the source, so it must run after setContentView. Every lookup is required: a missing id
 * or a view of the wrong type throws while the binding is built. unbind clears every bound field
 * and the click listener, and it may run only once.
 */
package com.syrenor.mmtradmart.order_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrenor.mmtradmart.R;

public class OrderDetails_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which marks the binding as cleared.
   */
  private OrderDetails target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View ivBackView;

  @UiThread
  public OrderDetails_ViewBinding(OrderDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetails_ViewBinding(final OrderDetails target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, because the one view serves both the ivBack field and the
    // click binding. The description string goes into the exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Each remaining field is found and cast to its declared type in one step, and throws if
    // either fails.
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvInvoiceDate = Utils.findRequiredViewAsType(source, R.id.tv_invoiceDate, "field 'tvInvoiceDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBilladdress = Utils.findRequiredViewAsType(source, R.id.tv_billaddress, "field 'tvBilladdress'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tvDelname = Utils.findRequiredViewAsType(source, R.id.tv_delname, "field 'tvDelname'", TextView.class);
    target.tvDeliadd = Utils.findRequiredViewAsType(source, R.id.tv_deliadd, "field 'tvDeliadd'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tv_descr, "field 'tvDescr'", TextView.class);
    target.amt = Utils.findRequiredViewAsType(source, R.id.amt, "field 'amt'", TextView.class);
    target.amtpergram = Utils.findRequiredViewAsType(source, R.id.amtpergram, "field 'amtpergram'", TextView.class);
    target.gram = Utils.findRequiredViewAsType(source, R.id.gram, "field 'gram'", TextView.class);
    target.rldesc = Utils.findRequiredViewAsType(source, R.id.rldesc, "field 'rldesc'", RelativeLayout.class);
    target.tvtotal = Utils.findRequiredViewAsType(source, R.id.tvtotal, "field 'tvtotal'", TextView.class);
    target.tvRupee = Utils.findRequiredViewAsType(source, R.id.tv_rupee, "field 'tvRupee'", TextView.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.SignInProgressBarlayout = Utils.findRequiredViewAsType(source, R.id.SignInProgressBarlayout, "field 'SignInProgressBarlayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetails target = this.target;
    // A second unbind throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a failure partway through still marks the
    // binding as cleared.
    this.target = null;

    target.ivBack = null;
    target.tvOrderno = null;
    target.tvInvoiceDate = null;
    target.tvName = null;
    target.tvBilladdress = null;
    target.address = null;
    target.tvDelname = null;
    target.tvDeliadd = null;
    target.tvDescr = null;
    target.amt = null;
    target.amtpergram = null;
    target.gram = null;
    target.rldesc = null;
    target.tvtotal = null;
    target.tvRupee = null;
    target.tvSubtotal = null;
    target.recyclerView = null;
    target.SignInProgressBarlayout = null;

    // Removing the listener stops a later click from reaching the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
