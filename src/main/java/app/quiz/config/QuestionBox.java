/*
 * Configures a quiz question box on top of BaseQuizConfig. It covers the choice display flags, the
 * choice delay, and the repeat and attempt settings. It also holds the box's own colors, font,
 * case, position and play order, plus an ordered list of ChoiceItem entries. A static DEFAULTS
 * instance is the baseline both when writing, where each changeable entry is compared against it,
 * and when reading, where missing keys fall back to it. fillEntries extends the base map and
 * serializes nested colors, font and choices one level deeper; readEntries rebuilds every field
 * and the choice list from a generation 1 map.
 */
package app.quiz.config;

import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.ColorParameters;
import app.config.FontParameters;
import app.config.GroupValue;
import app.config.ListParameters;
import app.model4.Reviewable;
import app.content.ChatCellLayouts;
import app.content.FlagSet;

public class QuestionBox extends BaseQuizConfig implements Reviewable {
    /**
     * Shared baseline built once in the static block; fillEntries and readEntries only read from
     * it.
     */
    private static final QuestionBox DEFAULTS;

    private FlagSet choiceAudio;
    private FlagSet choiceSubtitle;
    private FlagSet choiceSlide;
    private int choicesShowDelay;
    private boolean questionAllowRepeat;
    private int questionAttempts;
    private ChatCellLayouts.QuestionPosition qBoxPosition;
    private ChatCellLayouts.CaseMode qBoxLetterCase;
    private ColorParameters qBoxForeColor;
    private ColorParameters qBoxSplit1;
    private ColorParameters qBoxSplit2;
    private GroupValue qBoxFont;
    private int qBoxFontGroup;
    private int qBoxDispMode;
    private ChatCellLayouts.PlayEntriesOrder qBoxPlayEntriesOrder;
    /**
     * Raw list of ChoiceItem; its order decides the QBPE index each item is written under.
     */
    private List choices;

    static {
        // newDefault builds the instance from empty text through create; the setters below then
        // give it its baseline values.
        QuestionBox questionBox = newDefault(null);
        DEFAULTS = questionBox;
        questionBox.setQuestionCount(-1);
        questionBox.setOrderType(ChatCellLayouts.OrderType.RANDOM);
        questionBox.setChoiceCount(ChatCellLayouts.ChoiceCount.FOUR);
        questionBox.setDirection(ChatCellLayouts.Direction.HPRIZONTAL);
        ChatCellLayouts.CaseMode caseMode = ChatCellLayouts.CaseMode.ORIGINAL;
        questionBox.setLetterCase(caseMode);
        FontParameters defaultFont = FontParameters.DEFAULT;
        questionBox.setFont(GroupValue.forValue(null, defaultFont.clone()));
        questionBox.setFontSize(-1);
        questionBox.setBackColor(ColorParameters.WHITE.clone());
        ColorParameters randomColor = ColorParameters.RED_RANDOM;
        questionBox.setForeColor(randomColor.clone());
        questionBox.setFontGroup(0);
        questionBox.setLabel("");
        questionBox.setStepCount(ChatCellLayouts.StepCount.ONE);
        ColorParameters redColor = ColorParameters.RED;
        questionBox.setSplit1(redColor.clone());
        ColorParameters blueColor = ColorParameters.BLUE;
        questionBox.setSplit2(blueColor.clone());
        questionBox.setChoiceColor(randomColor.clone());
        questionBox.setAltCaseType(caseMode);
        questionBox.setHighlightColor(redColor.clone());
        questionBox.setHintColor(blueColor.clone());
        questionBox.setFontIndex(0);
        questionBox.setFontSpec(GroupValue.forValue(null, defaultFont.clone()));
        questionBox.setModes(ChatCellLayouts.ModeFilter.ALL.value);
        ChatCellLayouts.DisplayMode displayMode = ChatCellLayouts.DisplayMode.NORMAL;
        questionBox.setDispMode(displayMode.value);
        questionBox.setBaseIndex(displayMode.value);
        questionBox.setChoiceDisplay(10);
        FlagSet flagSet = FlagSet.NONE;
        questionBox.setChoiceSlide(flagSet);
        questionBox.setChoiceSubtitle(flagSet);
        questionBox.setChoicesShowDelay(0);
        questionBox.setAllowRepeat(true);
        questionBox.setAttempts(0);
        questionBox.setChoiceAudio(flagSet);
        questionBox.setLetterCase(caseMode);
        questionBox.setBoxSplit1(redColor.clone());
        questionBox.setBoxSplit2(blueColor.clone());
        questionBox.setBoxForeColor(randomColor.clone());
        questionBox.setBoxFontGroup(0);
        questionBox.setBoxFont(GroupValue.forValue(null, defaultFont.clone()));
        questionBox.setPosition(ChatCellLayouts.QuestionPosition.ABOVE);
        questionBox.setPlayEntriesOrder(ChatCellLayouts.PlayEntriesOrder.RESERVE);
        // A single NORMAL argument makes qBoxDispMode equal to NORMAL's value, which readEntries
        // later uses as the fallback for QBoxDispMode.
        questionBox.setBoxDispMode(displayMode);
        // The default choice list is empty, so DEFAULTS itself writes no QBPE keys.
        questionBox.choices = new ArrayList();
        questionBox.setModeSpec(new ListParameters(FlagSet.DEFAULT));
    }

