/*
 * Holds the settings shared by every quiz configuration (question and choice counts, case modes,
 * font, colours, direction and mode lists) and moves them between objects and a flat map. Each
 * concrete subclass supplies a static defaults object through getDefaults and a review type
 * through getReview. onChildChanged copies another config's settings into this one only when both
 * report the same review type, rebuilding font and colour objects around this object's own
 * notifier. fillEntries writes the settings into a map, and readEntries reads them back at level
 * 1, falling back to the defaults for absent keys.
 */
package app.quiz.config;

import java.util.Map;

import app.config.ColorParameters;
import app.config.FontParameters;
import app.config.GroupValue;
import app.config.ListParameters;
import app.content.ChatCellLayouts;
import app.model4.Copyable;
import app.model4.Reviewable;

public abstract class BaseQuizConfig extends BaseQuizElement implements Reviewable
{
	/**
	 * Returns the subclass's shared defaults; fillEntries passes values from it and readEntries
	 * falls back to it, so its font, colours and mode list must be set before either runs.
	 */
	protected abstract BaseQuizConfig getDefaults();

	private ColorParameters backColor;
	private ColorParameters foreColor;
	private ChatCellLayouts.StepCount stepCount;
	private ColorParameters split1;
	private ColorParameters split2;
	private ColorParameters choiceColor;
	private ColorParameters highlightColor;
	private ColorParameters hintColor;
	private ListParameters modeSpec;
	private int questionCount;
	private ChatCellLayouts.ChoiceCount choiceCount;
	private ChatCellLayouts.CaseMode caseType;
	private int fontGroup;
	private GroupValue fontSpec;
	private int fontIndex;
	private int baseIndex;
	private String label;
	private GroupValue font;
	/**
	 * Starts at -1, the value every shown subclass default also uses for font size.
	 */
	private int fontSize = -1;
	private int modes;
	private ChatCellLayouts.OrderType orderType;
	private ChatCellLayouts.Direction direction;
	private int dispMode;
	private boolean hideTitleSlide;
	private int choiceDisplay;
	private ChatCellLayouts.CaseMode altCaseType;

	protected int getModes()
	{
		return modes;
	}

	public int getQuestionCount()
	{
		return questionCount;
	}

	public ColorParameters getHighlightColor()
	{
		return highlightColor;
	}

	public ColorParameters getHintColor()
	{
		return hintColor;
	}

	public GroupValue getFontSpec()
	{
		return fontSpec;
	}

	public int getFontIndex()
	{
		return fontIndex;
	}

	public ColorParameters getChoiceColor()
	{
		return choiceColor;
	}

	public void setFontGroup(int fontGroup)
	{
		this.fontGroup = fontGroup;
	}

	public ChatCellLayouts.CaseMode getAltCaseType()
	{
		return altCaseType;
	}

	public boolean isHideTitleSlide()
	{
		return hideTitleSlide;
	}

	public void setChoiceDisplay(int choiceDisplay)
	{
		this.choiceDisplay = choiceDisplay;
	}

	protected void setBackColor(ColorParameters backColor)
	{
		this.backColor = backColor;
	}

	public void setChoiceCount(ChatCellLayouts.ChoiceCount choiceCount)
	{
		this.choiceCount = choiceCount;
	}

	public void setDirection(ChatCellLayouts.Direction direction)
	{
		this.direction = direction;
	}

	protected void setSplit1(ColorParameters split1)
	{
		this.split1 = split1;
	}

	protected void setSplit2(ColorParameters split2)
	{
		this.split2 = split2;
	}

	public void setStepCount(ChatCellLayouts.StepCount stepCount)
	{
		this.stepCount = stepCount;
	}

	public void setCaseType(ChatCellLayouts.CaseMode caseType)
	{
		this.caseType = caseType;
	}

	protected void setDispMode(int dispMode)
	{
		this.dispMode = dispMode;
	}

	protected void setFont(GroupValue font)
	{
		this.font = font;
	}

	protected void setForeColor(ColorParameters foreColor)
	{
		this.foreColor = foreColor;
	}

	protected void setLabel(String label)
	{
		this.label = label;
	}

	public void setModeSpec(ListParameters modeSpec)
	{
		this.modeSpec = modeSpec;
	}

	protected void setModes(int modes)
	{
		this.modes = modes;
	}

	public int getFontGroup()
	{
		return fontGroup;
	}

	public void setQuestionCount(int questionCount)
	{
		this.questionCount = questionCount;
	}

