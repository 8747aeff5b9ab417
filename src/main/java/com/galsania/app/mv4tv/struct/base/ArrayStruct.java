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
		T[] beans = GSON.fromJson(json, type);
		if (beans == null) {
			throw new IllegalStateException("no answer");
		}
		mBeans = beans;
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
