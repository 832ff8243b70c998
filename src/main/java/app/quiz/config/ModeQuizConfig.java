/*
 * Adds a second mode list, modeQnSpec, on top of the base quiz settings and carries it through
 * copying, writing and reading the same way the base handles its own mode list.
 */
package app.quiz.config;

import java.util.Map;

import app.config.ListParameters;
import app.content.ChatCellLayouts;
import app.model4.Copyable;
import app.model4.Reviewable;

public abstract class ModeQuizConfig extends BaseQuizConfig implements Reviewable
{
	private ListParameters modeQnSpec;

	public Copyable getModeQnSpec()
	{
		return modeQnSpec;
	}

	protected void setModeQnSpec(ListParameters modeQnSpec)
	{
		this.modeQnSpec = modeQnSpec;
	}

	@Override
	public void onChildChanged(Reviewable child, boolean force)
	{
		if (getReview() != child.getReview())
		{
			return;
		}

		super.onChildChanged(child, force);

		ModeQuizConfig model = (ModeQuizConfig)child;

		// Created on the first copy and then filled in place, so later copies reuse this object's
		// list.
		if (this.modeQnSpec == null)
		{
			this.modeQnSpec = ListParameters.create(getNotifier());
		}

		this.modeQnSpec.assign(model.getModeQnSpec(), false);
	}

	@Override
	protected void fillEntries(Map data, int level, ChatCellLayouts.DetailLevel detailLevel)
	{
		super.fillEntries(data, level, detailLevel);

		// level + 1 is applied here because the base's increment of level does not reach this
		// method's copy of the parameter.
		data.put("ModeQn", this.modeQnSpec.serialize(level + 1, detailLevel));
	}

	@Override
	protected void readEntries(Map data, int level)
	{
		super.readEntries(data, level);

		if (level == 1)
		{
			var defs = (ModeQuizConfig)getDefaults();

			// The defaults are cast to ModeQuizConfig because getDefaults is declared to return
			// the base type.
			this.modeQnSpec = data.containsKey("ModeQn") ? ListParameters.parse(getNotifier(), (String)data.get("ModeQn")) : (ListParameters)defs.getModeQnSpec().clone();
		}
	}
}
