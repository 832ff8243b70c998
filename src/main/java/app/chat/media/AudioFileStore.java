/*
 * Moves a finished audio recording into the account's audio directory under a generated file name.
 * A recording that is null, or has no file, is left untouched.
 */
package app.chat.media;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.IdGenerator;
import media.TimedText;

import java.io.File;

public class AudioFileStore {
   private final UserSessionContext account;

   AudioFileStore(UserSessionContext account) {
      this.account = account;
   }

   private String getUserId() {
      return this.getAccount().getUserId();
   }

   private UserSessionContext getAccount() {
      return this.account;
   }

   private File getAudioDir() {
      return new File(this.getAccount().getUserDirectories().getAudiosDir());
   }

   public void saveAudio(TimedText recording) {
      this.assignFile(recording, 2);
   }

   /**
    * The name is IdGenerator's session key for the user id and the given index, plus ".m4a".
    * saveAudio always passes 2, so every saved recording is named with that same index.
    */
   void assignFile(TimedText recording, int index) {
      if (recording != null && recording.getFile() != null) {
         File target = new File(this.getAudioDir(), IdGenerator.INSTANCE.generateSessionKey(this.getUserId(), index) + ".m4a");
         recording.moveTo(target);
      }

   }
}
