/*
 * Assigns OrderHistory's annotated view fields from the views found under a root view, and routes
 * back-arrow clicks to onViewClicked. Construction fails at once if any required view is missing
 * or has the wrong type. unbind clears every bound field and the click listener, and it may run
 * only once per binding.
 */
package com.syrenor.mmtradmart.order_history;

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

public class OrderHistory_ViewBinding implements Unbinder {
  private OrderHistory target;

  private View backArrowView;

  @UiThread
  public OrderHistory_ViewBinding(OrderHistory target) {
    // The window's decor view is used as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistory_ViewBinding(final OrderHistory target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backArrow, "field 'backArrow' and method 'onViewClicked'");
    target.backArrow = Utils.castView(view, R.id.backArrow, "field 'backArrow'", ImageView.class);
    // Kept so that unbind can remove the click listener it installs below.
    backArrowView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'toolbarText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.historyProgressBar = Utils.findRequiredViewAsType(source, R.id.history_ProgressBar, "field 'historyProgressBar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistory target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backArrow = null;
    target.toolbarText = null;
    target.recycler = null;
    target.historyProgressBar = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
