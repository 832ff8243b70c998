/*
 * Holds two Translator instances for the account session, built in the constructor from the two
 * imported translation service classes. It adds nothing of its own to the TranslationSettings
 * interface.
 */
package app.chat.media;

import app.api.TranslationSettings;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import com.daltador.alive.servers.translation.GoogleTranslationService;
import com.daltador.alive.servers.translation.ServerTranslationService;
import com.daltador.alive.servers.translation.Translator;

public class TranslationController extends BaseServiceHolder implements TranslationSettings {
   private final Translator googleService;
   private final Translator serverService;

   public TranslationController(UserSessionContext profileSession) {
      super(profileSession);
      this.googleService = new GoogleTranslationService(profileSession);
      // The false argument is passed to ServerTranslationService as it stands; its meaning is set
      // by that class.
      this.serverService = new ServerTranslationService(profileSession, false);
   }
}
