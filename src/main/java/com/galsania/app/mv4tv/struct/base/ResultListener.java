package com.galsania.app.mv4tv.struct.base;

/**
 * Told on the main thread when a struct's request ends.
 */
public abstract class ResultListener {

	public abstract void onSuccess(StructState structState);

	public abstract void onError(StructState structState);
}
