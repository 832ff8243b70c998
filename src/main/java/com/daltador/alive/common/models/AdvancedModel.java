package com.daltador.alive.common.models;

/**
 * Base list model: the type is fixed at construction, while the tag and the list position can
 * change later.
 */
public class AdvancedModel implements IModelPrototype {
	
	private int _type;
	private Object _tag;
	private int _positionInList;
	
	public AdvancedModel(int type) {
		_type = type;
	}

	public int getPositionInList() {
		return _positionInList;
	}

	public Object getTag() {
		return _tag;
	}

	@Override
	public int getType() {
		return _type;
	}

	@Override
	public void setPositionInList(int positionInList) {
		_positionInList = positionInList;
	}

	public AdvancedModel setTag(Object tag) {
		_tag = tag;
		return this;
	}

	/**
	 * A new model of the same type and tag; subclasses return a copy of their own kind.
	 */
	public AdvancedModel createInstance() {
		return new AdvancedModel(_type).setTag(_tag);
	}
}
