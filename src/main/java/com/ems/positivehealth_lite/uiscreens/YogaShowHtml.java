/*
 * Shows a bundled HTML page in a WebView. The intent extra htmlnumber names the asset file and,
 * for the help and about pages, picks the header title. Three toolbar buttons lead to the
 * practice, theory or favorites screens; favorites opens only when the database holds any. A more
 * button opens a PopupMenu on Android 3.0 and above, or a PopupWindow list on older versions. Both
 * offer the same three choices, which either reload the WebView through startHtmlPage or open a
 * share chooser for feedback. Pages can close the activity through the JavaScript bridge
 * registered as demo.
 */
package com.ems.positivehealth_lite.uiscreens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ems.positivehealth_lite.R;
import com.ems.positivehealth_lite.YogaDatabaseHelper;
import com.ems.positivehealth_lite.utilities.FavoriteData;

import java.util.ArrayList;

public class YogaShowHtml extends Activity implements OnClickListener {

	private ImageButton favorite_btn, theory_btn, practicebtn;

	private String Chap_Position;
	private WebView mIndexWebview;
	private Button more_btn;
	private PopupWindow mPopupWindow;
	private ListView moreview;
	private TextView practice_title;
	private YogaDatabaseHelper dataHelp;
	PopupMenu popup;
	/**
	 * Replaced by a fresh database query on each favorites click.
	 */
	ArrayList<FavoriteData> FavoritedataList = new ArrayList<FavoriteData>();

	public boolean click = true;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		dataHelp = new YogaDatabaseHelper(YogaShowHtml.this);

		// Required: initVars calls equals on this value, so a missing extra throws a
		// NullPointerException.
		Chap_Position = getIntent().getStringExtra("htmlnumber");

