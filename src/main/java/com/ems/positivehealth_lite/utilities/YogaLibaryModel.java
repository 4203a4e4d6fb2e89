/*
 * Holds one chapter of the yoga library as strings: title, id, video and image names, content,
 * product id, resource id and description. YogaLibaryHandler fills it from the chapter element's
 * attributes. The setters store values as given, so an absent attribute leaves its field null.
 */
package com.ems.positivehealth_lite.utilities;

public class YogaLibaryModel {

	
	private String mchaptername;
	private String mimagename;
	private String mvideoname;
	private String mbutton;
	private String mchapterid;
	private String mxmlname;
	private String mdescription;
	private String mproductId;
	private String mresourceId;
	
	public void setChapterTitle(String chaptername) {
		mchaptername = chaptername;
		
	}
	
	public void setChapterID(String chapterid) {
		mchapterid = chapterid;
		
	}
	public void setChapterVideoName(String videoname) {
		mvideoname = videoname;
		
	}
	public void setChapterImage(String imagename) {
		mimagename = imagename;
		
	}
	/**
	 * The content attribute is kept in mxmlname and read back through getChapterConetnt.
	 */
	public void setChapterConetnt(String xmlname) {
		mxmlname = xmlname;
		
	}
	public void setVideoProductId(String productId) {
		mproductId = productId;
		
	}
	
	public void setVideoResourceId(String resourceId) {
		mresourceId = resourceId;
		
	}
	
	
	
	public String getChapterTitle() {
		return mchaptername;
		
	}
	
	public String getChapterID() {
		return mchapterid;
		
	}
	
	
	public String getChapterVideoName() {
		return mvideoname;
		
	}
	
	

	public String getChapterImage() {
		return mimagename;
		
	}

	public String getChapterConetnt() {
		return mxmlname;
		
	}
	
	public String getVideoProductId() {
		return mproductId;
		
	}

	public String getVideoResourceId() {
		return mresourceId;
		
	}

	/**
	 * Set by the handler from the chapter's description attribute.
	 */
	public void setDescription(String pdescription) {
		mdescription = pdescription;
		
	}
	
	public String getDescription() {
		return mdescription;
		
	}
}