    public static QuestionBox newDefault(INotifier notifier) {
        return create(notifier, "");
    }

    public static QuestionBox create(INotifier notifier, String text) {
        return initWithText(new QuestionBox(), notifier, text);
    }

    // Map key of the choice entry at the given index.
    private String choiceKey(int i) {
        // Prefix and index are joined with no separator, e.g. index 0 gives QBPE0 and index 12
        // gives QBPE12.
        return String.format("%s%d", new Object[]{"QBPE", i});
    }

    /**
     * Combines the given modes into one bit mask with OR; no arguments or a null array leaves 0.
     * For instance, two modes whose values are 1 and 4 give 5.
     */
    public void setBoxDispMode(ChatCellLayouts.DisplayMode... displayModeArr) {
        // Cleared first so that a call replaces the previous mask instead of adding to it.
        this.qBoxDispMode = 0;
        if (displayModeArr != null) {
            for (ChatCellLayouts.DisplayMode displayMode : displayModeArr) {
                this.qBoxDispMode |= displayMode.value;
            }
        }
    }

    protected void setBoxFont(GroupValue font) {
        this.qBoxFont = font;
    }

    public void setBoxFontGroup(int fontGroup) {
        this.qBoxFontGroup = fontGroup;
    }

    public void setBoxForeColor(ColorParameters foreColor) {
        this.qBoxForeColor = foreColor;
    }

    public void setLetterCase(ChatCellLayouts.CaseMode caseMode) {
        this.qBoxLetterCase = caseMode;
    }

    public void setPlayEntriesOrder(ChatCellLayouts.PlayEntriesOrder playEntriesOrder) {
        this.qBoxPlayEntriesOrder = playEntriesOrder;
    }

    public void setPosition(ChatCellLayouts.QuestionPosition questionPosition) {
        this.qBoxPosition = questionPosition;
    }

    public void setAllowRepeat(boolean allowRepeat) {
        this.questionAllowRepeat = allowRepeat;
    }

    public void setAttempts(int attempts) {
        this.questionAttempts = attempts;
    }

    @Override
    public ChatCellLayouts.QuizType getReview() {
        // Always reports QUIZ.
        return ChatCellLayouts.QuizType.QUIZ;
    }

