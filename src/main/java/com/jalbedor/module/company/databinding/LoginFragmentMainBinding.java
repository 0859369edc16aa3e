/*
 * View binding for the login_fragment_main layout, holding its LinearLayout root and three
 * ImageViews found by ID. Each inflate path returns bind on the inflated root. bind throws
 * NullPointerException with the resource name of the first view it cannot find.
 */
package com.jalbedor.module.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.company.R;

public final class LoginFragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginQq;

  @NonNull
  public final ImageView loginWechat;

  @NonNull
  public final ImageView loginWeibo;

  private LoginFragmentMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView loginQq,
      @NonNull ImageView loginWechat, @NonNull ImageView loginWeibo) {
    this.rootView = rootView;
    this.loginQq = loginQq;
    this.loginWechat = loginWechat;
    this.loginWeibo = loginWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns the layout's own root, which bind
    // needs. Attaching, when requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.login_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break skips the return, so control reaches the error path with id set to the view that
    // failed. For example, if login_weibo is missing after the other two are found, the message
    // names R.id.login_weibo.
    missingId: {
      id = R.id.login_qq;
      ImageView loginQq = rootView.findViewById(id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      ImageView loginWechat = rootView.findViewById(id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.login_weibo;
      ImageView loginWeibo = rootView.findViewById(id);
      if (loginWeibo == null) {
        break missingId;
      }

      return new LoginFragmentMainBinding((LinearLayout) rootView, loginQq, loginWechat,
          loginWeibo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
