/*
 * SAX handler that turns each chapter element of a yoga library XML into a YogaLibaryModel, taking
 * every field from the element's attributes. startElement creates the model when a chapter opens,
 * and endElement appends it to PracticeActivity.asses_all_array when it closes, so chapters arrive
 * in document order. m_casanaModel holds the single chapter in progress between those two calls.
 */
package com.ems.positivehealth_lite.utilities;

import android.util.Log;

import com.ems.positivehealth_lite.uiscreens.PracticeActivity;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class YogaLibaryHandler extends DefaultHandler {

	private final String TAG = "YogaLibaryHandler";
	private boolean myoga = false;
	private YogaLibaryModel m_casanaModel;

	/**
	 * Element local names are matched with Tags.valueOf, which throws IllegalArgumentException for
	 * any name other than these three.
	 */
	private static enum Tags {
		xml, yoga, chapter
	}

	private boolean mchapter = false;
	private boolean mdescription = false;
	StringBuffer description_buffer = new StringBuffer();

	public void startDocument() throws SAXException {
	}

	public void endDocument() throws SAXException {
	}

	public void startElement(String rui, String lName, String qName,
			Attributes attrs) {

		switch (Tags.valueOf(lName)) {
		case yoga:
			myoga = true;
			break;
		case chapter:
			mchapter = true;
			// A fresh model is made for each chapter start, so fields never carry over between
			// chapters. Attributes.getValue gives null for an absent attribute.
			m_casanaModel = new YogaLibaryModel(); 
			m_casanaModel.setChapterID(attrs.getValue("id"));
			m_casanaModel.setChapterTitle(attrs.getValue("title"));
			m_casanaModel.setChapterVideoName(attrs.getValue("video"));
			m_casanaModel.setChapterImage(attrs.getValue("image"));
			m_casanaModel.setChapterConetnt(attrs.getValue("content"));
			m_casanaModel.setVideoProductId(attrs.getValue("pid"));
			m_casanaModel.setVideoResourceId(attrs.getValue("resid"));
			m_casanaModel.setDescription(attrs.getValue("description"));
			break;
		default:
			break;
		}
	}

	public void endElement(String lURI, String lName, String qName) {

		switch (Tags.valueOf(lName)) {
		case yoga:
			myoga = false;
			break;
		case chapter:
			mchapter = false;
			// The list lives as a static field in another class and is not cleared here, so
			// chapters from earlier parses stay in it.
			PracticeActivity.asses_all_array.add(m_casanaModel);
			Log.i(TAG, "chapter ="+m_casanaModel.getChapterTitle());
			break;
		default:
			break;
		}
	}

	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (mdescription) {
			String tmpStr = new String(ch, start, length);
			description_buffer.append(tmpStr);
			m_casanaModel.setDescription(description_buffer.toString());

		}

	}

}
