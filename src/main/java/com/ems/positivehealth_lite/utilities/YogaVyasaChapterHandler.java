/*
 * Parses chapter XML with SAX: each clip element becomes a PhotoRecipeClipModel, built from its
 * attributes and its text child, and is appended to the chapter model passed in. Element names map
 * through Tags.valueOf, which throws IllegalArgumentException for any name outside its constants.
 */
package com.ems.positivehealth_lite.utilities;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class YogaVyasaChapterHandler extends DefaultHandler {

	/**
	 * The clip being built; it is replaced at each clip start and read by characters and
	 * endElement.
	 */
	public PhotoRecipeClipModel m_cclipModel;
	public YogaVyasaChapterModel mchaptermodel;
	
	StringBuffer sb =new StringBuffer();
	StringBuffer sb1 =new StringBuffer();
	StringBuffer sb2 =new StringBuffer();
	
	private boolean mchapter = false;
	private boolean mclip = false;
	private boolean mtext = false;

	
public YogaVyasaChapterHandler(YogaVyasaChapterModel pchapmodel)
{
	mchaptermodel = pchapmodel;
}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void endDocument() throws SAXException {
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName,
			Attributes atts) {

		switch (Tags.valueOf(localName)) {

		case chapter:
			mchapter = true;
			break;
			
		case clip:
			mclip = true;
			m_cclipModel = new PhotoRecipeClipModel();
			
			m_cclipModel.setClipTitle(atts.getValue("title"));
			m_cclipModel.setClipimage(atts.getValue("image"));
			m_cclipModel.setStartTime(atts.getValue("start_time"));
			m_cclipModel.setEndTime(atts.getValue("end_time"));
			
			break;
		case text:
			mtext = true;
			break;

		}
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) {
		switch (Tags.valueOf(localName)) {

		case chapter:
			mchapter = false;
			break;
		case clip:
			mclip = false;
			mchaptermodel.clip_model.add(m_cclipModel);
			break;
		case text:
			mtext = false;
			// Cleared so the next text element starts empty, because characters may deliver one
			// element's text in several chunks that are accumulated here.
			sb1.setLength(0);
			break;
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {

		if (mtext) {
			String tmpStr = new String(ch, start, length);
			sb1.append(tmpStr);
			// Set again after each chunk, so the clip ends up holding the whole accumulated text.
			m_cclipModel.setClipText(sb1.toString());
		} 
	}

	private enum Tags {
		xml, chapter, clip, text
	}

}