    @Override
    protected void fillEntries(Map map, int level, ChatCellLayouts.DetailLevel detailLevel) {
        // Base entries go first. Nested values below are rendered one level deeper, at level + 1.
        super.fillEntries(map, level, detailLevel);
        // For a box written at level 1, the nested colors, font and choices are written at level
        // 2.
        int nestedLevel = level + 1;
        // Each putIfChanged here gets the matching DEFAULTS value as its default; readEntries
        // falls back to the same values when a key is missing.
        putIfChanged(map, "ChoicesShowDelay", Integer.valueOf(this.choicesShowDelay), DEFAULTS.getChoicesShowDelay());
        QuestionBox defaults = DEFAULTS;
        putIfChanged(map, "ChoiceSlide", this.choiceSlide, defaults.getChoiceSlide());
        putIfChanged(map, "ChoiceSubtitle", this.choiceSubtitle, defaults.getChoiceSubtitle());
        putIfChanged(map, "ChoiceAudio", this.choiceAudio, defaults.getChoiceAudio());
        putIfChanged(map, "QuestionAllowRepeat", Boolean.valueOf(this.questionAllowRepeat), defaults.isAllowRepeat());
        putIfChanged(map, "QuestionAttempts", Integer.valueOf(this.questionAttempts), defaults.getAttempts());
        putIfChanged(map, "QBoxPosition", this.qBoxPosition, defaults.getPosition());
        // The two split colors and the font are always written as nested text, with no comparison
        // against DEFAULTS.
        map.put("QBoxSplit1", this.qBoxSplit1.serialize(nestedLevel, detailLevel));
        map.put("QBoxSplit2", this.qBoxSplit2.serialize(nestedLevel, detailLevel));
        map.put("QBoxFont", this.qBoxFont.serialize(nestedLevel, detailLevel));
        // Fore color and display mask use putValue, which takes no default to compare with.
        putValue(map, "QBoxForeClr", this.qBoxForeColor.serialize(nestedLevel, detailLevel));
        putValue(map, "QBoxDispMode", Integer.valueOf(this.qBoxDispMode));
        // Letter case and font group are compared with DEFAULTS' alt case type and font index,
        // whose setters the static block calls with ORIGINAL and 0.
        putIfChanged(map, "QBoxLCase", this.qBoxLetterCase, defaults.getAltCaseType());
        putIfChanged(map, "QBoxPlayEntriesOrder", this.qBoxPlayEntriesOrder, defaults.getPlayEntriesOrder());
        putIfChanged(map, "QBoxFontGroup", Integer.valueOf(this.qBoxFontGroup), defaults.getFontIndex());
        // Choices are written under consecutive keys starting at QBPE0, and a null list writes
        // none; three choices give QBPE0, QBPE1 and QBPE2.
        List choices = getChoices();
        if (choices != null) {
            for (int i = 0; i < choices.size(); i++) {
                // The cast requires every list element to be a ChoiceItem; any other type throws
                // ClassCastException.
                map.put(choiceKey(i), ((ChoiceItem) choices.get(i)).serialize(nestedLevel, detailLevel));
            }
        }
    }

    public FlagSet getChoiceAudio() {
        return this.choiceAudio;
    }

    public FlagSet getChoiceSubtitle() {
        return this.choiceSubtitle;
    }

    public FlagSet getChoiceSlide() {
        return this.choiceSlide;
    }

