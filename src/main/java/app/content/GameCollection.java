/*
 * Config entry of kind GAME that holds a quiz type and one question set, read and written as a
 * string map. buildMap stores the type under GameT and the serialized questions under Game.
 * readFields reverses this: it falls back to CHOICE when GameT is missing and to an empty string
 * when Game is missing. It then passes the type to QuestionFactory so the questions are built for
 * that type.
 */
package app.content;

import app.config.QuestionFactory;
import app.entries2.NamedEntry;
import app.model4.Kinded;
import app.model4.Reviewable;

import com.daltador.alive.common.entities.MembersArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameCollection extends ConfigBase implements NamedEntry, Kinded {

    private final List items = new ArrayList<>();

    @Override
    protected ConfigBase copyInstance() {
        ConfigBase copy = new GameCollection();
        copy.copyState(this);
        return copy;
    }

    @Override
    public ChatCellLayouts.PresetCategoryKind getKind() {
        return ChatCellLayouts.PresetCategoryKind.GAME;
    }

    protected GameCollection() {
        super(ChatCellLayouts.ProfileKind.READER.value);
    }

    public GameCollection(StateBase state) {
        super(state);
    }

    @Override
    protected Map buildMap(int baseTab, ChatCellLayouts.DetailLevel level) {
        Map<String, String> res = super.buildMap(baseTab, level);
        // the game type is stored by ordinal, as read back in readFields
        res.put("GameT", String.valueOf(((ChatCellLayouts.QuizType) getValue(Setting.GameType)).ordinal()));
        res.put("Game", getInfo(Setting.Game).serialize(baseTab + 1, level));
        return res;
    }

    @Override
    protected void readFields(Map info, MembersArray.Fields structure) {
        super.readFields(info, structure);

        ChatCellLayouts.QuizType type;
        Reviewable includes;

        if (info.containsKey("GameT")) {
            // A number outside the values() range throws ArrayIndexOutOfBoundsException.
            // Reordering the QuizType constants changes what stored numbers mean.
            int lType = Integer.parseInt((String) info.get("GameT"));
            type = ChatCellLayouts.QuizType.values()[lType];

        } else {
            type = ChatCellLayouts.QuizType.CHOICE;
        }

        structure.put(Setting.GameType, type);
        includes =
            QuestionFactory.create(this, info.containsKey("Game") ? (String) info.get("Game") : "",
                type);

        structure.put(Setting.Game, includes);
    }
}
