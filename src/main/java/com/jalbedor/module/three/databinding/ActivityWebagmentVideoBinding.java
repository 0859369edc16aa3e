/*
 * Wraps the view tree of the activity_webagment_video layout in final typed fields. Both inflate
 * overloads build the tree and pass it to bind, which finds the four required children in a fixed
 * order and throws, naming the first one that is absent. bind also works on a tree inflated
 * elsewhere. getRoot hands back the top RelativeLayout.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;
import com.jalbedor.module.three.reward.RewardVideoView;

public final class ActivityWebagmentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final Button buttonsMenu;

  @NonNull
  public final RewardVideoView mainVideo;

  @NonNull
  public final RelativeLayout webviewVideoMain;

  private ActivityWebagmentVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImg, @NonNull Button buttonsMenu, @NonNull RewardVideoView mainVideo,
      @NonNull RelativeLayout webviewVideoMain) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.buttonsMenu = buttonsMenu;
    this.mainVideo = mainVideo;
    this.webviewVideoMain = webviewVideoMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebagmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes yield no LayoutParams until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebagmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs. A true attachToParent with a null parent throws
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_webagment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebagmentVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = rootView.findViewById(id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.buttons_menu;
      Button buttonsMenu = rootView.findViewById(id);
      if (buttonsMenu == null) {
        break missingId;
      }

      id = R.id.main_video;
      RewardVideoView mainVideo = rootView.findViewById(id);
      if (mainVideo == null) {
        break missingId;
      }

      id = R.id.webview_video_main;
      RelativeLayout webviewVideoMain = rootView.findViewById(id);
      if (webviewVideoMain == null) {
        break missingId;
      }

      return new ActivityWebagmentVideoBinding((RelativeLayout) rootView, bannerImg, buttonsMenu,
          mainVideo, webviewVideoMain);
    }
    // Example: if banner_img resolves but buttons_menu does not, id still holds R.id.buttons_menu
    // here, and the message carries its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
