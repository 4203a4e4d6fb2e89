/*
 * Plain holder for a favorite entry that combines a clip (image, title, video name, start and end
 * time, description) with the chapter it belongs to (number and XML) and a selection flag. Every
 * setter stores the value as given, without any checks.
 */
package com.ems.positivehealth_lite.utilities;

public class FavoriteData {
	private String ClipImage;
	private String ClipTittle;

	private String VedioName;
	/**
	 * Start and end times are plain strings, and no format is enforced here.
	 */
	private String StartTime;
	private String EndTime;
	private String Description;

	private int ChaptertNo;
	private String ChapterXml;
	/**
	 * Selection is kept as an int rather than a boolean. No range is set here, so callers decide
	 * which values mean selected.
	 */
	private int IsSelected;

	
	 public String getClipImage() { 
		 return ClipImage; 
	 } 
	 
	 public void setClipImage(String clipImage) { 
		 ClipImage = clipImage; 
	 }
	 
	 public String getClipTittle() { 
		 return ClipTittle; 
	 } 
	 
	 
	 public void setClipTittle(String clipTittle) {
	 
		 ClipTittle = clipTittle;
	 
	 }
	 
	 
	 public int getChaptertNo() { 
		 return ChaptertNo; 
	 }
	  
	 public void setChaptertNo(int chaptertNo) { 
		 ChaptertNo = chaptertNo;
	  }
	 
	  public String getChapterXml() { 
		  return ChapterXml; 
	  } 
	  
	  
	  
	  public void setChapterXml(String chapterXml) { 
		  ChapterXml = chapterXml; 
	  }

	public String getVedioName() {
		return VedioName;
	}

	public void setVedioName(String vedioName) {
		VedioName = vedioName;
	}

	public String getStartTime() {
		return StartTime;
	}

	public void setStartTime(String startTime) {
		StartTime = startTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public int getIsSelected() {
		return IsSelected;
	}

	public void setIsSelected(int isSelected) {
		IsSelected = isSelected;
	}
}