	public void setOrderType(ChatCellLayouts.OrderType orderType)
	{
		this.orderType = orderType;
	}

	protected void setHighlightColor(ColorParameters highlightColor)
	{
		this.highlightColor = highlightColor;
	}

	public GroupValue getFont()
	{
		return font;
	}

	protected void setHintColor(ColorParameters hintColor)
	{
		this.hintColor = hintColor;
	}

	protected void setFontSpec(GroupValue fontSpec)
	{
		this.fontSpec = fontSpec;
	}

	public ChatCellLayouts.CaseMode getCaseType()
	{
		return caseType;
	}

	protected void setFontIndex(int fontIndex)
	{
		this.fontIndex = fontIndex;
	}

	protected void setChoiceColor(ColorParameters choiceColor)
	{
		this.choiceColor = choiceColor;
	}

	public void setAltCaseType(ChatCellLayouts.CaseMode caseType)
	{
		this.altCaseType = caseType;
	}

	protected void setBaseIndex(int baseIndex)
	{
		this.baseIndex = baseIndex;
	}

	public void setFontSize(int value)
	{
		this.fontSize = value;
	}

	@Override
	public void onChildChanged(Reviewable child, boolean force)
	{
		// Settings are taken only from a config of the same review type; a mismatch returns before
		// the superclass runs and leaves this object untouched, and the cast below relies on this
		// check.
		if (getReview() != child.getReview())
		{
			return;
		}

		super.onChildChanged(child, force);

		var model = (BaseQuizConfig)child;

		this.questionCount = model.getQuestionCount();
		this.choiceCount = model.getChoiceCount();
		this.caseType = model.getCaseType();

		this.fontGroup = model.getFontGroup();
		this.fontSize = model.getFontSize();

		{
			// The font parameters are cloned and given this object's notifier, then wrapped in a
			// new GroupValue that keeps the source's type, custom type and id, so the new font is
			// bound to this notifier rather than the source's.
			var params = ((FontParameters)model.getFont().getValue()).clone();
			params.setNotifier(getNotifier());
			this.font = GroupValue.forFields(getNotifier(), model.getFont().getType(), model.getFont().getCustType(), model.getFont().getId(), params);
		}

		{
			// Colours are rebuilt from the source's colour and details with this notifier instead
			// of sharing the source's instances; the split colours below follow the same pattern.
			this.backColor = ColorParameters.create(getNotifier(), model.getBackColor().getColor(), model.getBackColor().getDetails());
			this.foreColor = ColorParameters.create(getNotifier(), model.getForeColor().getColor(), model.getForeColor().getDetails());
		}

		this.split1 = ColorParameters.create(getNotifier(), model.getSplit1().getColor(), model.getSplit1().getDetails());
		this.split2 = ColorParameters.create(getNotifier(), model.getSplit2().getColor(), model.getSplit2().getDetails());

		this.direction = model.getDirection();
		this.label = model.getLabel();
		this.stepCount = model.getStepCount();

		// The list is created only on the first copy; later copies keep this object's existing
		// instance and fill it from the source with assign.
		if (this.modeSpec == null)
		{
			this.modeSpec = ListParameters.create(getNotifier());
		}

		this.modeSpec.assign(model.getModeSpec(), false);

		// Read from the source's private fields directly, which Java allows because the source is
		// cast to this same class.
		this.hideTitleSlide = model.hideTitleSlide;
		this.modes = model.modes;
		this.dispMode = model.dispMode;
	}

	@Override
	protected void fillEntries(Map data, int level, ChatCellLayouts.DetailLevel detailLevel)
	{
		super.fillEntries(data, level, detailLevel);

		var defs = getDefaults();

		{
			// Each of these five is passed with its counterpart from the defaults, e.g. a question
			// count of 10 together with the default -1; the entries further down are written
			// without a default.
			putIfChanged(data, "QstCnt", this.questionCount, defs.getQuestionCount());
			putIfChanged(data, "ChcCnt", this.choiceCount, defs.getChoiceCount());
			putIfChanged(data, "LCase", this.caseType, defs.getCaseType());
			putIfChanged(data, "FontGroup", this.fontGroup, defs.getFontGroup());
			putIfChanged(data, "FontSize", this.fontSize, defs.getFontSize());
		}

		{
			// The increment is local to this call: nested objects serialize one level deeper than
			// this config, and a subclass serializing its own nested values must add one to its
			// own level.
			level++;

			data.put("Font", this.font.serialize(level, detailLevel));
			putValue(data, "BackClr", this.backColor.serialize(level, detailLevel));
			putValue(data, "ForeClr", this.foreColor.serialize(level, detailLevel));
			putValue(data, "ChoiceDirection", this.direction);
			putValue(data, "Modes", this.modes);

			data.put("Split1", this.split1.serialize(level, detailLevel));
			data.put("Split2", this.split2.serialize(level, detailLevel));

			putValue(data, "DispMode", this.dispMode);
			putValue(data, "DStep", this.stepCount);
			putValue(data, "HideTitleSlide", this.hideTitleSlide);

			data.put("ModeAr", this.modeSpec.serialize(level, detailLevel));
		}
	}

