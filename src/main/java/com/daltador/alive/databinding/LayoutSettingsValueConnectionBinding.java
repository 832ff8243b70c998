/*
 * Binds a settings row made of two included views, a text value on the right and an icon-and-text
 * control on the left, under a LinearLayout root. Each included view is first found by id and then
 * wrapped in its own binding, so callers reach the inner views through those nested objects. bind
 * resolves the right side before the left side and throws naming the first id that is absent.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class LayoutSettingsValueConnectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding over the included right-hand view; its children are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final ControlSettingsTxtvalueBinding txtValueRight;

    @NonNull
    public final ControlIcontextBinding valueLeft;

    private LayoutSettingsValueConnectionBinding(@NonNull LinearLayout rootView, @NonNull ControlSettingsTxtvalueBinding txtValueRight, @NonNull ControlIcontextBinding valueLeft) {
        this.rootView = rootView;
        this.txtValueRight = txtValueRight;
        this.valueLeft = valueLeft;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsValueConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsValueConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater uses parent only for layout params; attachment, if asked
        // for, is done by the explicit addView.
        View root = inflater.inflate(R.layout.layout_settings_value_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsValueConnectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.txtValueRight;
            // Found as a plain View because only its presence is checked; the typed children come
            // from the nested bind on the following line.
            View txtValueRight = ViewBindings.findChildViewById(rootView, id);
            if (txtValueRight == null) {
                break missingId;
            }
            ControlSettingsTxtvalueBinding binding_txtValueRight = ControlSettingsTxtvalueBinding.bind(txtValueRight);

            id = R.id.valueLeft;
            View valueLeft = ViewBindings.findChildViewById(rootView, id);
            if (valueLeft == null) {
                break missingId;
            }
            ControlIcontextBinding binding_valueLeft = ControlIcontextBinding.bind(valueLeft);

            // Both nested bindings exist before this point, since each one is built right after
            // its view is found and before the next lookup runs.
            return new LayoutSettingsValueConnectionBinding((LinearLayout) rootView,
                    binding_txtValueRight, binding_valueLeft);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if valueLeft is missing, id is R.id.valueLeft here, while the right-hand
        // binding has already been built and is then discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
