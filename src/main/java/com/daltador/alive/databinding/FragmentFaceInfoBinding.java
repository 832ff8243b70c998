/*
 * Binds a LinearLayout-rooted layout holding four ControlTextView fields. inflate builds the tree
 * and passes the root to bind. bind looks up the four views in the order tvCardId, tvCardName,
 * tvCardType, tvSupport, and passes them to the private constructor only when all are present. The
 * fields are public and final, so callers read them directly and cannot replace them.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * All four children share one type, so the constructor's argument order is the only thing tying
 * each view to its field.
 */
public final class FragmentFaceInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ControlTextView tvCardId;

  public final ControlTextView tvCardName;

  public final ControlTextView tvCardType;

  public final ControlTextView tvSupport;

  private FragmentFaceInfoBinding(LinearLayout rootView,
      ControlTextView tvCardId, ControlTextView tvCardName,
      ControlTextView tvCardType, ControlTextView tvSupport) {
    this.rootView = rootView;
    this.tvCardId = tvCardId;
    this.tvCardName = tvCardName;
    this.tvCardType = tvCardType;
    this.tvSupport = tvSupport;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFaceInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFaceInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means bind receives the layout root itself, never the
    // parent passed in.
    View root = inflater.inflate(R.layout.fragment_face_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fixed lookup order decides which id is reported. Example: if tvCardName and tvSupport are
   * both absent, tvCardId is found first, then the lookup of tvCardName fails and the block is
   * left with id equal to R.id.tvCardName; tvSupport is never checked.
   */
  public static FragmentFaceInfoBinding bind(View rootView) {
    // On the first missing child view, jumps out with its id to report it.
    int id;
    missingId: {
      id = R.id.tvCardId;
      ControlTextView tvCardId = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      ControlTextView tvCardName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      ControlTextView tvCardType = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      ControlTextView tvSupport = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; since all four share a type, a swap
      // would compile but bind the wrong views.
      return new FragmentFaceInfoBinding((LinearLayout) rootView, tvCardId, tvCardName, tvCardType,
          tvSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
