package com.galsania.app.mv4tv.struct.base;

/**
 * A struct whose answer is one JSON object, read into mBean.
 */
public abstract class BeanStruct<B> extends StructState {
	private final Class<B> type;
	public B mBean;

	protected BeanStruct(Class<B> type) {
		this.type = type;
	}

	/** Whether an answer holds all that the struct's readers need. */
	protected boolean isComplete(B bean) {
		return true;
	}

	@Override
	protected final void read(String json) {
		B bean = GSON.fromJson(json, type);
		if (bean == null || !isComplete(bean)) {
			throw new IllegalStateException("incomplete answer");
		}
		mBean = bean;
	}

	@Override
	protected final void clear() {
		mBean = null;
	}

	@Override
	public final boolean isEmpty() {
		return mBean == null;
	}
}
