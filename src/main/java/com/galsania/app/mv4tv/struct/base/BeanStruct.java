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

	@Override
	protected final void read(String json) {
		mBean = GSON.fromJson(json, type);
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
