/*
 * Holds one chapter's parsed clips, in the order they end.
 */
package com.ems.positivehealth_lite.utilities;

import java.util.ArrayList;

public class YogaVyasaChapterModel {

public ArrayList<PhotoRecipeClipModel> clip_model=new ArrayList<PhotoRecipeClipModel>();
}
