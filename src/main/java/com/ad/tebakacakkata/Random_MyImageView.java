/*
 * An ImageView built in code for a LinearLayout. The second constructor caps width and height at
 * size, pads all sides equally and sets a background. It also applies wrap-content layout params
 * with gravity and optional side margins.
 */
package com.ad.tebakacakkata;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;

public class Random_MyImageView extends ImageView{

	public Random_MyImageView(Context context) {
		super(context);
	}
	
	public Random_MyImageView(Context context,float size,Drawable drawable,int leftRightMargin,
			int gravity, int padding) {
		super(context);
		
		// A size of zero or less keeps the default unbounded maximum.
		if(size > 0){
			setMaxWidth((int)size);
			setMaxHeight((int)size);
		}
		
		setPadding(padding, padding, padding, padding);
		
		setBackgroundDrawable(drawable);
		
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = gravity;
		
		// Margins are applied only when positive; top and bottom stay zero.
		if(leftRightMargin > 0){
			params.setMargins(leftRightMargin, 0, leftRightMargin, 0);
		}
		
		setLayoutParams(params);
	}
	public void setParams(LayoutParams params){
		setLayoutParams(params);
	}

}
