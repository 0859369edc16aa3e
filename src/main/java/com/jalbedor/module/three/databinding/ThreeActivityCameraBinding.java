/*
 * Maps the three_activity_camera layout onto final fields for two ImageViews, a CameraX
 * PreviewView and an XUIAlphaImageView, rooted at a RelativeLayout. inflate creates the views and
 * bind checks and collects them. A binding exists only when all four were found.
 */
package com.jalbedor.module.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.jalbedor.module.three.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;

public final class ThreeActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cameraCup;

  @NonNull
  public final ImageView cameraPicture;

  /**
   * A CameraX PreviewView. It must be present in the layout for bind to succeed, so removing it
   * from the XML makes every bind throw.
   */
  @NonNull
  public final PreviewView cameraTexture;

  @NonNull
  public final XUIAlphaImageView ivClose;

  private ThreeActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cameraCup, @NonNull ImageView cameraPicture,
      @NonNull PreviewView cameraTexture, @NonNull XUIAlphaImageView ivClose) {
    this.rootView = rootView;
    this.cameraCup = cameraCup;
    this.cameraPicture = cameraPicture;
    this.cameraTexture = cameraTexture;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach, so it returns the layout root. When attachToParent is set,
    // addView appends the root to parent as its last child.
    View root = inflater.inflate(R.layout.three_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeActivityCameraBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.camera_cup;
      ImageView cameraCup = rootView.findViewById(id);
      if (cameraCup == null) {
        break missingId;
      }

      id = R.id.camera_picture;
      ImageView cameraPicture = rootView.findViewById(id);
      if (cameraPicture == null) {
        break missingId;
      }

      id = R.id.camera_texture;
      // The declared type drives the generic findViewById. A view with this id of another class
      // therefore fails here with ClassCastException instead of taking the null branch.
      PreviewView cameraTexture = rootView.findViewById(id);
      if (cameraTexture == null) {
        break missingId;
      }

      id = R.id.iv_close;
      XUIAlphaImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new ThreeActivityCameraBinding((RelativeLayout) rootView, cameraCup, cameraPicture,
          cameraTexture, ivClose);
    }
    // Example: with camera_cup and camera_picture found but camera_texture absent, id is
    // R.id.camera_texture when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
