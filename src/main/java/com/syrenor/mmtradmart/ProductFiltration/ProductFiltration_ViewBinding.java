/*
 * Connects a ProductFiltration instance to its layout. It finds each bound view by id in a given
 * root and stores it in the activity's package-visible fields. It also routes clicks on the back
 * arrow and the filter button to onViewClicked. unbind reverses this by clearing those fields and
 * both click listeners, and it can succeed only once per binding.
 */
package com.syrenor.mmtradmart.ProductFiltration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrenor.mmtradmart.R;

public class ProductFiltration_ViewBinding implements Unbinder {
  private ProductFiltration target;

  private View backArrowView;
  private View btnSetFilterView;

  @UiThread
  public ProductFiltration_ViewBinding(ProductFiltration target) {
    // Uses the activity's decor view as the root, so the content view must already be set, as
    // onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductFiltration_ViewBinding(final ProductFiltration target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description names
    // the field and method to report.
    view = Utils.findRequiredView(source, R.id.backArrow, "field 'backArrow' and method 'onViewClicked'");
    target.backArrow = Utils.castView(view, R.id.backArrow, "field 'backArrow'", ImageView.class);
    // The raw view is kept so that unbind can detach its click listener after the field is
    // cleared.
    backArrowView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'toolbarText'", TextView.class);
    target.MinSpinner = Utils.findRequiredViewAsType(source, R.id.MinSpinner, "field 'MinSpinner'", Spinner.class);
    target.MaxSpinner = Utils.findRequiredViewAsType(source, R.id.MaxSpinner, "field 'MaxSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnSetFilter, "field 'btnSetFilter' and method 'onViewClicked'");
    target.btnSetFilter = Utils.castView(view, R.id.btnSetFilter, "field 'btnSetFilter'", Button.class);
    btnSetFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFiltration target = this.target;
    // target is nulled before anything else, so a second unbind call stops here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backArrow = null;
    target.toolbarText = null;
    target.MinSpinner = null;
    target.MaxSpinner = null;
    target.btnSetFilter = null;

    backArrowView.setOnClickListener(null);
    backArrowView = null;
    btnSetFilterView.setOnClickListener(null);
    btnSetFilterView = null;
  }
}