    @Override
    protected void readEntries(Map map, int level) {
        super.readEntries(map, level);
        // Only generation 1 has this layout; at any other level every field keeps its previous
        // value.
        if (level == 1) {
            QuestionBox defaults = DEFAULTS;
            // Flag sets are read as ints and rebuilt with FlagSet.fromValue, using the DEFAULTS
            // flag's int value for a missing key.
            this.choiceSubtitle = FlagSet.fromValue(readValue(map, "ChoiceSubtitle", defaults.choiceSubtitle.value, Integer.class));
            this.choiceAudio = FlagSet.fromValue(readValue(map, "ChoiceAudio", defaults.choiceAudio.value, Integer.class));
            this.choiceSlide = FlagSet.fromValue(readValue(map, "ChoiceSlide", defaults.choiceSlide.value, Integer.class));
            this.choicesShowDelay = readValue(map, "ChoicesShowDelay", Integer.valueOf(defaults.getChoicesShowDelay()), Integer.class).intValue();
            this.questionAllowRepeat = readValue(map, "QuestionAllowRepeat", Boolean.valueOf(defaults.isAllowRepeat()), Boolean.class).booleanValue();
            this.questionAttempts = readValue(map, "QuestionAttempts", Integer.valueOf(defaults.getAttempts()), Integer.class).intValue();
            // Colors and font are parsed from their nested text when present. When absent they
            // fall back to DEFAULTS' choice color, highlight color, hint color and font spec, not
            // to its qBox fields.
            this.qBoxForeColor = map.containsKey("QBoxForeClr") ? ColorParameters.parse(getNotifier(), (String) map.get("QBoxForeClr")) : defaults.getChoiceColor().clone();
            this.qBoxSplit1 = map.containsKey("QBoxSplit1") ? ColorParameters.parse(getNotifier(), (String) map.get("QBoxSplit1")) : defaults.getHighlightColor().clone();
            this.qBoxSplit2 = map.containsKey("QBoxSplit2") ? ColorParameters.parse(getNotifier(), (String) map.get("QBoxSplit2")) : defaults.getHintColor().clone();
            this.qBoxFont = map.containsKey("QBoxFont") ? GroupValue.forClass(getNotifier(), (String) map.get("QBoxFont"), FontParameters.class) : defaults.getFontSpec().clone();
            this.qBoxDispMode = readValue(map, "QBoxDispMode", Integer.valueOf(defaults.qBoxDispMode), Integer.class).intValue();
            this.qBoxLetterCase = readValue(map, "QBoxLCase", defaults.getAltCaseType(), ChatCellLayouts.CaseMode.class);
            this.qBoxFontGroup = readValue(map, "QBoxFontGroup", Integer.valueOf(defaults.getFontIndex()), Integer.class).intValue();
            this.qBoxPlayEntriesOrder = readValue(map, "QBoxPlayEntriesOrder", defaults.getPlayEntriesOrder(), ChatCellLayouts.PlayEntriesOrder.class);
            this.qBoxPosition = readValue(map, "QBoxPosition", defaults.getPosition(), ChatCellLayouts.QuestionPosition.class);
            // A fresh list replaces the old one, so a list obtained earlier from getChoices no
            // longer reflects this box.
            this.choices = new ArrayList();
            int index = 0;
            // Reads QBPE0, QBPE1 and so on until the first missing key. Keys QBPE0, QBPE1 and
            // QBPE3 give two choices: the scan stops at QBPE2, so QBPE3 is ignored.
            while (true) {
                String key = choiceKey(index);
                if (!map.containsKey(key)) {
                    // Returning here ends readEntries; nothing follows the loop.
                    return;
                }
                this.choices.add(ChoiceItem.create(getNotifier(), (String) map.get(key)));
                index++;
            }
        }
    }

    public int getChoicesShowDelay() {
        return this.choicesShowDelay;
    }

    @Override
    protected QuestionBox getDefaults() {
        return DEFAULTS;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers are what fillEntries writes
     * next.
     */
    public List getChoices() {
        return this.choices;
    }

    public ChatCellLayouts.PlayEntriesOrder getPlayEntriesOrder() {
        return this.qBoxPlayEntriesOrder;
    }

    public ChatCellLayouts.QuestionPosition getPosition() {
        return this.qBoxPosition;
    }

    public int getAttempts() {
        return this.questionAttempts;
    }

    public boolean isAllowRepeat() {
        return this.questionAllowRepeat;
    }

    public void setChoiceAudio(FlagSet choiceAudio) {
        this.choiceAudio = choiceAudio;
    }

    public void setChoiceSubtitle(FlagSet choiceSubtitle) {
        this.choiceSubtitle = choiceSubtitle;
    }

    public void setChoiceSlide(FlagSet choiceSlide) {
        this.choiceSlide = choiceSlide;
    }

    public void setChoicesShowDelay(int choicesShowDelay) {
        this.choicesShowDelay = choicesShowDelay;
    }

    public void setBoxSplit1(ColorParameters split1) {
        this.qBoxSplit1 = split1;
    }

    public void setBoxSplit2(ColorParameters split2) {
        this.qBoxSplit2 = split2;
    }
}
