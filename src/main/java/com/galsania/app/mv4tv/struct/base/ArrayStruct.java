package com.galsania.app.mv4tv.struct.base;

/**
 * A struct whose answer is a JSON array, read into mBeans.
 */
public abstract class ArrayStruct<T> extends StructState {
	private final Class<T[]> type;
	public T[] mBeans;

	protected ArrayStruct(Class<T[]> type) {
		this.type = type;
	}

	@Override
	protected final void read(String json) {
		mBeans = GSON.fromJson(json, type);
	}

	@Override
	protected final void clear() {
		mBeans = null;
	}

	@Override
	public final boolean isEmpty() {
		return mBeans == null || mBeans.length == 0;
	}
}
