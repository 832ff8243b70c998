/*
 * Holder creator that also supplies a layout id and builds BaseViewHolder2 instances.
 */
package app.ui.holder;

import android.view.View;

public interface ViewHolderFactory extends com.bigkoo.convenientbanner.holder.CBViewHolderCreator {
	
	public int getLayoutId();
	public BaseViewHolder2 createHolder(View v);
}