	@Override
	protected void readEntries(Map data, int level)
	{
		super.readEntries(data, level);

		// Only the top level is read here; at any other level only the superclass part runs.
		if (level == 1)
		{
			var defs = getDefaults();

			// Each scalar is read with the matching default as its fallback value, so for every
			// shown subclass questionCount falls back to -1.
			this.questionCount = readValue(data, "QstCnt", defs.getQuestionCount(), Integer.class);
			this.choiceCount = readValue(data, "ChcCnt", defs.getChoiceCount(), ChatCellLayouts.ChoiceCount.class);
			this.caseType = readValue(data, "LCase", defs.getCaseType(), ChatCellLayouts.CaseMode.class);

			this.fontGroup = readValue(data, "FontGroup", defs.getFontGroup(), Integer.class);
			this.fontSize = readValue(data, "FontSize", defs.getFontSize(), Integer.class);

			// Font and colours are stored as strings and parsed when present; when absent the
			// default's object is cloned instead of storing the shared default's own instance.
			this.font = data.containsKey("Font") ? GroupValue.forClass(getNotifier(), (String)data.get("Font"), FontParameters.class) : defs.getFont().clone();
			this.backColor = data.containsKey("BackClr") ? ColorParameters.parse(getNotifier(), (String)data.get("BackClr")) : defs.getBackColor().clone();
			this.foreColor = data.containsKey("ForeClr") ? ColorParameters.parse(getNotifier(), (String)data.get("ForeClr")) : defs.getForeColor().clone();

			this.modes = readValue(data, "Modes", defs.getModes(), Integer.class);
			this.dispMode = readValue(data, "DispMode", defs.getDispMode(), Integer.class);
			this.direction = readValue(data, "ChoiceDirection", defs.getDirection(), ChatCellLayouts.Direction.class);

			this.split1 = data.containsKey("Split1") ? ColorParameters.parse(getNotifier(), (String)data.get("Split1")) : defs.getSplit1().clone();
			this.split2 = data.containsKey("Split2") ? ColorParameters.parse(getNotifier(), (String)data.get("Split2")) : defs.getSplit2().clone();

			this.stepCount = readValue(data, "DStep", defs.getStepCount(), ChatCellLayouts.StepCount.class);
			this.hideTitleSlide = readValue(data, "HideTitleSlide", defs.isHideTitleSlide(), Boolean.class);

			{
				// ModeAr is tested for null rather than with containsKey, so a key mapped to null
				// also takes the default list; the clone is cast back to ListParameters because
				// getModeSpec returns Copyable.
				var val = (String)data.get("ModeAr");

				this.modeSpec = val != null ? ListParameters.parse(getNotifier(), val) : (ListParameters)getDefaults().getModeSpec().clone();
			}
		}
	}

	public ColorParameters getBackColor()
	{
		return backColor;
	}

	public ChatCellLayouts.ChoiceCount getChoiceCount()
	{
		return choiceCount;
	}

	public ChatCellLayouts.Direction getDirection()
	{
		return direction;
	}

	public ColorParameters getSplit1()
	{
		return split1;
	}

	public ColorParameters getSplit2()
	{
		return split2;
	}

	public ChatCellLayouts.StepCount getStepCount()
	{
		return stepCount;
	}

	protected int getDispMode()
	{
		return dispMode;
	}

	public ColorParameters getForeColor()
	{
		return foreColor;
	}

	public String getLabel()
	{
		return label;
	}

	public int getFontSize()
	{
		return fontSize;
	}

	/**
	 * Exposes the list only as Copyable, so callers that need a ListParameters must cast it, as
	 * readEntries does with the default's clone.
	 */
	public Copyable getModeSpec()
	{
		return modeSpec;
	}
}
