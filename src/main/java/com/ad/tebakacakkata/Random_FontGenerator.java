/*
 * Loads a Typeface from the app's assets by path, such as the font folder plus file name.
 */
package com.ad.tebakacakkata;

import android.content.Context;
import android.graphics.Typeface;

public class Random_FontGenerator {
	
	public static Typeface getTypeface(Context context,String typeFace){
		return Typeface.createFromAsset(context.getAssets(), typeFace);
	}

}