		initVars();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			showPopUpWindow(more_btn);
		} else {
			showPopUpWindow();
		}
	}

	/**
	 * Initialise resources
	 */
	public void initVars() {

		more_btn = (Button) findViewById(R.id.more_btn);
		practicebtn = (ImageButton) findViewById(R.id.practice_btn);
		theory_btn = (ImageButton) findViewById(R.id.theory_btn);
		favorite_btn = (ImageButton) findViewById(R.id.favorite_btn);

		practice_title = (TextView) findViewById(R.id.heare_text);

		practicebtn.setOnClickListener(this);
		theory_btn.setOnClickListener(this);
		favorite_btn.setOnClickListener(this);

		// Any other page name leaves the title as set in the layout.
		if (Chap_Position.equals(getString(R.string.aboutapp))) {
			practice_title.setText(getString(R.string.help_title));
		} else if (Chap_Position.equals(getString(R.string.aboutenovate))) {
			practice_title.setText(getString(R.string.about_title));
		}

		mIndexWebview = (WebView) findViewById(R.id.indexwebview);
		mIndexWebview.setBackgroundColor(Color.TRANSPARENT);

		mIndexWebview
				.loadUrl("file:///android_asset/" + Chap_Position + ".html");

		mIndexWebview.getSettings().setJavaScriptEnabled(true);
		// Scripts in the page can call demo.starTActivity() to close this screen.
		mIndexWebview.addJavascriptInterface(new DemoJavaScriptInterface(),
				"demo");

	}

	/**
	 * Destroy vars once completed
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mIndexWebview = null;

	}

	/**
	 * Key press event when back, menu or search button pressed
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back only finishes here; the method then falls through to return false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();

		} else if (keyCode == KeyEvent.KEYCODE_MENU) {// 82
			// Tracking the key-down is what lets the system later deliver onKeyLongPress for menu
			// and search.
			event.startTracking();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {// 84
			event.startTracking();
			return true;
		}

		return false;
	}

	/**
	 * Extended KeyDown event for manage key action
	 */

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {

		// Long presses of menu and search are consumed; other keys go to the superclass's key-down
		// handling.
		if ((keyCode != KeyEvent.KEYCODE_MENU)
				&& (keyCode != KeyEvent.KEYCODE_SEARCH)) {
			return super.onKeyDown(keyCode, event);
		}

		return true;
	}

	/**
	 * Click events of theory,practice and favorites button
	 */
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.practice_btn:
			// Finishing returns to whichever activity lies below this one in the back stack.
			finish();
			break;
		case R.id.theory_btn:
	    	startActivity(new Intent(YogaShowHtml.this, TheroyActivity.class));
			finish();
			break;
		case R.id.favorite_btn:

			FavoritedataList = dataHelp.getFavoriteData();
			System.out.println("Favourite Size Is..."+ FavoritedataList.size());
			// With no stored favorites a dialog says so; otherwise the favorites screen replaces
			// this one.
			if (FavoritedataList.size() <= 0) {

				displayDialog();

			} else {
				finish();
				startActivity(new Intent(YogaShowHtml.this,
						CustomizedActivity.class));
				break;
			}
		}

	}

	/**
	 * Used to load specific html resource
	 */
	public void startHtmlPage(String htmlname) {

		Chap_Position = htmlname;

		// Only the two known pages change the title; any other name keeps whatever title was
		// showing.
		if (Chap_Position.equals(getString(R.string.aboutapp))) {

			practice_title.setText(getString(R.string.help_title));
		}

		else if (Chap_Position.equals(getString(R.string.aboutenovate))) {

			practice_title.setText(getString(R.string.about_title));

		}
		mIndexWebview
				.loadUrl("file:///android_asset/" + Chap_Position + ".html");

	}

	/**
	 * Shows the popup menu on Android 3.0 and above
	 */
	public void showPopUpWindow(View button) {

		// The menu is built once here, and each click on the button shows that same instance.
		popup = new PopupMenu(YogaShowHtml.this, button);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(R.menu.popup, popup.getMenu());

		button.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				popup.show();

			}
		});

		popup.setOnMenuItemClickListener(new OnMenuItemClickListener() {

			public boolean onMenuItemClick(MenuItem item) {

				// Item ids btn1 to btn3 map to help, about and feedback, in the same order as the
				// list used below Android 3.0.
				switch (item.getItemId()) {
				case R.id.btn1:
					startHtmlPage(getString(R.string.aboutapp));
					break;
				case R.id.btn2:
					startHtmlPage(getString(R.string.aboutenovate));
					break;
				case R.id.btn3:

					// Opens a chooser for a plain-text send with a fixed subject and recipient and
					// an empty body.
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_SUBJECT,
							"App Comments!!");
					sendIntent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "feedback@mail.example" });
					sendIntent.putExtra(Intent.EXTRA_TEXT, "");
					sendIntent.setType("text/plain");
					startActivity(Intent.createChooser(sendIntent, "MySendMail"));

					break;

				}

				// Returning true marks every item click as handled, including ids not listed.
				return true;
			}
		});
	}

	/**
	 * This method for below version 3.0
	 */
	private void showPopUpWindow() {

		// The order of these labels fixes the positions 0 to 2 handled in the item click listener
		// below.
		String[] listOfoptions = { "Help", "About", "Feedback" };

		mPopupWindow = new PopupWindow(this);
		mPopupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.pop_down));

		mPopupWindow.setContentView(LayoutInflater.from(this).inflate(
				R.layout.popup, null));
		// Focusable lets the popup take key input such as back while it is open.
		mPopupWindow.setFocusable(true);

		more_btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				mPopupWindow.showAsDropDown(more_btn);
				// Gives the popup a wrap-content size once it is on screen, so it fits its list.
				mPopupWindow.update(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);

			}
		});

		moreview = (ListView) mPopupWindow.getContentView().findViewById(
				R.id.moreoptions);
		moreview.setAdapter(new ArrayAdapter<String>(YogaShowHtml.this,
				R.layout.setviewlayout, listOfoptions));
		moreview.setClickable(true);
		moreview.setDividerHeight(3);
		moreview.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				switch (position) {

				case 0:
					startHtmlPage(getString(R.string.aboutapp));
					break;
				case 1:
					startHtmlPage(getString(R.string.aboutenovate));
					break;
				case 2:

					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_SUBJECT,
							"App Comments!!");
					sendIntent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "feedback@mail.example" });
					sendIntent.putExtra(Intent.EXTRA_TEXT, "");
					sendIntent.setType("text/plain");
					startActivity(Intent.createChooser(sendIntent, "MySendMail"));

					break;

				}

				// Runs after every choice, so the popup closes even when the share chooser opens.
				mPopupWindow.dismiss();
			}
		});

	}

	/**
	 * Dialog is used when favorite's are not available ,it will shows
	 * notification
	 */
	public void displayDialog() {

		AlertDialog.Builder adb1 = new AlertDialog.Builder(YogaShowHtml.this);
		adb1.setTitle("Oops!");
		adb1.setIcon(getResources().getDrawable(R.drawable.alert_dialog_icon));
		adb1.setMessage("No Favorites are available.");
		adb1.setNeutralButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Cancelling only closes the dialog; the user stays on this page.
				dialog.cancel();
			}
		});

		AlertDialog ad = adb1.create();
		ad.show();
	}

	/**
	 * End html file activity
	 */
	final class DemoJavaScriptInterface {

		DemoJavaScriptInterface() {

		}

		/**
		 * Called from page script through the demo name, it finishes the enclosing activity.
		 */
		public void starTActivity() {
			finish();

		}
	}

}
