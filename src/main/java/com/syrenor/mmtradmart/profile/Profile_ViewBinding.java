/*
 * Binds the profile screen's back image to its field, routes its clicks to onViewClicked, and
 * undoes both on unbind. The one-argument constructor binds against the activity's window decor
 * view, so setContentView must already have run. Clicks go through a debouncing listener, so rapid
 * repeat taps are ignored.
 */
package com.syrenor.mmtradmart.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrenor.mmtradmart.R;

public class Profile_ViewBinding implements Unbinder {
  private Profile target;

  private View profilebackImgView;

  @UiThread
  public Profile_ViewBinding(Profile target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Profile_ViewBinding(final Profile target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.profileback_img, "field 'profilebackImg' and method 'onViewClicked'");
    target.profilebackImg = Utils.castView(view, R.id.profileback_img, "field 'profilebackImg'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    profilebackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Profile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilebackImg = null;

    profilebackImgView.setOnClickListener(null);
    profilebackImgView = null;
  }
}
