/*
 * Application subclass that keeps a static reference to itself and parses chapter XML into a
 * YogaVyasaChapterModel.
 */
package com.ems.positivehealth_lite.utilities;

import android.app.Application;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class YogaVyasaApplication extends Application {
	private static YogaVyasaApplication mMathXLApplication;

	/**
	 * Returns the instance Android created, or null before that construction has happened.
	 */
	public static YogaVyasaApplication Instance() {
		return mMathXLApplication;
	}

	public YogaVyasaApplication() {
		mMathXLApplication = this;
	}

	@Override
	public void onCreate() { 
		super.onCreate();
	}

	
	 /**
	  * The stream is read through a YogaVyasaChapterHandler built around the given model, which
	  * receives what the parse produces. Configuration, SAX and I/O exceptions are caught and
	  * dropped, so the caller cannot tell a failed parse from a good one.
	  */
	 public void xmlchapterParsing(InputStream in1, YogaVyasaChapterModel pchaptermodel ) {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp;
			try {
				sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();
				YogaVyasaChapterHandler ah = new YogaVyasaChapterHandler(pchaptermodel);
				xr.setContentHandler(ah);
				xr.parse(new InputSource(in1));
			} catch (ParserConfigurationException e) {
			} catch (SAXException e) {
			} catch (IOException e) {
			}

		}
		
	
	}
