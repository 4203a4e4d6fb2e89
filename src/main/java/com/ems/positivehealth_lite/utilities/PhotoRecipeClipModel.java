/*
 * Plain holder for one photo-recipe clip: title, image, start and end time, and text, all kept as
 * strings. The setters and getters pass values through unchanged, with no format check on the
 * times and no null handling.
 */
package com.ems.positivehealth_lite.utilities;

public class PhotoRecipeClipModel {
	private String mcliptitle;
	private String mclipimage;
	private String mclipstart_time;
	private String mclipend_time;
	private String mcliptext;

	public void setClipTitle(String cliptitle) {
		mcliptitle = cliptitle;
	}
	
	public void setClipimage(String clipimage) {
		mclipimage = clipimage;
	}
	
	public void setStartTime(String starttime) {
		mclipstart_time = starttime;
	}
	
	public void setEndTime(String endtime) {
		mclipend_time = endtime;
	}
	
	public void setClipText(String pcliptext) {
		mcliptext = pcliptext;
	}
	public String getClipTitle() {
		return mcliptitle;
	}
	
	public String getClipimage() {
		return mclipimage;
	}
	
	public String getStartTime() {
		return mclipstart_time;
	}
	
	public String getEndTime() {
		return mclipend_time;
	}
	
	public String getClipText() {
		return mcliptext;
	}
	
}
