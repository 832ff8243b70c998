/*
 * Wraps the fragment_room_create layout in typed references to two EditText inputs, two cover
 * image views, three ControlTextView widgets and two plain views. Both inflate overloads only
 * build the view tree and pass it to bind. bind looks up nine children in a fixed order and either
 * returns a binding with every field set or throws, so no public field is ever null. Callers reach
 * the whole tree through getRoot and the single controls through the public final fields.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class FragmentRoomCreateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText edRoomName;

  public final EditText edRoomNotice;

  public final ImageView ivChooseCover;

  /**
   * RoundedImageView comes from the shapeimageview library, while ivChooseCover next to it is a
   * plain ImageView.
   */
  public final RoundedImageView ivCover;

  public final ControlTextView tvRoomName;

  public final ControlTextView tvRoomNotice;

  public final ControlTextView viewCreate;

  /**
   * This and viewRoomNotice are typed only as View, so callers get no widget-specific methods on
   * them.
   */
  public final View viewRoomName;

  public final View viewRoomNotice;

  private FragmentRoomCreateBinding(ConstraintLayout rootView,
      EditText edRoomName, EditText edRoomNotice, ImageView ivChooseCover,
      RoundedImageView ivCover, ControlTextView tvRoomName,
      ControlTextView tvRoomNotice, ControlTextView viewCreate,
      View viewRoomName, View viewRoomNotice) {
    this.rootView = rootView;
    this.edRoomName = edRoomName;
    this.edRoomNotice = edRoomNotice;
    this.ivChooseCover = ivChooseCover;
    this.ivCover = ivCover;
    this.tvRoomName = tvRoomName;
    this.tvRoomNotice = tvRoomNotice;
    this.viewCreate = viewCreate;
    this.viewRoomName = viewRoomName;
    this.viewRoomNotice = viewRoomNotice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRoomCreateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRoomCreateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent but keeping attachToRoot false lets the inflater build layout params from the
    // parent and still return the layout's own root. With attachToRoot true it would return the
    // parent instead, which bind could not cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_room_create, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRoomCreateBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the ID of the lookup that failed.
    missingId: {
      id = R.id.edRoomName;
      EditText edRoomName = ViewBindings.findChildViewById(rootView, id);
      if (edRoomName == null) {
        break missingId;
      }

      id = R.id.edRoomNotice;
      EditText edRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (edRoomNotice == null) {
        break missingId;
      }

      id = R.id.ivChooseCover;
      ImageView ivChooseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseCover == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      ControlTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvRoomNotice;
      ControlTextView tvRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNotice == null) {
        break missingId;
      }

      id = R.id.viewCreate;
      ControlTextView viewCreate = ViewBindings.findChildViewById(rootView, id);
      if (viewCreate == null) {
        break missingId;
      }

      id = R.id.viewRoomName;
      View viewRoomName = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomName == null) {
        break missingId;
      }

      id = R.id.viewRoomNotice;
      View viewRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomNotice == null) {
        break missingId;
      }

      // The constructor takes its arguments by position and three of them are ControlTextView, so
      // swapping two of those here would compile and bind the wrong widgets.
      return new FragmentRoomCreateBinding((ConstraintLayout) rootView, edRoomName, edRoomNotice,
          ivChooseCover, ivCover, tvRoomName, tvRoomNotice, viewCreate, viewRoomName,
          viewRoomNotice);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, for example
    // ending in id/viewCreate, so the message shows the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
