/*
 * Binds the fragment_chat_gift_num_input layout. inflate builds it, and bind finds a RecyclerView,
 * a ControlTextView and an ImageView, then keeps them with the LinearLayout root. A missing view
 * ends bind with a NullPointerException that names its id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentChatGiftNumInputBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final ControlTextView tvNum;

  public final ImageView viewSend;

  private FragmentChatGiftNumInputBinding(LinearLayout rootView,
      RecyclerView recyclerView, ControlTextView tvNum,
      ImageView viewSend) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNum = tvNum;
    this.viewSend = viewSend;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChatGiftNumInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChatGiftNumInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attach, so the layout root is returned. It is then added to
    // parent when requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_chat_gift_num_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChatGiftNumInputBinding bind(View rootView) {
    int id;
    missingId: {
      // The layout id is recycler_view, while the field is recyclerView. A rename in the layout
      // XML must be matched here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewSend;
      ImageView viewSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewSend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the cast throws if the layout root has another type.
      return new FragmentChatGiftNumInputBinding((LinearLayout) rootView, recyclerView, tvNum,
          viewSend);
    }
    // id holds whichever of the three lookups failed first. For example, it is R.id.tvNum when the
    // recycler view exists but tvNum does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
