/*
 * Binds the views of the newer chat list item layout, which adds a RecyclerView, a new-contact row
 * and a new-count text. inflate builds R.layout.layout_chat_list_new_item and hands the root to
 * bind. bind finds eleven descendants in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that carries that id's resource name. The root is cast to
 * SwipeRevealLayout and is exposed through both getRoot and swipeRevealLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.adapters.SwipeRevealLayout;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public final class LayoutChatListNewItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout flDelOnItem;

  @NonNull
  public final ImageView imgAva;

  @NonNull
  public final MyRoundedImageView imgNationality;

  @NonNull
  public final LinearLayout linearNewContact;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout pnlBackAva;

  @NonNull
  public final LinearLayout pnlInfo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by id: it is the root view cast to SwipeRevealLayout, so it is identical to
   * getRoot().
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final ControlTextView tvNewCount;

  @NonNull
  public final ControlTextView txtLastSeen;

  @NonNull
  public final ControlTextView txtName;

  /**
   * Only bind calls this, after every view has been found, so the NonNull fields hold for each
   * instance.
   */
  private LayoutChatListNewItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout flDelOnItem, @NonNull ImageView imgAva,
      @NonNull MyRoundedImageView imgNationality, @NonNull LinearLayout linearNewContact,
      @NonNull LinearLayout llContent, @NonNull FrameLayout pnlBackAva,
      @NonNull LinearLayout pnlInfo, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull ControlTextView tvNewCount,
      @NonNull ControlTextView txtLastSeen, @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.flDelOnItem = flDelOnItem;
    this.imgAva = imgAva;
    this.imgNationality = imgNationality;
    this.linearNewContact = linearNewContact;
    this.llContent = llContent;
    this.pnlBackAva = pnlBackAva;
    this.pnlInfo = pnlInfo;
    this.recyclerView = recyclerView;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvNewCount = tvNewCount;
    this.txtLastSeen = txtLastSeen;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatListNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root receives no parent-derived LayoutParams here, so its layout_ attributes from the
    // XML take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatListNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root, not parent; attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_chat_list_new_item, parent, false);
    // A true flag with a null parent reaches parent.addView and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatListNewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to the id that failed. Example: if
    // recyclerView is absent from the layout, the seven earlier lookups succeed, id equals
    // R.id.recyclerView, and the exception names it.
    missingId: {
      id = R.id.flDelOnItem;
      FrameLayout flDelOnItem = ViewBindings.findChildViewById(rootView, id);
      if (flDelOnItem == null) {
        break missingId;
      }

      id = R.id.imgAva;
      ImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgNationality;
      MyRoundedImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgNationality == null) {
        break missingId;
      }

      id = R.id.linearNewContact;
      LinearLayout linearNewContact = ViewBindings.findChildViewById(rootView, id);
      if (linearNewContact == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      FrameLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The layout must declare this view as a RecyclerView or a subclass of it, because the
      // assignment casts the result and any other class fails with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Placed after the eight lookups above, so a missing view among them is reported before this
      // cast can fail on a root that is not a SwipeRevealLayout.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.tvNewCount;
      ControlTextView tvNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCount == null) {
        break missingId;
      }

      id = R.id.txtLastSeen;
      ControlTextView txtLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSeen == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new LayoutChatListNewItemBinding((SwipeRevealLayout) rootView, flDelOnItem, imgAva,
          imgNationality, linearNewContact, llContent, pnlBackAva, pnlInfo, recyclerView,
          swipeRevealLayout, tvNewCount, txtLastSeen, txtName);
    }
    // Reached only through a break, so id is always one of the eleven looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
