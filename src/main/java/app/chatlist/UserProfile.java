package app.chatlist;

import app.content.ChatCellLayouts;
import com.daltador.alive.entities.profile.Boundable;
import com.daltador.alive.entities.profile.Countable;
import com.daltador.alive.entities.profile.HasLevel;
import com.daltador.alive.entities.profile.HasScore;
import com.daltador.alive.entities.profile.Rateable;

/**
 * Profile passed to chat-list listeners. isVerifiedUser decides whether BaseChatPresenter reports a user
 * as mentioned.
 */
public interface UserProfile extends HasLevel, Rateable, Countable, HasScore, Boundable {
    boolean isVerifiedUser();

    String getId2();

    String getAvatarUrl();

    String getName();

    ChatCellLayouts.Gender getGender();
}
