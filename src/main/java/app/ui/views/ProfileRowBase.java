/*
 * Shared base for profile rows. bindRow fills a row's label from the subclass and hides its VIP
 * marker. bindValues shows either a plain text field or a panel filled by a ValueRenderer,
 * depending on whether the list has items.
 */
package app.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

import java.util.List;

abstract class ProfileRowBase {
    private com.daltador.alive.entities.profile.UserSessionContext profile;

    protected com.daltador.alive.entities.profile.UserSessionContext getProfile() {
        return profile;
    }

    interface ValueRenderer {
        void render(ViewGroup parent, List val);
    }

    ProfileRowBase(com.daltador.alive.entities.profile.UserSessionContext profile) {
        this.profile = profile;
    }

    abstract String getLabel(int id);

    void bindValues(View view, List val, ValueRenderer renderer) {
        // With no renderer, the row's views are left untouched.
        if (renderer == null) {
            return;
        }

        LinearLayout panelValue = (LinearLayout) view.findViewById(R.id.pnlValue);
        // The panel is cleared first so that rebinding does not append to earlier values.
        panelValue.removeAllViews();
        TextView txtValue = (TextView) view.findViewById(R.id.txtValue);

        // A null or empty list shows the plain text field and hides the panel; otherwise the
        // renderer fills the panel and the text is hidden.
        if (val == null || val.size() == 0) {
            txtValue.setVisibility(View.VISIBLE);
            panelValue.setVisibility(View.GONE);
        } else {
            renderer.render(panelValue, val);

            panelValue.setVisibility(View.VISIBLE);
            txtValue.setVisibility(View.GONE);
        }
    }

    View bindRow(int id, View parent, boolean vip) {
        String text = getLabel(id);
        View view = parent.findViewById(id);
        TextView tvText = (TextView) view.findViewById(R.id.tvText);
        tvText.setText(text);

        // The VIP marker is set to GONE on every call.
        view.findViewById(R.id.ivVip).setVisibility(View.GONE);

        return view;
    }
}
