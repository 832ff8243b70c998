/*
 * Shows the outcome of phone verification as an image, a title and a message taken from the
 * account's verification step. A finish button calls a listener set by setListener. The result is
 * drawn when the account changes or when refreshResult is called. showResult returns early while
 * the views are not yet bound.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ImageLoader;

import app.verify.PhoneVerifier;

public class VerifyPhoneResultFragment extends BaseAccountFragment implements View.OnClickListener
{
	public interface VerifyPhoneResultListener
	{
		public void onFinish();
	}
	
	
	private VerifyPhoneResultListener	listener;
	
	private ImageView					resultImage;
	private TextView					titleText, infoText;
	private View						finishButton;
	
	
	private void showResult(UserSessionContext profile)
	{
		// titleText is set in bindViews, so null means the view is not yet created and there is
		// nothing to draw into.
		if (this.titleText == null)
		{
			return;
		}
		
		Boolean success = null;
		String title = null, text = null;
		
		if (profile != null)
		{
		    PhoneVerifier.VerificationStep step = profile.getProfileModule().getHelper().getState().getLevel();
		    success = step.isSuccess();
            title = step.getTitle();
            text = step.getMessage();
		}
		
		// success stays null only when there is no profile; in that case the image and both texts
		// are cleared.
		if (success == null)
		{
			this.resultImage.setImageBitmap(null);
			this.titleText.setText("");
			this.infoText.setText("");
		}
		else
		{
			// The step's success flag chooses between the success and fail graphics.
			if (success)
			{
				this.resultImage.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_verify_graphic_success));
			}
			else
			{
				this.resultImage.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_verify_graphic_fail));
			}
			
			this.titleText.setText(title);
			this.infoText.setText(text);
		}
	}
	
	private void setFinishClickListener()
	{
		this.finishButton.setOnClickListener(this);
	}
	
	private void bindViews(View view)
	{
		this.resultImage = (ImageView) view.findViewById(R.id.imgResult);
		this.titleText = (TextView) view.findViewById(R.id.txtHeader);
		this.infoText = (TextView) view.findViewById(R.id.txtInfo);
		
		this.finishButton = view.findViewById(R.id.btnFinish);
	}

	@Override

	protected void onAccountChanged(final UserSessionContext profile)
	{
		super.onAccountChanged(profile);

		// Redraws from the new profile after the base class has handled the change.
		this.showResult(profile);
	}

	public void setListener(VerifyPhoneResultListener listener)
	{
		this.listener = listener;
	}
	
	public void refreshResult()
	{
		this.showResult(this.getAccountSession());
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == this.finishButton.getId())
		{
			// The finish tap does nothing until a listener has been set.
			if (this.listener != null)
			{
				this.listener.onFinish();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_verifyphoneresult, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		
		// No result is drawn here; it appears on the next refreshResult or account change.
		this.bindViews(view);
		this.setFinishClickListener();
	}
}
