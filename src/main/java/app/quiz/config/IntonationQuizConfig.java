/*
 * Configuration for the intonation quiz, identified by the CHINESE_INTONATION review type: it adds
 * a shuffleTones flag to the shared settings and supplies its own defaults, whose question-side
 * mode list holds PRIMARY and SECONDARY. The flag is copied between matching configs, written
 * under ShfflTones and read back at level 1.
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

public class IntonationQuizConfig extends ModeQuizConfig implements Reviewable
{
	/**
	 * Shared defaults, filled once by the static block below; getDefaults returns it and
	 * readEntries falls back to it.
	 */
	private static final IntonationQuizConfig DEFAULT = new IntonationQuizConfig();

	static
	{
		DEFAULT.setQuestionCount(-1);
		DEFAULT.setOrderType(ChatCellLayouts.OrderType.RANDOM);
		DEFAULT.setChoiceCount(ChatCellLayouts.ChoiceCount.TWO);
		DEFAULT.setDirection(ChatCellLayouts.Direction.HPRIZONTAL);
		DEFAULT.setCaseType(ChatCellLayouts.CaseMode.ORIGINAL);
		DEFAULT.setModeQnSpec(new ListParameters(FlagSet.PRIMARY, FlagSet.SECONDARY));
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
	 * Not set in the static block, so both the default and the read fallback are false.
	 */
	private boolean shuffleTones;

	public static IntonationQuizConfig create(INotifier notifier, String value)
	{
		return ConfigEntity.initWithText(new IntonationQuizConfig(), notifier, value);
	}

	@Override
	public ChatCellLayouts.QuizType getReview()
	{
		return ChatCellLayouts.QuizType.CHINESE_INTONATION;
	}

	@Override
	public void onChildChanged(Reviewable child, boolean force)
	{
		if (getReview() != child.getReview())
		{
			return;
		}

		super.onChildChanged(child, force);

		// Only this flag is copied here; the superclass chain has already taken the shared
		// settings, and the review check above makes the cast apply only to a config of the same
		// review type.
		this.shuffleTones = ((IntonationQuizConfig)child).shuffleTones;
	}

	@Override
	protected IntonationQuizConfig getDefaults()
	{
		return DEFAULT;
	}

	@Override
	protected void fillEntries(Map data, int level, ChatCellLayouts.DetailLevel detailLevel)
	{
		super.fillEntries(data, level, detailLevel);

		// Written after the inherited entries, so the map holds the shared settings plus
		// ShfflTones.
		putValue(data, "ShfflTones", this.shuffleTones);
	}

	@Override
	protected void readEntries(Map data, int level)
	{
		super.readEntries(data, level);

		if (level == 1)
		{
			// Falls back to DEFAULT's value, false, when the key is absent.
			this.shuffleTones = readValue(data, "ShfflTones", DEFAULT.shuffleTones, Boolean.class);
		}
	}
}
