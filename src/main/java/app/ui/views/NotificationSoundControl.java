/*
 * Renders one notification sound row with its display name, a play/stop button and a check mark.
 * The play button's tag records whether this row's sound is playing. setSoundName resets it to not
 * playing, and a click either starts playback through NotificationSoundManager or stops it. The
 * manager's start and finish callbacks set the icon and tag to match.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.NotificationSoundManager;

public class NotificationSoundControl implements View.OnClickListener {
   private Context context;
   private View rootView;
   private TextView nameText;
   private ImageView playButton;
   private View checkView;
   private String soundName;

   public NotificationSoundControl(Context context) {
	   this.context = context;
   }

   private void bindListeners() {
      playButton.setOnClickListener(this);
   }

   private void initViews() {
      nameText = (TextView)rootView.findViewById(R.id.txtName);
      playButton = (ImageView)rootView.findViewById(R.id.btnPlay);
      checkView = rootView.findViewById(R.id.viewCheck);
   }

   /**
    * Needs getView to have run, since it uses the views from initViews. It also sets the Boolean
    * tag that onClick unboxes, so setSoundName must come before the first click.
    */
   private void updateViews() {
      nameText.setText(NotificationSoundManager.INSTANCE.getSoundName(soundName));
      playButton.setTag(Boolean.valueOf(false));
      playButton.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_chat_play));
   }

   public View getView() {
      if(rootView == null) {
         rootView = LayoutInflater.from(context).inflate(R.layout.control_notificationsound, null);
         // The root view carries this control as its tag, so code holding only the view can reach
         // the control.
         rootView.setTag(this);
         this.initViews();
         this.bindListeners();
      }

      return rootView;
   }

   public void setSoundName(String name) {
      soundName = name;
      updateViews();
   }

   public void setChecked(boolean checked) {
      // INVISIBLE rather than GONE keeps the check mark's space, so checked and unchecked rows
      // keep the same layout.
      checkView.setVisibility(checked?View.VISIBLE:View.INVISIBLE);
   }

   @Override
   public void onClick(View v) {
      if(v.getId() == playButton.getId()) {
         if(!(Boolean)playButton.getTag()) {
            NotificationSoundManager.INSTANCE.play(soundName, new NotificationSoundManager.SoundListener() {
            	@Override
                public void onStarted() {
                    // Posting to the button runs the icon change on its UI thread, whatever thread
                    // the sound callback arrives on.
                    playButton.post(new Runnable() {
                       @Override
                       public void run() {
                          playButton.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_free_chat_stop));
                          playButton.setTag(Boolean.valueOf(true));
                       }
                    });
                 }
                 @Override
                public void onFinished() {
                    playButton.post(new Runnable() {
                       @Override
                       public void run() {
                          playButton.setImageBitmap(ImageLoader.loadDrawable(R.drawable.ic_chat_play));
                          playButton.setTag(Boolean.valueOf(false));
                       }
                    });
                 }
            });
         } else {
            NotificationSoundManager.INSTANCE.stop();
            // This branch resets only the tag; it does not change the icon.
            playButton.setTag(Boolean.valueOf(false));
         }
      }

   }
}
