/*
 * Connects CartList's annotated fields to views found under the given root and sends taps on
 * tvContinue and backArrow to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup throws an exception naming the field if its id is
 * missing or the view has the wrong type. unbind clears every field and both click listeners and
 * may run only once.
 */
package com.syrenor.mmtradmart.cart_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrenor.mmtradmart.R;

public class CartList_ViewBinding implements Unbinder {
  private CartList target;

  /**
   * Kept so unbind can detach the click listeners set on these views.
   */
  private View backArrowView;

  private View tvContinueView;

  @UiThread
  public CartList_ViewBinding(CartList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartList_ViewBinding(final CartList target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerCartList, "field 'recycler'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layoutButton, "field 'layoutButton'", FrameLayout.class);
    target.layoutEmptyCart = Utils.findRequiredViewAsType(source, R.id.layoutEmptyCart, "field 'layoutEmptyCart'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.backArrow, "field 'backArrow' and method 'onViewClicked'");
    target.backArrow = Utils.castView(view, R.id.backArrow, "field 'backArrow'", ImageView.class);
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'toolbarText'", TextView.class);
    target.loginProgressBar = Utils.findRequiredViewAsType(source, R.id.login_ProgressBar, "field 'loginProgressBar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartList target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvPrice = null;
    target.tvContinue = null;
    target.layoutButton = null;
    target.layoutEmptyCart = null;
    target.backArrow = null;
    target.toolbarText = null;
    target.loginProgressBar = null;

    // Removing the listeners drops their references to the activity held through target.
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
