/*
 * Configuration for the pinyin quiz, identified by the PINYIN review type; it adds no settings of
 * its own and only supplies defaults and a factory.
 */
package app.quiz.config;

import com.daltador.alive.common.entities.interfaces.INotifier;

import app.config.ColorParameters;
import app.config.ConfigEntity;
import app.config.FontParameters;
import app.config.GroupValue;
import app.config.ListParameters;
import app.content.ChatCellLayouts;
import app.content.FlagSet;

public class PinyinQuizConfig extends ModeQuizConfig
{
	/**
	 * Shared defaults read through getDefaults; the static block below fills them once when the
	 * class is initialised.
	 */
	private static final PinyinQuizConfig DEFAULT = new PinyinQuizConfig();

	static
	{
		DEFAULT.setQuestionCount(-1);
		DEFAULT.setOrderType(ChatCellLayouts.OrderType.RANDOM);
		DEFAULT.setChoiceCount(ChatCellLayouts.ChoiceCount.TWO);
		DEFAULT.setDirection(ChatCellLayouts.Direction.HPRIZONTAL);
		DEFAULT.setCaseType(ChatCellLayouts.CaseMode.ORIGINAL);
		// The question-side mode list is the widest of the shown quiz types, holding PRIMARY,
		// SECONDARY and TERTIARY.
		DEFAULT.setModeQnSpec(new ListParameters(FlagSet.PRIMARY, FlagSet.SECONDARY, FlagSet.TERTIARY));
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
	 * Creates a fresh instance and lets ConfigEntity.initWithText apply the notifier and text to
	 * it.
	 */
	public static PinyinQuizConfig create(INotifier notifier, String value)
	{
		return ConfigEntity.initWithText(new PinyinQuizConfig(), notifier, value);
	}

	@Override
	public ChatCellLayouts.QuizType getReview()
	{
		// This value decides which configs onChildChanged accepts: only another PINYIN config's
		// settings are copied.
		return ChatCellLayouts.QuizType.PINYIN;
	}

	@Override
	protected PinyinQuizConfig getDefaults()
	{
		return DEFAULT;
	}
}
