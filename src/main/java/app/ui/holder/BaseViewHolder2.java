package app.ui.holder;

import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;

public abstract class BaseViewHolder2 extends Holder<Object> {

	public BaseViewHolder2(View itemView) {
		super(itemView);
		// Runs inside the constructor, so subclass field initialisers have not run yet when
		// bindView is called.
		bindView(itemView);
	}

	// Holder runs initView before this constructor's own bindView call, so it has nothing to do.
	@Override
	protected void initView(View itemView) {
	}

	@Override
	public void updateUI(Object data) {
		bindData(data);
	}

	abstract protected void bindView(View view);
	abstract public void bindData(Object data);

}
