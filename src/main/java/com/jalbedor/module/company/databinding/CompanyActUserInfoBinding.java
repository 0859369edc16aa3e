/*
 * View binding for the company_act_user_info layout. It inflates the layout, looks up five child
 * views by ID, and holds them in final fields beside the LinearLayout root. Both inflate overloads
 * end in bind, so every instance is built only after a checked lookup.
 */
package com.jalbedor.module.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.company.R;

public final class CompanyActUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView funBack;

  @NonNull
  public final TextView loginNick;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final TextView loginSex;

  @NonNull
  public final ImageView userIcon;

  private CompanyActUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView funBack,
      @NonNull TextView loginNick, @NonNull TextView loginOut, @NonNull TextView loginSex,
      @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.funBack = funBack;
    this.loginNick = loginNick;
    this.loginOut = loginOut;
    this.loginSex = loginSex;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyActUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyActUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching is done
    // separately below, so bind gets the same root either way. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.company_act_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyActUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID of the latest lookup, so a break leaves it naming the view that was
    // missing. For example, with fun_back present and login_nick absent, id is R.id.login_nick
    // when the exception is built.
    missingId: {
      id = R.id.fun_back;
      ImageView funBack = rootView.findViewById(id);
      if (funBack == null) {
        break missingId;
      }

      id = R.id.login_nick;
      TextView loginNick = rootView.findViewById(id);
      if (loginNick == null) {
        break missingId;
      }

      id = R.id.login_out;
      TextView loginOut = rootView.findViewById(id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.login_sex;
      TextView loginSex = rootView.findViewById(id);
      if (loginSex == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new CompanyActUserInfoBinding((LinearLayout) rootView, funBack, loginNick, loginOut,
          loginSex, userIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
