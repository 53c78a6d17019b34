/*
 * Connects the ForgotPassword activity's fields and click handlers to its layout, and undoes that
 * on unbind. With one argument it searches the window's decor view, which requires the content
 * view to be set first. Clicks on the back arrow and the sign-in button both reach onViewClicked
 * through debouncing listeners. Those two views are remembered so their listeners can be removed
 * later.
 */
package com.syrenor.mmtradmart.forgot_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrenor.mmtradmart.R;

public class ForgotPassword_ViewBinding implements Unbinder {
  private ForgotPassword target;

  /**
   * Kept only for detaching listeners in unbind.
   */
  private View backArrowView;
  private View btnSignInView;

  @UiThread
  public ForgotPassword_ViewBinding(ForgotPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPassword_ViewBinding(final ForgotPassword target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here, with the quoted field name in the error.
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'etMobileNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.backArrow, "field 'backArrow' and method 'onViewClicked'");
    target.backArrow = Utils.castView(view, R.id.backArrow, "field 'backArrow'", ImageView.class);
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'toolbarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
    btnSignInView = view;
    // Repeated clicks in quick succession are filtered out before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginProgressBar = Utils.findRequiredViewAsType(source, R.id.login_ProgressBar, "field 'loginProgressBar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPassword target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobileNo = null;
    target.backArrow = null;
    target.toolbarText = null;
    target.btnSignIn = null;
    target.loginProgressBar = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
  }
}
