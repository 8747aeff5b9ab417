/*
 * Sets up app-wide state when the process starts: onCreate builds the preferences and configures
 * the image loader, and the getters create one StructTypes and one StructHome on first call, then
 * return that same object on later calls. The public struct fields stay null until their getter
 * has run.
 */
package com.galsania.app.mv4tv;

import android.app.Application;

import com.galsania.app.mv4tv.struct.impl.StructHome;
import com.galsania.app.mv4tv.struct.impl.StructTypes;
import com.galsania.app.mv4tv.util.Preferences;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Holds the preferences and the structs that the splash loads and the home screen shows.
 */
public class MvApplication extends Application {
	public Preferences preferences;
	public StructTypes typesStruct;
	public StructHome homeStruct;

	@Override
	public void onCreate() {
		super.onCreate();
		preferences = new Preferences(this);
		// The image loader singleton has to be configured once before it displays anything, so
		// this runs at process start with default settings.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public StructTypes getTypesStruct() {
		if (typesStruct == null) {
			typesStruct = new StructTypes();
		}
		return typesStruct;
	}

	public StructHome getHomeStruct() {
		if (homeStruct == null) {
			homeStruct = new StructHome();
		}
		return homeStruct;
	}
}
