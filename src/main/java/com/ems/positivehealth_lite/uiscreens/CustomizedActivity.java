/*
 * Shows the user's saved favourite clips from the database helper in a horizontal gallery, with
 * the selected clip's title and its HTML description from assets beside it. Favourites are loaded
 * in onCreate into FavoritedataList, which the inner adapter, the selection handler and the click
 * handlers all read by gallery position. Selecting an item copies its fields into the fab_ fields,
 * and the steps button later passes those fields on to another activity. Tapping an item plays its
 * video, and the favourite icon deletes the selected clip and reloads the list. A more-options
 * menu opens help pages or an email chooser; it is a PopupMenu or a PopupWindow list, depending on
 * API level.
 */
package com.ems.positivehealth_lite.uiscreens;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.WindowManager;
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
import com.ems.positivehealth_lite.YogaDatabaseHelper;
import com.ems.positivehealth_lite.utilities.FavoriteData;
import com.ems.positivehealth_lite.utilities.YogaChaptersVideo;

import java.util.ArrayList;

/**
 * The activity is its own listener for gallery selection, gallery clicks and the bottom buttons,
 * so onClick dispatches by view id.
 */
public class CustomizedActivity extends Activity implements
		AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener,
		View.OnClickListener {

	private RelativeLayout parent_layout, image_layout, top_bar,
			download_layout;
	private ImageButton practice_btn, step_btn, theory_btn, favorite_btn;
	private Button buy_now, more_btn;
	private TextView title_text, practice_title;
	private WebView chap_description;
	private ImageView favoriteicon;
	private Gallery fav_gallery;
	private PopupWindow mPopupWindow;
	private String xmlName, videoName, clipVedioName, package_name;
	private YogaDatabaseHelper dataHelp;
	/**
	 * Fields of the currently selected favourite, filled by onItemSelected. They stay null until a
	 * first selection happens, and onClick passes them on as they are.
	 */
	private String fab_ClipName, fab_chapterNo, fab_clipDescription, fab_imgName,
			fav_xmlname, fab_clipVideo, fab_clipTittle;
	ImageAdapter image_adap;
	/**
	 * Backing list for the gallery. Its indexes match gallery positions, and it is replaced rather
	 * than edited whenever favourites are reloaded.
	 */
	ArrayList<FavoriteData> FavoritedataList = new ArrayList<FavoriteData>();

	/**
	 * Scratch value written by the adapter for each item's drawable id.
	 */
	int val_one;
	public boolean click = true;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// To get reference of Favorite table information
		package_name = getApplication().getPackageName();
		dataHelp = new YogaDatabaseHelper(this);
		// Loaded before setContentView because initializeParams attaches an adapter whose getCount
		// reads this list.
		FavoritedataList = dataHelp.getFavoriteData();
		// With no favourites the no-dim theme is set before the content view is inflated.
		if (FavoritedataList.size() <= 0) {
			super.setTheme(R.style.Theme_DoNotDim);
		}
		setContentView(R.layout.practice);
		// Must run before either showPopUpWindow call, because both attach their click listener to
		// more_btn, which is found here.
		initializeParams();

		// PopupMenu needs Honeycomb or later, so older devices get the PopupWindow list built from
		// a plain string array.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			showPopUpWindow(more_btn);
		} else {
			showPopUpWindow();
		}

		System.out.println("Oncreate in favorite is called");
		// With an empty list the gallery area is hidden, leaving only the header and buttons.
		if (FavoritedataList.size() <= 0) {
			image_layout.setVisibility(View.GONE);
		}
	}

	private void initializeParams() {
		image_layout = (RelativeLayout) findViewById(R.id.image_layout);
		download_layout = (RelativeLayout) findViewById(R.id.download_base);
		// The download area and the buy button of the practice layout are not used on this screen,
		// so they are hidden.
		download_layout.setVisibility(View.GONE);
		practice_btn = (ImageButton) findViewById(R.id.practice_btn);
		step_btn = (ImageButton) findViewById(R.id.step_btn);
		theory_btn = (ImageButton) findViewById(R.id.theory_btn);
		favorite_btn = (ImageButton) findViewById(R.id.favorite_btn);
		more_btn = (Button) findViewById(R.id.more_btn);
		chap_description = (WebView) findViewById(R.id.webview);
		buy_now = (Button) findViewById(R.id.buy_now);
		buy_now.setVisibility(RelativeLayout.GONE);
		practice_title = (TextView) findViewById(R.id.heare_text);

		practice_btn.setOnClickListener(this);
		step_btn.setOnClickListener(this);
		theory_btn.setOnClickListener(this);
		favorite_btn.setOnClickListener(this);

		top_bar = (RelativeLayout) findViewById(R.id.header_topbar);
		fav_gallery = (Gallery) findViewById(R.id.gallery);
		title_text = (TextView) findViewById(R.id.galtext);
		favoriteicon = (ImageView) findViewById(R.id.favdeselect);

		top_bar.setBackgroundResource(R.drawable.playtopbar);
		practice_title.setText(getResources().getString(R.string.favourite_name));
		practice_btn.setBackgroundResource(R.drawable.practice_btn);
		step_btn.setBackgroundResource(R.drawable.steps_btn);
		// The favourite tab is drawn in its pressed state to mark it as the current tab.
		favorite_btn.setBackgroundResource(R.drawable.customized_btn_down);
		favoriteicon.setBackgroundResource(R.drawable.fav_selected);

		fav_gallery.setAdapter(new ImageAdapter(this));
		fav_gallery.setAnimationDuration(2000);
		fav_gallery.setOnItemSelectedListener(this);
		fav_gallery.setOnItemClickListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		fab_clipTittle = FavoritedataList.get(position).getClipTittle();
		fab_clipDescription = FavoritedataList.get(position).getDescription();
		fav_xmlname = FavoritedataList.get(position).getChapterXml();
		fab_chapterNo = String.valueOf(FavoritedataList.get(position).getChaptertNo());
		fab_ClipName = FavoritedataList.get(position).getClipImage();
		fab_clipVideo = FavoritedataList.get(position).getVedioName();
		System.out.println("The description is&&&&&&&&" + fab_clipDescription+ fab_clipVideo);

		title_text.setText(fab_clipTittle);
		chap_description.loadUrl("file:///android_asset/asanahtml/"+ fab_clipDescription);
		// A new icon listener is set on each selection. It reads fab_ClipName only when tapped, so
		// it deletes whichever clip is selected at that moment.
		favoriteicon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dataHelp.deleteFromFavorite(fab_ClipName);
						// Deletes the clip by image name and reloads the list. If no favourites
						// remain the screen closes; otherwise a fresh adapter is installed so the
						// gallery recounts from the new list.
						image_adap = new ImageAdapter(CustomizedActivity.this);
						FavoritedataList = dataHelp.getFavoriteData();
						if (FavoritedataList.size() <= 0) {
							finish();
						} else {
							image_adap.notifyDataSetChanged();
							fav_gallery.setAdapter(image_adap);
						}
					}
				});
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Tapping an item plays that clip's video by name through YogaChaptersVideo, without changing
	 * the current selection fields.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		clipVedioName = FavoritedataList.get(position).getVedioName();
		playFullYogaVideo(clipVedioName);
	}

	private void playFullYogaVideo(String pyogaasananame) {
		Intent lintent = new Intent(CustomizedActivity.this,
				YogaChaptersVideo.class);
		lintent.putExtra("ChaptersVideoName", pyogaasananame);
		startActivity(lintent);
	}

	/**
	 * Adapter over the outer FavoritedataList, so its count and images follow whichever list the
	 * activity holds at the time. Both getItem and getItemId return the position.
	 */
	public class ImageAdapter extends BaseAdapter {

		private Context mContext;
		int mGalleryItemBackground;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		@Override
		public int getCount() {
			return FavoritedataList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A fresh item view is inflated on every call.
			View view = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.item, null, false);
			ImageView gal_image = (ImageView) view.findViewById(R.id.imageview);
			fab_imgName = FavoritedataList.get(position).getClipImage();
			// Drops the ".png" part so the name matches a drawable resource name in the app's
			// package. For example, "lotus.png" becomes "lotus".
			fab_imgName = fab_imgName.replaceAll(".png", "");
			System.out.println("favorite image namae" + fab_imgName);
			// If the lookup or setting the image throws, the exception is ignored and the item is
			// returned without an image.
			try {
				val_one = getResources().getIdentifier(fab_imgName, "drawable",
						package_name);
				gal_image.setImageResource(val_one);
				gal_image.setAdjustViewBounds(true);
				gal_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			} catch (Exception e) {
			}

			return view;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// False is returned for every key, so the event is never reported as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.practice_btn:
			finish();
			break;
		// finish only marks the activity to close. The rest of this case still runs and starts the
		// steps screen with the selected clip's fields and the current favourites count.
		case R.id.step_btn:
			finish();
			Intent intent = new Intent(CustomizedActivity.this,
					StpesActivity.class);
			intent.putExtra("xmlname", fav_xmlname);
			intent.putExtra("yogavideoname", fab_clipVideo);
			intent.putExtra("titlename", fab_clipTittle);
			intent.putExtra("FavoritedataListsize", FavoritedataList.size());
			startActivity(intent);
			break;
		// The theory screen opens on top without closing this one, and receives only the
		// favourites count.
		case R.id.theory_btn:
			Intent tintent = new Intent(CustomizedActivity.this,
					TheroyActivity.class);
			tintent.putExtra("FavoriteListsize", FavoritedataList.size());
			startActivity(tintent);
			break;
		}
	}

	/**
	 * Closes this screen and opens YogaShowHtml, passing the given string as the "htmlnumber"
	 * extra.
	 */
	public void startHtmlPage(String htmlname) {
		finish();
		Intent intent = new Intent(this, YogaShowHtml.class);
		intent.putExtra("htmlnumber", htmlname);
		startActivity(intent);

	}

	/**
	 * Menu for devices before Honeycomb: a focusable PopupWindow whose list position selects the
	 * action. Positions 0 and 1 open HTML pages, and position 2 opens a chooser for a plain-text
	 * email with a preset subject.
	 */
	private void showPopUpWindow() {
		String[] listOfoptions = { "Help", "About", "Feedback" };
		mPopupWindow = new PopupWindow(CustomizedActivity.this);
		mPopupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.pop_down));
		mPopupWindow.setContentView(LayoutInflater.from(this).inflate(
				R.layout.popup, null));

		mPopupWindow.setFocusable(true);

		more_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopupWindow.showAsDropDown(more_btn);
				// Resizes the shown window to wrap its content after it is anchored below
				// more_btn.
				mPopupWindow.update(WindowManager.LayoutParams.WRAP_CONTENT,
						WindowManager.LayoutParams.WRAP_CONTENT);
			}
		});
		ListView moreview = (ListView) mPopupWindow.getContentView()
				.findViewById(R.id.moreoptions);
		moreview.setAdapter(new ArrayAdapter(this, R.layout.setviewlayout,
				listOfoptions));

		moreview.setClickable(true);
		moreview.setDividerHeight(3);

		moreview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.i("on item click", "___________" + position);
				switch (position) {

				case 0:
					startHtmlPage(getString(R.string.aboutapp));
					break;

				case 1:
					startHtmlPage(getString(R.string.aboutenovate));
					break;
				case 2:
					final Intent sendIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
							"App Comments!!");
					sendIntent.putExtra(
							android.content.Intent.EXTRA_EMAIL,
							new String[] { "feedback@company.example" });

					sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");

					sendIntent.setType("text/plain");

					startActivity(Intent.createChooser(sendIntent, "MySendMail"));
					break;

				default:

					break;

				}
				// The window is dismissed after every choice, including positions that match no
				// case.
				mPopupWindow.dismiss();
			}
		});

	}

	/**
	 * Menu for Honeycomb and later: inflates the menu resource into a PopupMenu anchored to the
	 * button, and a tap on the button shows it. Item ids btn1 to btn3 map to the same actions as
	 * the list version. It returns true for every item, including ids that match no case.
	 */
	@SuppressLint("NewApi")
	public void showPopUpWindow(View button) {

		PopupMenu popup = new PopupMenu(this, button);
		// Inflating the Popup using xml file
		popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popup.show();
			}
		});

		// registering popup with OnMenuItemClickListener
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {

				switch (item.getItemId()) {

				case R.id.btn1:
					startHtmlPage(getString(R.string.aboutapp));

					break;

				case R.id.btn2:

					startHtmlPage(getString(R.string.aboutenovate));
					break;
				case R.id.btn3:
					final Intent sendIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
							"App Comments!!");
					sendIntent.putExtra(
							android.content.Intent.EXTRA_EMAIL,
							new String[] { "feedback@company.example" });
					sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
					sendIntent.setType("text/plain");
					startActivity(Intent.createChooser(sendIntent, "MySendMail"));
					break;
				}
				return true;
			}
		});
	}

	/**
	 * Dialog key listener that returns true for every key, so it consumes all key events of any
	 * dialog it is set on, Back included.
	 */
	class MyOnKeyListener implements android.content.DialogInterface.OnKeyListener {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			return true;
		}
	}
}
