package callbacks;

import android.view.View;

/**
 * Both callbacks take an untyped payload, so receivers must cast it.
 */
public interface ItemListener {
    void onItemSelected(View view, Object obj);

    void onItemAction(View view, Object data);
}
