package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder{

	public BaseViewHolder2(View itemView) {
		super(itemView);
		// Runs inside the constructor, so subclass field initialisers have not run yet when
		// bindView is called.
		bindView(itemView);
	}

	abstract protected void bindView(View view);
	abstract public void bindData(Object obj);

}
