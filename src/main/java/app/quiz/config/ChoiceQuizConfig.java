/*
 * Configuration for the choice quiz: it adds one integer setting, constructType, to the shared
 * quiz and mode settings, and defines the defaults used when reading and resetting. reset copies
 * the static defaults into this instance through onChildChanged, and the map write and read extend
 * the inherited ones with a Constr entry.
 */
package app.quiz.config;

import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.Map;

import app.config.ColorParameters;
import app.config.ConfigEntity;
import app.config.FontParameters;
import app.config.GroupValue;
import app.config.ListParameters;
import app.content.ChatCellLayouts;
import app.content.FlagSet;
import app.model4.Reviewable;

public class ChoiceQuizConfig extends ModeQuizConfig implements Reviewable
{
	/**
	 * The shared default: fallback values for reading, and the source copied from in reset.
	 */
	private static final ChoiceQuizConfig DEFAULT = new ChoiceQuizConfig();

	/**
	 * Runs once after DEFAULT is constructed and sets the inherited settings; constructType stays
	 * at Java's default 0, which is also its read fallback. The question-side mode list here holds
	 * only PRIMARY.
	 */
	static
	{
		DEFAULT.setQuestionCount(-1);
		DEFAULT.setOrderType(ChatCellLayouts.OrderType.RANDOM);
		DEFAULT.setChoiceCount(ChatCellLayouts.ChoiceCount.TWO);
		DEFAULT.setDirection(ChatCellLayouts.Direction.HPRIZONTAL);
		DEFAULT.setCaseType(ChatCellLayouts.CaseMode.ORIGINAL);
		DEFAULT.setModeQnSpec(new ListParameters(FlagSet.PRIMARY));
		DEFAULT.setModeSpec(new ListParameters(FlagSet.PRIMARY));
		DEFAULT.setFont(GroupValue.forValue(null, FontParameters.DEFAULT.clone()));
		DEFAULT.setFontSize(-1);
		DEFAULT.setBackColor(ColorParameters.WHITE.clone());
		DEFAULT.setForeColor(ColorParameters.RED_RANDOM.clone());
		DEFAULT.setFontGroup(0);
		DEFAULT.setLabel("");
		DEFAULT.setStepCount(ChatCellLayouts.StepCount.ONE);
		DEFAULT.setSplit1(ColorParameters.RED.clone());
		DEFAULT.setSplit2(ColorParameters.BLUE.clone());
		DEFAULT.setChoiceColor(ColorParameters.RED_RANDOM.clone());
		DEFAULT.setAltCaseType(ChatCellLayouts.CaseMode.ORIGINAL);
		DEFAULT.setHighlightColor(ColorParameters.RED.clone());
		DEFAULT.setHintColor(ColorParameters.BLUE.clone());
		DEFAULT.setFontIndex(0);
		DEFAULT.setFontSpec(GroupValue.forValue(null, FontParameters.DEFAULT.clone()));
		DEFAULT.setModes(ChatCellLayouts.ModeFilter.ALL.value);
		DEFAULT.setDispMode(ChatCellLayouts.DisplayMode.NORMAL.value);
		DEFAULT.setBaseIndex(ChatCellLayouts.DisplayMode.NORMAL.value);
		DEFAULT.setChoiceDisplay(0);
	}

	/**
	 * Builds a new instance and hands it with the notifier and text to ConfigEntity.initWithText,
	 * returning what that call returns.
	 */
	public static ChoiceQuizConfig create(INotifier notifier, String value)
	{
		return ConfigEntity.initWithText(new ChoiceQuizConfig(), notifier, value);
	}

	private int constructType;

	@Override
	public ChatCellLayouts.QuizType getReview()
	{
		return ChatCellLayouts.QuizType.CHOICE;
	}

	@Override
	protected void reset()
	{
		super.reset();

		// Copying from DEFAULT passes the review-type check because DEFAULT is also a
		// ChoiceQuizConfig, and it runs after the superclass reset so the defaults are applied
		// last.
		onChildChanged(DEFAULT, false);
	}

	@Override
	public void onChildChanged(Reviewable child, boolean force)
	{
		if (getReview() != child.getReview())
		{
			return;
		}

		super.onChildChanged(child, force);

		ChoiceQuizConfig model = (ChoiceQuizConfig)child;

		// The superclass chain has already copied the shared settings; only the field added here
		// remains.
		this.constructType = model.constructType;
	}

	@Override
	protected void fillEntries(Map data, int level, ChatCellLayouts.DetailLevel detailLevel)
	{
		super.fillEntries(data, level, detailLevel);

		putValue(data, "Constr", this.constructType);
	}

	@Override
	protected ChoiceQuizConfig getDefaults()
	{
		return DEFAULT;
	}

	@Override
	protected void readEntries(Map data, int level)
	{
		super.readEntries(data, level);

		if (level == 1)
		{
			// Falls back to DEFAULT's constructType, which is 0 because the static block never
			// sets it.
			this.constructType = readValue(data, "Constr", DEFAULT.constructType, Integer.class);
		}
	}
}
