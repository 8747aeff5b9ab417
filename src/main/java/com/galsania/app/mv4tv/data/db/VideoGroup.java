/*
 * Holds a publicly mutable list of StructVideo entries that starts empty.
 */
package com.galsania.app.mv4tv.data.db;

import java.util.ArrayList;

final public class VideoGroup {
	public ArrayList<StructVideo> videos = new ArrayList<StructVideo>();
}
