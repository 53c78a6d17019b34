/*
 * Connects AddToCart's bound fields and click handler to the views of its inflated layout, and
 * releases them again. The constructor looks up each required view by id and casts it into the
 * matching activity field, and ButterKnife's Utils throws if a view is missing or has the wrong
 * type. The three clickable views also get a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind nulls the fields and removes those listeners, and it can run only once per
 * instance.
 */
package com.syrenor.mmtradmart.add_to_cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrenor.mmtradmart.R;

public class AddToCart_ViewBinding implements Unbinder {
    private AddToCart target;

    private View tvAddToCartView;
    private View tvBuyView;
    private View backArrowView;

    @UiThread
    public AddToCart_ViewBinding(AddToCart target) {
        // Uses the window's decor view as the search root, so the activity must already have
        // called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddToCart_ViewBinding(final AddToCart target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvAddToCart, "field 'tvAddToCart' and method 'onViewClicked'");
        target.tvAddToCart = Utils.castView(view, R.id.tvAddToCart, "field 'tvAddToCart'", TextView.class);
        // Keeps the clickable view so that unbind can still remove its listener after the activity
        // field has been set to null.
        tvAddToCartView = view;
        // The debouncing listener ignores a click that arrives before its reset from the previous
        // click has run. A quick double tap therefore calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.backArrow, "field 'backArrow' and method 'onViewClicked'");
        target.backArrow = Utils.castView(view, R.id.backArrow, "field 'backArrow'", ImageView.class);
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'toolbarText'", TextView.class);
        target.loginProgressBar = Utils.findRequiredViewAsType(source, R.id.login_ProgressBar, "field 'loginProgressBar'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddToCart target = this.target;
        // A null target means unbind has already run, so a second call fails instead of repeating
        // the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddToCart = null;
        target.tvBuy = null;
        target.ivProductImage = null;
        target.tvProductName = null;
        target.tvPrice = null;
        target.ratingBar = null;
        target.spinner = null;
        target.tvDesc = null;
        target.coordinator = null;
        target.backArrow = null;
        target.toolbarText = null;
        target.loginProgressBar = null;

        // Removes the listeners, which refer to the activity, so the views stop holding it through
        // them.
        tvAddToCartView.setOnClickListener(null);
        tvAddToCartView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
