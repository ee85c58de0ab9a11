/*
 * A TextView built in code as one letter tile. The second constructor sets a square size, text
 * size, background, side margins, gravity and colour. updateState later swaps the background and
 * shows a single character.
 */
package com.ad.tebakacakkata;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

public class Random_MyTextView extends TextView{

	public Random_MyTextView(Context context) {
		super(context);
	}
	
	public Random_MyTextView(Context context,float size,float textSize,Drawable drawable,int leftRightMargin,int gravity,int textColor) {
		super(context);
		
		// Unlike the image view, size sets an exact width and height, not a maximum; zero or less
		// keeps wrap content.
		if(size > 0){
			setWidth((int)size);
			setHeight((int)size);
		}
		
		setTextSize(textSize);
		
		setBackgroundDrawable(drawable);
		
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		
		// Margins are applied only when positive; top and bottom stay zero.
		if(leftRightMargin > 0){
			params.setMargins(leftRightMargin, 0, leftRightMargin, 0);
		}
		
		setLayoutParams(params);
		
		setGravity(gravity);
		
		setTextColor(textColor);
	}
	
	public void setParams(LayoutParams params){
		setLayoutParams(params);
	}
	
	
	public void updateState(Drawable drawable,char character){
		setBackgroundDrawable(drawable);
		// Concatenating with an empty string turns the char into a one-character text.
		setText(""+character);
	}

}
