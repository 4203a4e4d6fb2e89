/*
 * Shows a lite yoga practice screen: an endlessly scrolling gallery of asana images, with the
 * selected asana's title, HTML description and favourite marker below it. onCreate parses a raw
 * XML resource while the shared static list asses_all_array is freshly emptied, creates the
 * favourites database helper, wires the buttons and then the overflow menu. Each gallery selection
 * copies the chosen entry's fields into instance fields, which the favourite toggle, the Steps
 * button and onRestart read later. Only asanas at indices 0, 1 and 2 are playable; the rest are
 * dimmed, show a Buy button and lead to a purchase dialog that opens the shop page.
 */
package com.ems.positivehealth_lite.uiscreens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ems.positivehealth_lite.R;
import com.ems.positivehealth_lite.YogaDatabaseHelper;
import com.ems.positivehealth_lite.utilities.FavoriteData;
import com.ems.positivehealth_lite.utilities.YogaChaptersVideo;
import com.ems.positivehealth_lite.utilities.YogaLibaryHandler;
import com.ems.positivehealth_lite.utilities.YogaLibaryModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Serves as its own gallery selection and click listener and as the click listener for the buttons
 * wired in initializeParams.
 */
public class PracticeActivity extends Activity implements OnItemSelectedListener, OnItemClickListener,
		OnClickListener, OnTouchListener {
	private ImageButton theory_btn;
	private ImageButton step_btn;
	private ImageButton favorite_btn;
	ImageAdapter image_adap;
	private ImageView galleryimage;
	private Gallery g;
	private RelativeLayout top_bar;
	private ImageButton practicebtn;
	private Button more_btn;
	private Button playall_btn;
	private String package_name;
	private int imageindex;
	private TextView title_text;
	private WebView chap_description;
	private TextView practice_title;
	private String asnadescription;
	private int asanapos;
	private String title;
	private String videoname;
	private ImageView favoriteicon;
	private String videoimagename;
	private String videoimagename2;
	private YogaDatabaseHelper dataHelp;
	private String chapternumber;
	/**
	 * Replaced by a fresh list from the database whenever a button needs the current favourites
	 * count.
	 */
	ArrayList<FavoriteData> FavoritedataList = new ArrayList<FavoriteData>();
	private String yogaxmlname;
	private PopupWindow mPopupWindow;
	private ListView moreview;
	public static int screen_width;
	public static int screen_height;
	private Display display;
	private WindowManager windowManager;
	public View lastSelectedView = null;
	private Resources mres;
	public boolean click = true;
	/**
	 * Static and recreated on every onCreate; entries are read by the wrapped gallery position, so
	 * it needs at least chaptersize entries before any gallery view is built.
	 */
	public static ArrayList<YogaLibaryModel> asses_all_array; 
	Button BuyApp;
	/**
	 * Number of asanas from an integer resource; the gallery wraps positions modulo this value.
	 */
	int chaptersize;
	/**
	 * Mirrors whether the selected asana is in the favourites table; the icon's click handler
	 * flips it together with the database row.
	 */
	boolean flag_select;
	int alertposition = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mres = getResources();
		windowManager = getWindowManager();
		display = windowManager.getDefaultDisplay();
		// Stored in public static fields so they can be read without an instance.
		screen_width = display.getWidth();
		screen_height = display.getHeight();
		
		chaptersize = getResources().getInteger(R.integer.totalasanasize);
		package_name = getApplication().getPackageName();
		
		// Emptied before parsing and filled before setContentView, because the gallery adapter
		// reads it as soon as initializeParams attaches it.
		asses_all_array = new ArrayList<YogaLibaryModel>();
		xmlParsing(getResources().openRawResource(R.raw.yogalibrary));
	    System.out.println("Size of ArrayList....."+asses_all_array.size());
		
		dataHelp = new YogaDatabaseHelper(this);
		
		setContentView(R.layout.practice);
		// Must run before the popup setup, which needs more_btn and replaces the click listener
		// set on it here.
		initializeParams();
		
		// PopupMenu is only available from Honeycomb on; older devices get a PopupWindow list
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
			showPopUpWindow(more_btn);
		else 
			showPopUpWindow();
	}
	
	/**
	 * Runs a SAX parse of the stream with a YogaLibaryHandler; if configuration, parsing or
	 * reading fails, the exception is caught here and onCreate continues with whatever the list
	 * holds.
	 */
	private void xmlParsing(InputStream in){
		
		SAXParserFactory spf = SAXParserFactory.newInstance();
        try {
        	SAXParser sp = spf.newSAXParser();
    		XMLReader xr = sp.getXMLReader();
    		YogaLibaryHandler ah = new YogaLibaryHandler();
    		xr.setContentHandler(ah);
    		xr.parse(new InputSource(in));
		} catch (ParserConfigurationException e) {
			
		} catch (SAXException e) {
			
		} catch (IOException e) {
			
		} finally {
			// Closes the stream in every case, including after a failed parse.
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private void initializeParams() {
		top_bar = (RelativeLayout) findViewById(R.id.header_topbar);
		g = (Gallery) findViewById(R.id.gallery);
		title_text = (TextView) findViewById(R.id.galtext);
		favoriteicon = (ImageView) findViewById(R.id.favdeselect);
		chap_description = (WebView) findViewById(R.id.webview);
		practice_title = (TextView) findViewById(R.id.heare_text);
		more_btn = (Button) findViewById(R.id.more_btn);
		playall_btn = (Button) findViewById(R.id.play_btn);
		practicebtn = (ImageButton) findViewById(R.id.practice_btn);
		step_btn = (ImageButton) findViewById(R.id.step_btn);
		theory_btn = (ImageButton) findViewById(R.id.theory_btn);
		favorite_btn = (ImageButton) findViewById(R.id.favorite_btn);
		BuyApp=(Button)findViewById(R.id.buy_now);
		
		// A view keeps only one click listener, so the popup setup that runs after this replaces
		// it for more_btn.
		more_btn.setOnClickListener(this);
		practicebtn.setOnClickListener(this);
		step_btn.setOnClickListener(this);
		theory_btn.setOnClickListener(this);
		favorite_btn.setOnClickListener(this);
		playall_btn.setOnClickListener(this);
		BuyApp.setOnClickListener(this);
		
		top_bar.setBackgroundResource(R.drawable.playtopbar);
		practice_title.setText(getString(R.string.app_name));
		// Shows the Practice tab in its pressed state, since this screen is the practice tab.
		practicebtn.setBackgroundResource(R.drawable.practice_btn_down);
		step_btn.setBackgroundResource(R.drawable.steps_btn);
		favorite_btn.setBackgroundResource(R.drawable.customized_btn);
		
		image_adap = new ImageAdapter(this);
		g.setAdapter(image_adap);

		// start in the middle of the endless gallery, aligned to the first asana
		g.setSelection(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % chaptersize);
		g.setAnimationDuration(2000);
		g.setOnItemSelectedListener(this);
		g.setOnItemClickListener(this);
		
	}

	/**
	 * Maps the gallery position to an asana index, stores that entry's title, video, chapter id,
	 * description file, content XML name and image name in fields, and syncs the favourite icon
	 * with the database.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		int position1 = image_adap.getPosition(position);
		asanapos = position1;
			
		// only the first three asanas are available in the lite version
		if(asanapos==0||asanapos==1||asanapos==2){
			BuyApp.setVisibility(View.GONE);
			favoriteicon.setVisibility(View.VISIBLE);
		}else{
			BuyApp.setVisibility(View.VISIBLE);
			favoriteicon.setVisibility(View.GONE);
		}

		title = asses_all_array.get(position1).getChapterTitle();
		title_text.setText(title);
		videoname = asses_all_array.get(position1).getChapterVideoName();
		chapternumber = asses_all_array.get(position1).getChapterID();
		asnadescription = asses_all_array.get(position1).getDescription();
		// The description field names an HTML file under the app's assets asanahtml folder.
		chap_description.loadUrl( "file:///android_asset/asanahtml/"+ asnadescription);

		yogaxmlname = asses_all_array.get(position1).getChapterConetnt();
		
		// The image name without its ".png" suffix is the key used for the favourites table and
		// for drawable lookup.
		videoimagename2 = asses_all_array.get(position1).getChapterImage().replaceAll(".png","");
		
		 boolean result = dataHelp.isSelected(videoimagename2);
		
		
		if (result) {
			int favselected_id = getResources().getIdentifier("fav_selected",
					"drawable", package_name);
			favoriteicon.setBackgroundResource(favselected_id);
			flag_select = true;
			System.out.println("******************************8");
		} else {
			int favdeselected_id = getResources().getIdentifier(
					"fav_deselected", "drawable", package_name);
			favoriteicon.setBackgroundResource(favdeselected_id);
			flag_select = false;
		}
		// Re-attached on each selection, but it reads the fields, so a click always acts on the
		// asana most recently selected.
		favoriteicon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (flag_select) {
					 
					int iconId = getResources().getIdentifier("fav_deselected","drawable", package_name);
					favoriteicon.setBackgroundResource(iconId);
					dataHelp.deleteFromFavorite(videoimagename2);
					flag_select = false;
				} else {
					
					int iconId = getResources().getIdentifier("fav_selected", "drawable", package_name);
					favoriteicon.setBackgroundResource(iconId);
					// chapternumber must parse as an integer, or Integer.parseInt throws
					// NumberFormatException here.
					dataHelp.insertInFavorite(videoimagename2, title,Integer.parseInt(chapternumber), yogaxmlname, videoname,"5:55","6:30", asnadescription,1);
					flag_select = true;
				}
			}
		});
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Plays the full video for an unlocked asana; taps on locked ones show the purchase dialog
	 * instead.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		int position1 = image_adap.getPosition(position);
		String yogavideoname = asses_all_array.get(position1).getChapterVideoName();
		if(position1==0||position1==1||position1==2){
			playFullYogaVideo(yogavideoname);
		}else {
			showDialog(mres.getString(R.string.buyasana));
		}
		
	}

	/**
	 * Hands the video name to YogaChaptersVideo under the key "ChaptersVideoName".
	 */
	private void playFullYogaVideo(String pyogaasananame) {
		Intent lintent = new Intent(this, YogaChaptersVideo.class);
		lintent.putExtra("ChaptersVideoName", pyogaasananame);
		startActivity(lintent);
	}

	/**
	 * Makes the gallery appear endless: it reports Integer.MAX_VALUE items and wraps every
	 * position back into the asana list.
	 */
	public class ImageAdapter extends BaseAdapter {

		int mGalleryItemBackground;
		private Context mContext;
		private String imagename;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return Integer.MAX_VALUE;
		}

		/**
		 * Item and id are both the wrapped asana index rather than the raw gallery position.
		 */
		public Object getItem(int position) {
			return getPosition(position);
		}

		public long getItemId(int position) {
			return getPosition(position);
		}

		/**
		 * Wraps a gallery position into 0 to totalsize - 1; with 10 asanas, position 23 becomes 3,
		 * and positions below 10 pass through unchanged.
		 */
		int getPosition(int position) {
			int totalsize = getResources().getInteger(R.integer.totalasanasize);
			if (position >= totalsize) {
				position = position % totalsize;
			} 
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			try {
				int position1 = getPosition(position);

				imagename = asses_all_array.get(position1).getChapterImage();

				LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflates a new item view on every call rather than reusing convertView.
				convertView = inflater.inflate(R.layout.item, null, false);
				galleryimage = (ImageView) convertView.findViewById(R.id.imageview);

				videoimagename = imagename.replaceAll(".png", "");
				// Resolves the drawable by the image name without its extension; a name with no
				// matching drawable yields 0.
				imageindex = getResources().getIdentifier(videoimagename,"drawable", package_name);
				galleryimage.setImageResource(imageindex);
				galleryimage.setAdjustViewBounds(true);
				galleryimage.setScaleType(ScaleType.FIT_XY);

				// Unlocked asanas keep full opacity.
				if (position1 == 0 || position1 == 1 || position1 == 2){

				}else{
					// ImageView.setAlpha(int) takes 0 to 255, so 85 shows locked asanas at about
					// one third opacity.
					galleryimage.setAlpha(85);
				}
			} catch (Exception de) {
				System.out.println("Exception......." + de);
			}
			return convertView;
		}
	}

	/**
	 * Dispatches the bottom tab buttons, Play All and Buy; the overflow button is handled by the
	 * popup listeners instead.
	 */
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.theory_btn:
			FavoritedataList = dataHelp.getFavoriteData();
			Intent intent = new Intent(PracticeActivity.this,TheroyActivity.class);
			// Passes the current favourites count to the theory screen.
			intent.putExtra("FavoriteListsize", FavoritedataList.size());
			startActivity(intent);
			break;
		case R.id.favorite_btn:
			FavoritedataList = dataHelp.getFavoriteData();
			System.out.println("Favourite Size Is..."+FavoritedataList.size());
			// Opens the customised screen only when at least one favourite exists; otherwise
			// explains why not.
			if (FavoritedataList.size() <= 0) {
				displayDialog();
			} else {
				startActivity(new Intent(this, CustomizedActivity.class));
			}
			break;
		case R.id.play_btn:
			// finish() does not stop this method, so the next line still launches the play-all
			// screen, and this activity is removed from the back stack.
			PracticeActivity.this.finish();
			startActivity(new Intent(PracticeActivity.this,
					YogaPlayAllVideos.class));
			break;
		case R.id.step_btn:
			Log.i("*******","&&&&&&&&&&&&"+asanapos);
			// asanapos holds the last selected index, 0 until the gallery reports a selection, so
			// Steps opens only for the three unlocked asanas.
			if(asanapos==0||asanapos==1||asanapos==2){
				FavoritedataList = dataHelp.getFavoriteData();
				System.out.println("Yoga Xml Name....."+yogaxmlname);
				Intent intent1 = new Intent(PracticeActivity.this,StpesActivity.class);
				intent1.putExtra("xmlname", yogaxmlname);
				intent1.putExtra("yogavideoname", videoname);
				intent1.putExtra("titlename", title);
				intent1.putExtra("FavoritedataListsize", FavoritedataList.size());
				startActivity(intent1);
			}else{
				showDialog(mres.getString(R.string.buysteps));
			}
			break;
		case R.id.buy_now:
			String URL = "http://shop.example/product/list?apps=apps";
			// Opens the shop page in whatever app handles ACTION_VIEW for the URL.
			Intent browse = new Intent(Intent.ACTION_VIEW,Uri.parse(URL));
			startActivity(browse);
			break;
		}

	}

	/**
	 * Builds a PopupMenu from the popup menu resource for Honeycomb and later, and shows it when
	 * the given button is clicked.
	 */
	public void showPopUpWindow(View button) {
		PopupMenu popup = new PopupMenu(this, button);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.popup, popup.getMenu());
		
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				popup.show();
			}
		});
		
		// Routes the three menu items to the app info page, the company info page or a feedback
		// email chooser; returning true marks each click as handled.
		popup.setOnMenuItemClickListener(new OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				switch (item.getItemId()) {
				case R.id.btn1:
					startHtmlPage(getString(R.string.aboutapp));
					break;
				case R.id.btn2:
					startHtmlPage(getString(R.string.aboutenovate));
					break;
				case R.id.btn3:
					// ACTION_SEND with type text/plain and a chooser lets the user pick any app
					// that can send to the feedback address.
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "App Comments!!");
					sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@shop.example"});
					sendIntent.putExtra(Intent.EXTRA_TEXT,"");
					sendIntent.setType("text/plain");
					startActivity(Intent.createChooser(sendIntent,"MySendMail"));
					break;
				}
				return true;
			}
		});

	}

	/**
	 * Builds the pre-Honeycomb overflow menu as a focusable PopupWindow holding a ListView of
	 * three options that mirror the PopupMenu items.
	 */
	private void showPopUpWindow() {
		// The order must match the position cases in the item click handler below: 0 is app info,
		// 1 is company info and 2 is feedback.
		String[] listOfoptions = new String[] { "Help", "About", "Feedback" };
		mPopupWindow = new PopupWindow(this);
		mPopupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.pop_down));
		mPopupWindow.setContentView(LayoutInflater.from(this).inflate(
				R.layout.popup, null));
		mPopupWindow.setFocusable(true);
		more_btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mPopupWindow.showAsDropDown(more_btn);
				// Resizes the window to wrap its content after it is shown.
				mPopupWindow.update(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
			}
		});
		moreview = (ListView) mPopupWindow.getContentView().findViewById(R.id.moreoptions);
		moreview.setAdapter(new ArrayAdapter(this, R.layout.setviewlayout,listOfoptions));
		moreview.setClickable(true);
		moreview.setDividerHeight(3);
		moreview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Log.i("on item click","___________"+position);
				switch (position) {
				case 0:
					startHtmlPage(getString(R.string.aboutapp));
					break;
				case 1:
					startHtmlPage(getString(R.string.aboutenovate));
					break;
				case 2:
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "App Comments!!");
					sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@shop.example"});
					sendIntent.putExtra(Intent.EXTRA_TEXT,"");
					sendIntent.setType("text/plain");
					startActivity(Intent.createChooser(sendIntent,"MySendMail"));
					break;
				}
				// Closes the popup after any option is chosen.
				mPopupWindow.dismiss();
			}
		});
	}

	/**
	 * Opens YogaShowHtml, passing the page name under the key "htmlnumber".
	 */
	public void startHtmlPage(String htmlname) {
		Intent intent = new Intent(this, YogaShowHtml.class);
		intent.putExtra("htmlnumber", htmlname);
		startActivity(intent);
	}

	/**
	 * The Back key shows a quit confirmation whose Ok button finishes the activity; Menu and
	 * Search are tracked and consumed by returning true.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(getResources().getDrawable(R.drawable.alert_dialog_icon));
			builder.setMessage(R.string.quit_message).setCancelable(false)
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									PracticeActivity.this.finish();
								}
							})
					.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
								}
							});
			AlertDialog alert1 = builder.create();
			alert1.show();
		}
		if (keyCode == KeyEvent.KEYCODE_MENU
				|| keyCode == KeyEvent.KEYCODE_SEARCH) {
			event.startTracking();
			return true;
		}
		return false;
	}

	/**
	 * Reloads the favourite state of the selected asana from the database, so the icon matches it
	 * after returning from another screen.
	 */
	public void onRestart() {
		super.onRestart();
		
		boolean result = dataHelp.isSelected(videoimagename2);
		System.out.println("Value of result flag....."+result);
		
		if (result) {
			int favselected_id = getResources().getIdentifier("fav_selected","drawable", package_name);
			favoriteicon.setBackgroundResource(favselected_id);
			flag_select = true;
			System.out.println("******************************8");
		} else {
			int favdeselected_id = getResources().getIdentifier("fav_deselected", "drawable", package_name);
			favoriteicon.setBackgroundResource(favdeselected_id);
			flag_select = false;
			System.out.println("#########################3");
		}
		
	}

	public void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Dismisses the legacy popup window if it is showing and consumes the touch.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
			System.out.println("######################3");
		}
		return true;
	}
	
	/**
	 * Shows a non-cancelable purchase prompt: Buy opens the shop page and closes the dialog, and
	 * Cancel only closes it.
	 */
	private void showDialog(String pmessage) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(getResources().getDrawable(R.drawable.alert_dialog_icon));
		builder.setMessage(pmessage);
		builder.setTitle("Message!");
		builder.setCancelable(false).setPositiveButton("Buy",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					String URL = "http://shop.example/product/list?apps=apps";
					Intent browse = new Intent(Intent.ACTION_VIEW,Uri.parse(URL));
					startActivity(browse);
					dialog.cancel();
				}
			}).setNegativeButton("Cancel",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}

			});
		builder.create().show();
	}

	/**
	 * Tells the user that no favourites exist; called from the favourites button when the table is
	 * empty.
	 */
	public void displayDialog() {
		AlertDialog.Builder adb1 = new AlertDialog.Builder(this);
		adb1.setTitle("Oops!");
		adb1.setIcon(getResources().getDrawable(R.drawable.alert_dialog_icon));
		adb1.setMessage("No Favorites are available.");
		adb1.setNeutralButton("OK", new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		AlertDialog ad = adb1.create();
		ad.show();
	}
	
}
