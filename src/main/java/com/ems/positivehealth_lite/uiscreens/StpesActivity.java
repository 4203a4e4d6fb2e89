/*
 * Shows the steps of one yoga chapter as an image gallery. onCreate reads the chapter's XML name,
 * video name, title and favorites count from the Intent, picks a tablet or phone HTML template,
 * and initialize parses the chapter's raw XML into mchaptermodel. ImageAdapter draws one gallery
 * item per clip in mchaptermodel.clip_model. Selecting an item writes that clip's text into the
 * WebView and its title into the labels, and clicking an item opens YogaClipsVideo at the clip's
 * start time. The bottom buttons switch to theory, favorites or back to practice, and a "more"
 * button offers Help, About and Feedback as a PopupMenu or a PopupWindow list.
 */
package com.ems.positivehealth_lite.uiscreens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ems.positivehealth_lite.R;
import com.ems.positivehealth_lite.utilities.YogaVyasaApplication;
import com.ems.positivehealth_lite.utilities.YogaVyasaChapterModel;

public class StpesActivity extends Activity implements
		AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener, View.OnClickListener {
	private Gallery g;
	private ImageAdapter image_adap;
	private WebView chap_description;
	YogaVyasaChapterModel mchaptermodel;
	private ImageButton step_btn, practice_btn, favorite_btn, theory_btn;
	private String TitleName, XmlName, VideoName;
	/**
	 * htmlContent is a String.format template with one %s, filled with the selected clip's text in
	 * onItemSelected; cliptext, clipimagename and startcliptime are also overwritten by
	 * ImageAdapter.getView for whichever item it draws last.
	 */
	private String htmlContent, cliptitle, cliptext, clipimagename,
			startcliptime;
	/**
	 * Count of favorites passed in by the caller; zero or less makes the favorites button show the
	 * "No Favorites" alert instead of opening CustomizedActivity, and the value is forwarded to
	 * TheroyActivity.
	 */
	private int favoritedSize;
	private Button more_btn, buyButton, buy_now;
	private PopupWindow mPopupWindow;
	private TextView title_text, step_title;
	private ImageView favoriteicon;
	private RelativeLayout download_layout;
	private RelativeLayout top_bar;
	private String package_name;
	public boolean click = true;

	/** CALLED WHEN THE ACTIVITY IS FIRST CREATED. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.practice);

		mchaptermodel = new YogaVyasaChapterModel();
		package_name = getApplication().getPackageName();
		Intent i = getIntent();
		XmlName = i.getStringExtra("xmlname");
		VideoName = i.getStringExtra("yogavideoname");
		TitleName = i.getStringExtra("titlename");
		favoritedSize = i.getIntExtra("FavoritedataListsize", 0);
		// The threshold comes from resources and is compared with PracticeActivity.screen_width; a
		// wider screen gets the template with 25px text and 40px lines, otherwise 20px body text
		// and 16px div text with 25px lines.
		int width_screen = getResources().getInteger(R.integer.tabletwidth);

		/* Tablet pc */
		if (PracticeActivity.screen_width > width_screen) {

			htmlContent = "<html><head><style type='text/css'>body{height:80px; overflow:auto; font:normal 25px Times New Roman; -webkit-user-select:none; -webkit-text-size-adjust:none}.contents{line-height:40px; color:#ffffff;}</style></head><body><div style='font:normal 25px Times New Roman; float:left; padding-bottom:20px;padding-left:20px;line-height:40px;'>%s</div></body></html>";
		} else {
			htmlContent = "<html><head><style type='text/css'>body{height:80px; overflow:auto; font:normal 20px Times New Roman; -webkit-user-select:none;}.contents{line-height:18px; color:#ffffff;}</style></head><body><div style='font:normal 16px Times New Roman; float:left; padding-bottom:20px;padding-left:5px;line-height:25px;'>%s</div></body></html>";


		}
		// initialize must run before the pop-up setup below because it assigns more_btn, which
		// both showPopUpWindow variants attach a click listener to.
		initialize();

		// PopupMenu exists only from API 11, so older devices get the PopupWindow with a ListView
		// instead; both offer the same three actions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// will work for sdk versions greater or equal to 11
			showPopUpWindow(more_btn);
		} else {
			showPopUpWindow();
		}

	}

	private void initialize() {
		// Only the first 9 characters of the XML name are used as the raw resource name; a shorter
		// name makes substring throw StringIndexOutOfBoundsException, and if getIdentifier finds
		// no raw resource it returns 0, so openRawResource throws Resources.NotFoundException.
		XmlName = XmlName.substring(0, 9);
		int d = getResources().getIdentifier(XmlName, "raw",
				package_name);
		image_adap = new ImageAdapter(this);
		// The parse fills mchaptermodel before the Gallery gets its adapter, so getCount sees the
		// parsed clip list from the first layout.
		YogaVyasaApplication appState = ((YogaVyasaApplication) getApplicationContext());
		appState.xmlchapterParsing(getResources().openRawResource(d),
				mchaptermodel);
		top_bar = (RelativeLayout) findViewById(R.id.header_topbar);
		chap_description = (WebView) findViewById(R.id.webview);
		step_title = (TextView) findViewById(R.id.heare_text);
		more_btn = (Button) findViewById(R.id.more_btn);
		practice_btn = (ImageButton) findViewById(R.id.practice_btn);
		theory_btn = (ImageButton) findViewById(R.id.theory_btn);
		favorite_btn = (ImageButton) findViewById(R.id.favorite_btn);
		step_btn = (ImageButton) findViewById(R.id.step_btn);
		buy_now = (Button) findViewById(R.id.buy_now);
		buy_now.setVisibility(View.GONE);
		favoriteicon = (ImageView) findViewById(R.id.favdeselect);
		download_layout = (RelativeLayout) findViewById(R.id.download_base);
		download_layout.setVisibility(View.GONE);
		practice_btn.setOnClickListener(this);
		theory_btn.setOnClickListener(this);
		favorite_btn.setOnClickListener(this);
		step_btn.setOnClickListener(this);
		g = (Gallery) findViewById(R.id.gallery);
		title_text = (TextView) findViewById(R.id.galtext);
		top_bar.setBackgroundResource(R.drawable.playtopbar);
		practice_btn.setBackgroundResource(R.drawable.practice_btn);
		favorite_btn.setBackgroundResource(R.drawable.customized_btn);
		step_btn.setBackgroundResource(R.drawable.steps_btn_down);
		favoriteicon.setBackgroundDrawable(null);
		g.setAdapter(image_adap);
		// Unselected items are drawn at 30% opacity and the gallery's scroll animation lasts 2000
		// ms.
		g.setUnselectedAlpha(0.3f);
		g.setAnimationDuration(2000);
		g.setOnItemSelectedListener(this);
		g.setOnItemClickListener(this);
		// buyButton looks up the same R.id.buy_now view as buy_now, which was hidden above; its
		// clicks reach the default branch of onClick.
		buyButton = (Button) findViewById(R.id.buy_now);
		buyButton.setOnClickListener(this);

	}

	public void onClick(View v) {
		
		// Clicks from step_btn and buy_now fall to the default branch and do nothing.
		switch (v.getId()) {

		case R.id.practice_btn:
			// Finishing returns to whatever activity is below this one in the stack.
			finish();
			practice_btn.setBackgroundResource(R.drawable.practice_btn);
			
			break;
		case R.id.theory_btn:
			// The theory screen is started on top while this activity stays; the count goes under
			// "FavoriteListsize", the key TheroyActivity reads.
			Intent intent = new Intent(this, TheroyActivity.class);
			intent.putExtra("FavoriteListsize", favoritedSize);
			startActivity(intent);
			
			break;
		case R.id.favorite_btn:
			if (favoritedSize <= 0) {
				displayDialog();
			} else {
				finish();
				Intent i = new Intent(this, CustomizedActivity.class);
				startActivity(i);
			}
			
			break;
		default:
			break;
		}
	}
	/**
	 * Finishes this screen before starting YogaShowHtml with the page name under "htmlnumber", so
	 * Back from the HTML page does not come back here.
	 */
	public void startHtmlPage(String htmlname) {
		finish();
		Intent intent = new Intent(this, YogaShowHtml.class);
		intent.putExtra("htmlnumber", htmlname);
		startActivity(intent);
	}

	  /**
	   * Builds a focusable PopupWindow from R.layout.popup whose ListView holds the three options;
	   * more_btn shows it as a drop-down under itself, resized to wrap its content.
	   */
	  private void showPopUpWindow() {
	   final String[] listOfoptions = {"Help","About","Feedback"};

	  mPopupWindow = new PopupWindow(this);
	  LayoutInflater inflater = LayoutInflater.from(this);
	  mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_down));
	  mPopupWindow.setContentView(inflater.inflate(R.layout.popup, null));
	  mPopupWindow.setFocusable(true);

	  more_btn.setOnClickListener(new android.view.View.OnClickListener() {

	   @Override
	   public void onClick(View v) {

	    mPopupWindow.showAsDropDown(more_btn);
	    mPopupWindow.update(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
	   }
	  });

	  ListView moreview=(ListView) mPopupWindow.getContentView().findViewById(R.id.moreoptions);
	  moreview.setAdapter(new ArrayAdapter(this, R.layout.setviewlayout, listOfoptions));
	  moreview.setClickable(true);
	  moreview.setDividerHeight(3);
	  moreview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	   @Override
	   public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {

	    Log.i("on item click", "___________"+position);

	    // Positions follow listOfoptions: 0 "Help" opens the aboutapp page, 1 "About" opens
	    // aboutenovate, and 2 "Feedback" opens a chooser for a plain-text ACTION_SEND mail with a
	    // fixed subject and recipient.
	    switch (position) {
	    case 0:
	     startHtmlPage(getString(R.string.aboutapp));
	     break;
	    case 1:
	     startHtmlPage(getString(R.string.aboutenovate));
	     break;
	    case 2:
	     Intent sendIntent = new Intent(Intent.ACTION_SEND);
	        String subject = "App Comments!!";
	        String[] reciptent = new String[] {"feedback@mail.example"};           

	       sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
	       sendIntent.putExtra(Intent.EXTRA_EMAIL, reciptent);
	       sendIntent.putExtra(Intent.EXTRA_TEXT, "");
	        sendIntent.setType("text/plain");
	        startActivity(Intent.createChooser(sendIntent, "MySendMail"));
	     break;


	    default:
	     break;
	    }
	    // The window is dismissed after every item, including positions the switch does not
	    // handle.
	    mPopupWindow.dismiss();
	   
	   }
	  });
	 }
	  
	/**
	 * The menu is inflated once and reused on every click of button. btn1 and btn2 open the same
	 * HTML pages as Help and About in the list version and btn3 sends the same feedback mail;
	 * every item, handled or not, returns true to mark the click consumed.
	 */
	public void showPopUpWindow(final View button) {

		final PopupMenu popup = new PopupMenu(this, button);
		popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popup.show();
			}
		});

		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(MenuItem item) {

				switch (item.getItemId()) {
				case R.id.btn1: {
					System.out.println("Help Is Clicked....");
					startHtmlPage(getString(R.string.aboutapp));
					break;
				}
				case R.id.btn2: {
					System.out.println("About Is Clicked....");
					startHtmlPage(getString(R.string.aboutenovate));
					break;
				}
				case R.id.btn3: {
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
			        String subject = "App Comments!!";
			        String[] reciptent = new String[] {"feedback@mail.example"};           

			       sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			       sendIntent.putExtra(Intent.EXTRA_EMAIL, reciptent);
			       sendIntent.putExtra(Intent.EXTRA_TEXT, "");
			        sendIntent.setType("text/plain");
			        startActivity(Intent.createChooser(sendIntent, "MySendMail"));
			        break;

				}
				}

				return true;
			}
		});

	}
	/**
	 * Required by OnItemSelectedListener; the WebView keeps the last clip's text when nothing is
	 * selected.
	 */
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * Runs when the gallery's centered item changes; position indexes clip_model directly, as
	 * ImageAdapter's ids equal positions. The clip text fills htmlContent's %s and is loaded with
	 * an asset file as base URL, so relative references in the page resolve against the assets
	 * folder.
	 */
	public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		cliptitle = mchaptermodel.clip_model.get(position).getClipTitle();
		cliptext = mchaptermodel.clip_model.get(position).getClipText();
		chap_description.loadDataWithBaseURL("file:///android_asset/demonew.html", 
				String.format(htmlContent, cliptext), "text/html", "utf8", "");
		
		title_text.setText(cliptitle);
		// The chapter title from the intent is set into the header again on every selection.
		step_title.setText(TitleName);
	}

	/**
	 * Gallery adapter over mchaptermodel.clip_model; getItem and getItemId both just return the
	 * position.
	 */
	public class ImageAdapter extends BaseAdapter {
		int mGalleryItemBackground;
		private Context mContext;
		private int imageindex;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return mchaptermodel.clip_model.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a new R.layout.item view on every call instead of reusing convertView, then
		 * sets the clip image and start time. ".png" is stripped so getIdentifier can find the
		 * drawable by name; replaceAll takes a regex, so the dot matches any character.
		 * getIdentifier returns 0 when no drawable has that name.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			

			try {
				clipimagename = mchaptermodel.clip_model.get(position)
						.getClipimage();
				clipimagename = clipimagename.replaceAll(".png", "");
				cliptext = mchaptermodel.clip_model.get(position).getClipText();
				startcliptime = mchaptermodel.clip_model.get(position)
						.getStartTime();
				System.out.println("The HandStrtech Clips...." + cliptext
						+ "@@@" + startcliptime);

				 /*creating instance of LayoutInflater*/  
				LayoutInflater inflater= 
					(LayoutInflater) mContext.getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
				    /*inflating the Gallery item 'item.xml'*/
				convertView =inflater.inflate(R.layout.item, null, false);

			 	ImageView galleryimage = (ImageView) convertView.findViewById(R.id.imageview);
			 	TextView start_time=(TextView)convertView.findViewById(R.id.second);
				imageindex = getResources().getIdentifier(clipimagename, "drawable",package_name);

				galleryimage.setImageResource(imageindex);
				galleryimage.setAdjustViewBounds(true);
				galleryimage.setScaleType(ImageView.ScaleType.FIT_CENTER);
				start_time.setText(startcliptime);
			} catch (Exception de) {
				de.printStackTrace();
			}
			return convertView;
		}
	}

	
	/**
	 * The clip's start time string is passed unparsed; YogaClipsVideo converts it to milliseconds.
	 */
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		String startcliptimenew = mchaptermodel.clip_model.get(position)
				.getStartTime();
		playChapterClipsVideo(startcliptimenew);
	}

	/**
	 * VideoName is this screen's "yogavideoname" extra, handed on under "ChaptersVideoName" with
	 * the start time under "StartTimeVideo".
	 */
	public void playChapterClipsVideo(String pstartcliptimenew) {

		Intent lintent = new Intent(this, YogaClipsVideo.class);

		lintent.putExtra("ChaptersVideoName", VideoName);
		lintent.putExtra("StartTimeVideo", pstartcliptimenew);
		startActivity(lintent);
	}

	/**
	 * Back finishes the activity yet still returns false; Menu and Search are consumed with
	 * startTracking so their default handling does not run; every other key returns false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
     	if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH) {
			event.startTracking();
			return true;
		}
		return false;

	}
	/**
	 * Modal alert used when the favorites count is zero or less; its OK button only cancels the
	 * dialog.
	 */
	public void displayDialog() {
		
		AlertDialog.Builder adb1 = new AlertDialog.Builder(this);
		adb1.setTitle("Oops!");
		adb1.setIcon(getResources().getDrawable(R.drawable.alert_dialog_icon));
		adb1.setMessage("No Favorites are available.");
		adb1.setNeutralButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();

			}
		});
		AlertDialog ad = adb1.create();
		ad.show();
	}
}
