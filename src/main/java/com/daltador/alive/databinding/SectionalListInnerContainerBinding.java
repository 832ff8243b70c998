/*
 * Binds the sectional_list_inner_container layout: a FrameLayout root wrapping one LinearLayout
 * identified as innerSectionsLayout. inflate builds the layout, optionally adds it to a parent,
 * and hands the root to bind. bind finds the LinearLayout by ID and throws, naming that ID, if it
 * is absent. The root is stored as a FrameLayout, so callers can use container-specific calls on
 * getRoot() without casting.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class SectionalListInnerContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout innerSectionsLayout;

  private SectionalListInnerContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout innerSectionsLayout) {
    this.rootView = rootView;
    this.innerSectionsLayout = innerSectionsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionalListInnerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionalListInnerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached from parent and attaches it afterwards only when asked, so one path serves
    // both the attached and detached cases.
    View root = inflater.inflate(R.layout.sectional_list_inner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionalListInnerContainerBinding bind(@NonNull View rootView) {
    // With only one lookup, id can only be R.id.innerSectionsLayout when the failure path runs.
    int id;
    missingId: {
      id = R.id.innerSectionsLayout;
      LinearLayout innerSectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerSectionsLayout == null) {
        break missingId;
      }

      // The cast means bind accepts only a FrameLayout root; the LinearLayout child alone is not
      // enough.
      return new SectionalListInnerContainerBinding((FrameLayout) rootView, innerSectionsLayout);
    }
    // Reached only when the LinearLayout was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
