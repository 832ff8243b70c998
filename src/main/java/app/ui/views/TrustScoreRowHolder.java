/*
 * Row holder that finds the trust score view once at construction and passes setTrustLevel values
 * to it unchanged.
 */
package app.ui.views;

import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ViewTrustScore;

public class TrustScoreRowHolder extends ItemViewHolder {

    private ViewTrustScore levelView;
    public TrustScoreRowHolder(View view) {

        super(view);
        levelView=(ViewTrustScore) itemView.findViewById(R.id.viewLevel);
    }

    public void setTrustLevel(int level) {

        levelView.setLevel(level);
    }
}
