/*
 * Binds the three_activity_video_player layout, exposing its RelativeLayout root and one ExoPlayer
 * PlayerView found under id video_player. inflate produces the tree and defers to bind. Both ways
 * of getting a binding therefore run the same lookup and fail the same way when the player view is
 * absent.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalbedor.module.three.R;

public final class ThreeActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView videoPlayer;

  private ThreeActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent but is attached only by the explicit addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.three_activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.video_player;
      // findViewById is generic, so a view with this id that is not a PlayerView throws a
      // ClassCastException here instead of reaching the null check.
      PlayerView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root of the layout must be a RelativeLayout for this cast to succeed.
      return new ThreeActivityVideoPlayerBinding((RelativeLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
