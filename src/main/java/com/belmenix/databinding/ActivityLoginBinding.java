/*
 * Binds the login layout's views to typed final fields: a ScrollView root, one button, two text
 * inputs, one image, one container and four text views. The inflate overloads build the layout
 * from its resource and pass the root to bind. bind looks up each view by id in a fixed order and
 * either returns a fully populated binding or throws NullPointerException naming the first missing
 * id. Every field is set once in the private constructor and never changes afterwards.
 */
package com.belmenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.belmenix.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. The ScrollView cast happens only at the final return in bind, so missing
   * views are reported before a wrong root type causes a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout containerGlass;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final ImageView ivLogoNeo;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvLoginStatus;

  @NonNull
  public final TextView tvLoginSubtitle;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Only copies its arguments into the fields, which bind has already checked for null.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull LinearLayout containerGlass, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etUsername, @NonNull ImageView ivLogoNeo,
      @NonNull TextView tvFooter, @NonNull TextView tvLoginStatus,
      @NonNull TextView tvLoginSubtitle, @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.containerGlass = containerGlass;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivLogoNeo = ivLogoNeo;
    this.tvFooter = tvFooter;
    this.tvLoginStatus = tvLoginStatus;
    this.tvLoginSubtitle = tvLoginSubtitle;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the layout is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so inflate returns the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Unlike the other screens here, no field is the root itself, so each of the nine views must
    // be found by its id.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.containerGlass;
      LinearLayout containerGlass = ViewBindings.findChildViewById(rootView, id);
      if (containerGlass == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ivLogoNeo;
      ImageView ivLogoNeo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoNeo == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvLoginStatus;
      TextView tvLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatus == null) {
        break missingId;
      }

      id = R.id.tvLoginSubtitle;
      TextView tvLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLoginTitle;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The root is cast only at this point.
      return new ActivityLoginBinding((ScrollView) rootView, btnLogin, containerGlass, etPassword,
          etUsername, ivLogoNeo, tvFooter, tvLoginStatus, tvLoginSubtitle, tvLoginTitle);
    }
    // id still holds the last value assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
