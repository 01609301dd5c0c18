/*
 * Runs an English-to-Malayalam dictionary on a local SQLite database, with every screen (main,
 * history, favourites, settings, about, web page) swapped in by setContentView inside this one
 * activity. onCreate makes sure the database is current, draws the main screen through all(), and
 * then checks the stored activation code against the current year. stand_posn records which screen
 * is up, so the Menu and Back keys either open the custom menu, ask to exit, or return to the main
 * screen through all(). A lookup takes the search box text, records it in history, queries the
 * Ixdafen table and lists column 1 of each match. Settings live in a single setting row that is
 * deleted and re-inserted on every save and read back by theme() and both row adapters; database
 * work opens a DatabaseHelper, runs raw SQL and closes it within the same call.
 */
package Ixdafen.Dictionary.Sarada;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Implements TextToSpeech.OnInitListener so it can be passed as the listener when all() creates
 * talker, and CustomMenu.OnMenuItemSelectedListener so loadMenuItems can hand itself to
 * CustomMenu; MenuItemSelectedEvent is the callback for a chosen item.
 */
public class MalayalamDictionaryActivity extends Activity implements
		TextToSpeech.OnInitListener, CustomMenu.OnMenuItemSelectedListener {

	// choose your menu item id constants here
	public static final int MENU_ITEM_1 = Menu.FIRST;
	/**
	 * The ids run on in steps of one from Menu.FIRST, which is 1, so none is 0; MENU_ITEM_2, 6, 7,
	 * 8 and 11 also serve as stand_posn values for the screens they open, and 0 is kept for the
	 * main view.
	 */
	public static final int MENU_ITEM_2 = Menu.FIRST + 1;
	public static final int MENU_ITEM_3 = Menu.FIRST + 2;
	public static final int MENU_ITEM_4 = Menu.FIRST + 3;
	public static final int MENU_ITEM_5 = Menu.FIRST + 4;
	public static final int MENU_ITEM_6 = Menu.FIRST + 5;
	public static final int MENU_ITEM_7 = Menu.FIRST + 6;
	public static final int MENU_ITEM_8 = Menu.FIRST + 7;
	public static final int MENU_ITEM_9 = Menu.FIRST + 8;
	public static final int MENU_ITEM_10 = Menu.FIRST + 9;
	public static final int MENU_ITEM_11 = Menu.FIRST + 10;
	public static final int MENU_ITEM_12 = Menu.FIRST + 11;
	/**
	 * Created again on every all() call; displayInterstitial shows it only after it has loaded, so
	 * a call made before then does nothing.
	 */
	private InterstitialAd interstitial;
	private static final String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	/**
	 * Called after a secondary screen opens and from the 24-second timer in all(); interstitial
	 * must already exist, and onCreate makes sure of that by running all() before any menu or
	 * timer can fire.
	 */
	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Replaced by loadMenuItems on every all() call; doMenu and the search box's click handler
	 * always act on the current instance.
	 */
	private CustomMenu mMenu;

	/**
	 * Set by show_bookmark; the delete-selected handler reads its bk_List to find the checked
	 * rows.
	 */
	MyCustomAdapter dataAdapter = null;
	/**
	 * Set by show_history; its hi_List is read in the same way by the history delete-selected
	 * handler.
	 */
	MyCustomAdapter_hi dataAdapter_hi = null;

	/**
	 * Counts the rows deleted in one delete-selected run so the handler can choose between listing
	 * them and the "Nothing Selected" toast; it is shared by the favourites and history handlers
	 * and set back to 0 after each run.
	 */
	int delete_count = 0;
	int stand_posn = 0; // screen currently shown; 0 is the main view
	/**
	 * Reloaded from column 4 of the setting row by theme(); all() attaches the typing-driven
	 * autocomplete only when this value does not contain "Off".
	 */
	String ws = "On";
	/**
	 * The b_ fields hold the button checked in each settings group at the moment Save is pressed;
	 * the m_ theme buttons are looked up again each time setting() draws the screen.
	 */
	private RadioButton b_Theme, b_Font_Size, b_Font_Colour, m_m_Theme;
	private RadioGroup Theme, Font_Size, Font_Colour, word_sug;
	private RadioButton font_white;
	private RadioButton font_black;
	private RadioButton m_b_Theme, m_bl_Theme, m_g_Theme, m_w_Theme,
			m_y_Theme, m_s_Theme, b_word_sug;
	/**
	 * Captions on the settings screen that every theme button resets to their plain text.
	 */
	private TextView fs_t, fc_t;
	private RadioButton font_m;
	/**
	 * Request code that Speech passes to startActivityForResult and onActivityResult matches.
	 */
	protected static final int RESULT_SPEECH = 1;
	/**
	 * Created the first time all() runs and kept across later returns to the main screen; only the
	 * exit paths shut it down.
	 */
	TextToSpeech talker;
	/**
	 * Pending values a theme button fills in before master_theme_update writes them as the new
	 * setting row.
	 */
	String font_color_s = "", bgcolor_s = "", font_size_s = "", theme_s = "";

	/**
	 * While this is 1, all() requests the banner and builds the interstitial request;
	 * new_app_dialogue sets it to 0 whenever it shows its dialog, and nothing sets it back to 1
	 * while this instance lives.
	 */
	int load_ad_show = 1;
	/**
	 * Written by the probe thread in usee_show and read by that method's one-second UI timer; 1
	 * means the page answered HTTP 200.
	 */
	int page_reachable = 0;

	ListView LV, lv_bookmark, lv_history;
	Button mButton, sett, tellbutton, speechbutton, clearbutton, add_bookmark,
			bookmark, history, Menu_button, Quit_Button;

	/**
	 * adRequest_int is rebuilt only while load_ad_show is 1; otherwise it keeps whatever value it
	 * had before.
	 */
	AdRequest adRequest, adRequest_int;

	/**
	 * Makes sure the database exists and is current before any screen reads it: it creates it,
	 * counts the matching Activate rows, and when the count is 0 deletes db.sqlite and creates it
	 * again. An IOException becomes an Error and an SQLException is rethrown, so a failure here
	 * stops onCreate before any layout is drawn.
	 */
	private void rebuild_database() {
		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		try {

			myDbHelper.createDataBase();

		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}

		// a database without the key=6 activation row is outdated and is
		// rebuilt from the bundled copy
		DatabaseHelper checkDbHelper;
		try {

			checkDbHelper = new DatabaseHelper(this);
			checkDbHelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}
		// up_db keeps the last value read; Count(*) returns exactly one row, so this is that
		// count.
		Cursor CS = null;
		int up_db = 0;

		try {
			CS = checkDbHelper.getReadableDatabase().rawQuery(
					"Select Count(*) from Activate Where key=6", null);
		} catch (SQLException sqle) {
			throw sqle;
		}
		if (CS != null) {
			CS.moveToFirst();
			while (CS.isAfterLast() == false) {
				up_db = CS.getInt(0);

				CS.moveToNext();
			}
			CS.close();

		}

		checkDbHelper.close();

		// up_db is also 0 when the cursor came back null, so a missing result leads to the same
		// delete and re-create as a missing row.
		if (up_db == 0) {

			this.getApplicationContext().deleteDatabase("db.sqlite");

			try {

				myDbHelper.createDataBase();

			} catch (IOException ioe) {

				throw new Error("Unable to create database");

			}

		}

		// myDbHelper is closed only after the possible second createDataBase, because the
		// re-create goes through this same helper.
		myDbHelper.close();

	}

	/********* Favourite update *************************************/

	private void book_mark_update() {
		// Saves the trimmed search text as a favourite. Text of one character or less is ignored
		// without a message; longer text is shown in a toast and then inserted. A word already
		// saved is inserted again, and show_bookmark hides the copies with DISTINCT.
		DatabaseHelper myDbHelper = new DatabaseHelper(this);
		AutoCompleteTextView book_txt = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		String bk_txt = book_txt.getText().toString().trim();

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}

		try {

			// Each ' is doubled so the SQL literal stays intact, for example Don't is written as
			// 'Don''t'.
			if (bk_txt.length() > 1) {
				Toast.makeText(this, bk_txt.concat(" added to favourites"),
						Toast.LENGTH_LONG).show();
				// The statement runs when the cursor is first moved, so moveToFirst is what
				// performs the insert; the loop finds no rows, and close releases the cursor.
				Cursor c444 = myDbHelper
						.getWritableDatabase()
						.rawQuery(
								"INSERT INTO bookmark (name) values('"
										+ (bk_txt.replace("'", "''")) + "')",
								null);

				c444.moveToFirst();
				while (c444.isAfterLast() == false) {
					c444.moveToNext();
				}
				c444.close();
			}

			// Closed only on the normal path; an SQLException skips the close and is rethrown.
			myDbHelper.close();

		} catch (SQLException sqle) {

			throw sqle;

		}

	}

	/**
	 * Swaps in the favourites layout and lists each distinct bookmark name in alphabetical order,
	 * all unchecked. Back returns to the main screen through all(). Both delete buttons confirm
	 * through one shared AlertDialog.Builder, which each press sets up again before show(). The
	 * caller, not this method, sets stand_posn to MENU_ITEM_7.
	 */
	private void show_bookmark() {
		final AlertDialog.Builder alert = new AlertDialog.Builder(this);
		hide_key();
		setContentView(R.layout.bookmark_view);
		lv_bookmark = (ListView) findViewById(R.id.lv_bookmark);

		// Final so the dialog handlers below can reopen this same helper after it is closed once
		// the list is read.
		final DatabaseHelper myDbHelper = new DatabaseHelper(this);
		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}
		Cursor c444 = myDbHelper.getReadableDatabase()
				.rawQuery(
						"Select DISTINCT name From bookmark order by name asc",
						null);
		ArrayList<bk_class> bk_List = new ArrayList<bk_class>();

		c444.moveToFirst();
		while (c444.isAfterLast() == false) {

			bk_class bk_c = new bk_class(c444.getString(0), false);

			bk_List.add(bk_c);

			c444.moveToNext();
		}
		c444.close();
		myDbHelper.close();

		// The adapter keeps its own list, but it holds the same bk_class objects, so a checkbox's
		// flag is visible through dataAdapter.bk_List to the delete handler.
		dataAdapter = new MyCustomAdapter(this, R.layout.bookmark_row, bk_List);

		ListView listView = (ListView) findViewById(R.id.lv_bookmark);
		// Assign adapter to ListView
		listView.setAdapter(dataAdapter);

		Button back_bk = (Button) findViewById(R.id.button_bk_back);
		back_bk.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				all();

			}
		});

		// Delete-all empties the bookmark table after confirmation and goes back to the main
		// screen; No only closes the dialog.
		Button call_bk = (Button) findViewById(R.id.button_bk_call);
		call_bk.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				alert.setTitle("Confirm Delete All");
				alert.setMessage("Are you sure to delete all items from favourites?");
				alert.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								try {

									myDbHelper.openDataBase();

								} catch (SQLException sqle) {

									throw sqle;

								}
								Cursor c444 = myDbHelper.getWritableDatabase()
										.rawQuery("delete From bookmark ", null);

								c444.moveToFirst();
								while (c444.isAfterLast() == false) {
									c444.moveToNext();
								}
								c444.close();
								myDbHelper.close();
								all();

							}
						});
				alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						});
				alert.show();
			}
		});

		// A row click only shows the name; the lookup starts from the label's own click handler in
		// MyCustomAdapter.
		lv_bookmark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Get the selected item text from ListView
				bk_class bk_c = (bk_class) parent.getItemAtPosition(position);

				Toast.makeText(getApplicationContext(),
						"Clicked on Row: " + bk_c.getName(), Toast.LENGTH_LONG)
						.show();
			}
		});

		// delete the checked favourites
		Button csel_bk = (Button) findViewById(R.id.button_bk_csel);
		csel_bk.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				alert.setTitle("Confirm Delete");
				alert.setMessage("Are you sure to delete selected favourite items?");
				alert.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								try {

									myDbHelper.openDataBase();

								} catch (SQLException sqle) {

									throw sqle;

								}
								StringBuffer responseText = new StringBuffer();
								responseText
										.append("The following favourites deleted\n");
								// Walks the adapter's list in order. For each checked item, LIKE
								// with no wildcard matches the whole name, ignoring ASCII case in
								// SQLite, so every stored copy of that name is removed at once. An
								// SQLException aborts the loop with the helper still open.
								ArrayList<bk_class> bk_List = dataAdapter.bk_List;
								for (int i = 0; i < bk_List.size(); i++) {
									bk_class bk_c = bk_List.get(i);
									if (bk_c.isSelected()) {
										responseText.append("\n"
												+ bk_c.getName());
										try {
											Cursor c444 = myDbHelper
													.getWritableDatabase()
													.rawQuery(
															"delete From bookmark where name like '"
																	+ String.valueOf(bk_c.getName()).replace("'", "''")
																	+ "'", null);
											c444.moveToFirst();
											while (c444.isAfterLast() == false) {
												c444.moveToNext();
											}
											c444.close();
											delete_count++;
										} catch (SQLException sqle) {
											throw sqle;
										}

									}
								}
								try {

									myDbHelper.close();

								} catch (SQLException sqle) {

									throw sqle;

								}

								// delete_count counts checked items, not table rows, so two
								// checked items show the list toast even if they removed more rows
								// between them.
								if (delete_count >= 1) {
									Toast.makeText(getApplicationContext(),
											responseText, Toast.LENGTH_LONG)
											.show();
								} else {
									Toast.makeText(getApplicationContext(),
											"Nothing Selected for Deletion",
											Toast.LENGTH_LONG).show();
								}
								delete_count = 0;
								// all() and then show_bookmark() rebuild the list from the
								// database so deleted rows disappear. show_bookmark replaces the
								// main view that all() has just drawn, so stand_posn is set back to
								// the favourites screen that all() reset.
								all();
								show_bookmark();
								stand_posn = MENU_ITEM_7;
							}
						});
				alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						});
				alert.show();

			}
		});

	}

	/********* History *************************************/
	private void history_update() {
		// Adds the trimmed search text to history unless it is one character or shorter. fillData
		// calls it before each lookup, so every search of two or more characters is recorded,
		// repeats and words with no meaning included.
		DatabaseHelper myDbHelper = new DatabaseHelper(this);
		AutoCompleteTextView book_txt = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		String bk_txt = book_txt.getText().toString().trim();

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}

		try {

			if (bk_txt.length() > 1) {

				Cursor c444 = myDbHelper
						.getWritableDatabase()
						.rawQuery(
								"INSERT INTO history (name) values('"
										+ (bk_txt.replace("'", "''")) + "')",
								null);

				c444.moveToFirst();
				while (c444.isAfterLast() == false) {
					c444.moveToNext();
				}
				c444.close();
			}

			myDbHelper.close();

		} catch (SQLException sqle) {

			throw sqle;

		}

	}

	/**
	 * Mirrors show_bookmark for the history table: it lists distinct names in descending id order
	 * and offers the same back, delete-all and delete-selected actions. The caller sets stand_posn
	 * to MENU_ITEM_6.
	 */
	private void show_history() {
		final AlertDialog.Builder alert = new AlertDialog.Builder(this);
		hide_key();
		setContentView(R.layout.history_view);
		lv_history = (ListView) findViewById(R.id.lv_history);

		final DatabaseHelper myDbHelper = new DatabaseHelper(this);
		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}
		Cursor c444 = myDbHelper.getReadableDatabase().rawQuery(
				"Select DISTINCT name From history order by id desc ", null);
		ArrayList<hi_class> hi_List = new ArrayList<hi_class>();

		c444.moveToFirst();
		while (c444.isAfterLast() == false) {

			hi_class hi_c = new hi_class(c444.getString(0), false);

			hi_List.add(hi_c);

			c444.moveToNext();
		}
		c444.close();
		myDbHelper.close();

		dataAdapter_hi = new MyCustomAdapter_hi(this, R.layout.history_row,
				hi_List);

		ListView listView = (ListView) findViewById(R.id.lv_history);
		// Assign adapter to ListView
		listView.setAdapter(dataAdapter_hi);

		Button back_hi = (Button) findViewById(R.id.button_hi_back);
		back_hi.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				all();

			}
		});

		Button call_hi = (Button) findViewById(R.id.button_hi_call);
		call_hi.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				alert.setTitle("Confirm Delete All");
				alert.setMessage("Are you sure to delete all items from history?");
				alert.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								try {

									myDbHelper.openDataBase();

								} catch (SQLException sqle) {

									throw sqle;

								}
								Cursor c444 = myDbHelper.getWritableDatabase()
										.rawQuery("delete From history ", null);

								c444.moveToFirst();
								while (c444.isAfterLast() == false) {
									c444.moveToNext();
								}
								c444.close();
								myDbHelper.close();
								all();

							}
						});
				alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						});
				alert.show();
			}
		});

		lv_history
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Get the selected item text from ListView
						hi_class hi_c = (hi_class) parent
								.getItemAtPosition(position);

						Toast.makeText(getApplicationContext(),
								"Clicked on Row: " + hi_c.getName(),
								Toast.LENGTH_LONG).show();
					}
				});

		// delete the checked history items
		Button csel_hi = (Button) findViewById(R.id.button_hi_csel);
		csel_hi.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				alert.setTitle("Confirm Delete");
				alert.setMessage("Are you sure to delete selected history items?");
				alert.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								try {

									myDbHelper.openDataBase();

								} catch (SQLException sqle) {

									throw sqle;

								}
								StringBuffer responseText = new StringBuffer();
								responseText
										.append("The following history deleted\n");
								// As with favourites, the adapter's list holds the same hi_class
								// objects the checkboxes change, so the checked flags are seen
								// here.
								ArrayList<hi_class> hi_List = dataAdapter_hi.hi_List;
								for (int i = 0; i < hi_List.size(); i++) {
									hi_class hi_c = hi_List.get(i);
									if (hi_c.isSelected()) {
										responseText.append("\n"
												+ hi_c.getName());
										try {
											Cursor c444 = myDbHelper
													.getWritableDatabase()
													.rawQuery(
															"delete From history where name like '"
																	+ String.valueOf(hi_c.getName()).replace("'", "''")
																	+ "'", null);
											c444.moveToFirst();
											while (c444.isAfterLast() == false) {
												c444.moveToNext();
											}
											c444.close();
											delete_count++;
										} catch (SQLException sqle) {
											throw sqle;
										}

									}
								}
								try {

									myDbHelper.close();

								} catch (SQLException sqle) {

									throw sqle;

								}

								if (delete_count >= 1) {
									Toast.makeText(getApplicationContext(),
											responseText, Toast.LENGTH_LONG)
											.show();
								} else {
									Toast.makeText(getApplicationContext(),
											"Nothing Selected for Deletion",
											Toast.LENGTH_LONG).show();
								}
								delete_count = 0;
								all();
								show_history();
								// show_history has just replaced the main view that all() drew and
								// reset, so the history screen's value is put back, as in the
								// favourites handler.
								stand_posn = MENU_ITEM_6;
							}
						});
				alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						});
				alert.show();

			}
		});

	}

	/**
	 * Inflates toast_layout, sets its image and a fixed message, and shows it as a long toast
	 * centred vertically.
	 */
	private void ixdafen() {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast_layout,
				(ViewGroup) findViewById(R.id.toast_layout_root));

		ImageView image = (ImageView) layout.findViewById(R.id.toast);
		image.setImageResource(R.drawable.toast);
		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText("Thanks in Advance for using my English To Malayalam Dictionary  Software " +
				"\nAlex Sample \nSampleville \n Sample City \nSample Region \nPlease Have A Rating");

		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * Opens the app's own store page through ACTION_VIEW on a market: URI.
	 */
	private void market_self_App() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=Ixdafen.Dictionary.Sarada"));
		startActivity(intent);

	}

	private void market_self() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://search?q=pub:Alex Sampleville"));
		startActivity(intent);

	}

	/**
	 * Used by the about screen's link and image; like the other link helpers, it hands a fixed
	 * address to ACTION_VIEW.
	 */
	private void FB_self() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://www.facebook.com/example.author"));
		startActivity(intent);

	}

	/**
	 * Menu item 10 opens this page.
	 */
	private void FB_usee() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri
				.parse("http://www.facebook.com/pages/ExampleVendor/000000000000000"));
		startActivity(intent);
	}

	/**
	 * Menu item 12 opens this page.
	 */
	private void gPlus() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri
				.parse("http://plus.google.com/b/000000000000000000000/"));
		startActivity(intent);
	}

	/**
	 * A mailto: URI with ACTION_VIEW lets a mail app open a draft to the fixed address.
	 */
	private void mail_self() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("mailto:author@vendor.example"));
		startActivity(intent);

	}

	/**
	 * Shows the about layout. The link text and the two images start their intents from onTouch
	 * rather than a click listener; returning false leaves the touch to the view's own handling.
	 * Back returns to the main screen through all().
	 */
	private void abt() {
		setContentView(R.layout.about);
		TextView fb_self;
		ImageView im_fb, im_mail;
		fb_self = (TextView) findViewById(R.id.hyperlink_fb);
		im_fb = (ImageView) findViewById(R.id.image_fb);
		im_mail = (ImageView) findViewById(R.id.mail_to);
		fb_self.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				FB_self();
				return false;
			}
		});
		im_fb.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				FB_self();
				return false;
			}
		});
		im_mail.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mail_self();
				return false;
			}
		});
		Back = (Button) findViewById(R.id.back);
		Back.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				all();
			}
		});
	}

	/**
	 * Shows the usee layout, starts the reachability check and timed reveal through usee_show, and
	 * binds that layout's back button to all().
	 */
	private void wwwusee() {
		setContentView(R.layout.usee);
		usee_show();
		Back = (Button) findViewById(R.id.back_usee);
		Back.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				all();
			}
		});
	}

	/**
	 * Hooks the search box. From two characters on, every change queries new suggestions through
	 * auto(), and the clear button is visible only while the box holds text. A tap on the box
	 * closes the custom menu if it is open. all() calls this only when word suggestion is not Off,
	 * so with suggestions off the clear button keeps the visibility the layout gives it.
	 */
	private void attach_autocomplete() {
		clearbutton = (Button) findViewById(R.id.clearb);
		final AutoCompleteTextView cc = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);

		cc.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Example: typing "ab" calls auto(), while "a" does not but still shows the clear
				// button; deleting back to "" hides it.
				if (s.length() > 1) {
					auto();
				}

				if (s.length() > 0) {
					clearbutton.setVisibility(View.VISIBLE);
				} else
					clearbutton.setVisibility(View.GONE);

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});
		cc.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (mMenu.isShowing()) {
					mMenu.hide();
				}
			}
		});

	}

	/**
	 * Fills the dropdown with up to 50 distinct ENG values that start with the typed text,
	 * lower-cased, from a LIKE prefix query on Ixdafen1. A new ArrayAdapter replaces the old one
	 * on each qualifying keystroke.
	 */
	public void auto() {

		AutoCompleteTextView textView1 = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}

		// Pairs of quotes are removed first, and then each remaining ' is doubled: it's becomes
		// it''s inside the literal, while a typed '' disappears, so don''t becomes dont.
		String prefix = textView1.getText().toString().trim()
				.replace("''", "").replace("'", "''");
		Cursor c2 = myDbHelper.getReadableDatabase().rawQuery(
				"Select distinct ENG From Ixdafen1 where ENG like '" + prefix
						+ "%'  LIMIT 50", null);

		ArrayList<String> strings = new ArrayList<String>();
		c2.moveToFirst();
		while (c2.isAfterLast() == false) {

			strings.add(c2.getString(0).toLowerCase());

			c2.moveToNext();
		}

		String[] mString = strings.toArray(new String[strings.size()]);
		while (c2.moveToNext()) {

		}

		c2.close();

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, mString);
		textView1.setAdapter(adapter);
		myDbHelper.close();

	}

	/**
	 * Looks up a word picked in the favourites or history list: it puts the word in the search box
	 * and then runs the same exact-match query as fillData, but without writing history. Callers
	 * run all() first, so the main layout whose list this fills is already in place.
	 */
	private void fillData_others(String Other) {
		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		textView.setText(Other);
		hide_key();

		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}

		// LIKE with no wildcard compares the whole word, ignoring ASCII case in SQLite, so Apple
		// also finds apple; column 1 of each matching row is the text shown.
		Cursor c1 = myDbHelper.getReadableDatabase().rawQuery(
				"Select * From Ixdafen where ENG like '"
						+ textView.getText().toString().trim()
								.replace("''", "").replace("'", "''") + "'",
				null);

		ArrayList<String> strings = new ArrayList<String>();

		c1.moveToFirst();
		while (c1.isAfterLast() == false) {

			// Every U+00AD character in a meaning is replaced by U+00EF before display.
			strings.add(c1.getString(1).replace("\u00ad", "\u00ef"));

			c1.moveToNext();
		}

		String[] mString = strings.toArray(new String[strings.size()]);
		while (c1.moveToNext()) {

		}

		c1.close();

		// When nothing matches, the two spellings "test drive" and "test-drive" (any case,
		// trimmed) get a built-in meaning; any other miss gets the single fixed string below.
		if (mString.length == 0) {

			if (textView.getText().toString().toLowerCase().trim()
					.equals("test drive")
					|| textView.getText().toString().toLowerCase().trim()
							.equals("test-drive")) {
				mString = new String[] { "\u0d12\u0d30\u0d41 \u0d35\u0d3e\u0d39\u0d28\u0d02 \u0d35\u0d3e\u0d19\u0d4d\u0d19\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d41 \u0d2e\u0d41\u0d7b\u0d2a\u0d4d \u0d17\u0d41\u0d23\u0d28\u0d3f\u0d32\u0d35\u0d3e\u0d30\u0d02 \u0d05\u0d31\u0d3f\u0d2f\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d3e\u0d2f\u0d3f \u0d13\u0d1f\u0d3f\u0d1a\u0d4d\u0d1a\u0d41 \u0d28\u0d4b\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d4d" };
			}
		}

		if (mString.length == 0) {
			mString = new String[] { "\u00a3an\u00e7I D\u00afcw Is\u00ad\u00afm\\mbn\u00c3" };
		}
		// Because of the fallbacks above, the list always has at least one entry.
		MySimpleArrayAdapter adapter1 = new MySimpleArrayAdapter(this, mString);
		setListAdapter(adapter1);

		LV = (ListView) findViewById(R.id.list);
		LV.setAdapter(adapter1);

		myDbHelper.close();

	}

	/**
	 * Runs a lookup for the current search text: it writes history first, then fills the result
	 * list in the same way as fillData_others. The search button and picking a suggestion both
	 * call it.
	 */
	private void fillData() {
		history_update();

		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		hide_key();

		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}

		Cursor c1 = myDbHelper.getReadableDatabase().rawQuery(
				"Select * From Ixdafen where ENG like '"
						+ textView.getText().toString().trim()
								.replace("''", "").replace("'", "''") + "'",
				null);

		ArrayList<String> strings = new ArrayList<String>();

		c1.moveToFirst();
		while (c1.isAfterLast() == false) {

			strings.add(c1.getString(1).replace("\u00ad", "\u00ef"));

			c1.moveToNext();
		}

		String[] mString = strings.toArray(new String[strings.size()]);
		while (c1.moveToNext()) {

		}

		c1.close();

		if (mString.length == 0) {

			if (textView.getText().toString().toLowerCase().trim()
					.equals("test drive")
					|| textView.getText().toString().toLowerCase().trim()
							.equals("test-drive")) {
				mString = new String[] { "\u0d12\u0d30\u0d41 \u0d35\u0d3e\u0d39\u0d28\u0d02 \u0d35\u0d3e\u0d19\u0d4d\u0d19\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d41 \u0d2e\u0d41\u0d7b\u0d2a\u0d4d \u0d17\u0d41\u0d23\u0d28\u0d3f\u0d32\u0d35\u0d3e\u0d30\u0d02 \u0d05\u0d31\u0d3f\u0d2f\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d3f\u0d28\u0d3e\u0d2f\u0d3f \u0d13\u0d1f\u0d3f\u0d1a\u0d4d\u0d1a\u0d41 \u0d28\u0d4b\u0d15\u0d4d\u0d15\u0d41\u0d28\u0d4d\u0d28\u0d24\u0d4d" };
			}
		}

		if (mString.length == 0) {
			mString = new String[] { "\u00a3an\u00e7I D\u00afcw Is\u00ad\u00afm\\mbn\u00c3" };
		}
		MySimpleArrayAdapter adapter1 = new MySimpleArrayAdapter(this, mString);
		setListAdapter(adapter1);

		LV = (ListView) findViewById(R.id.list);
		LV.setAdapter(adapter1);

		myDbHelper.close();

	}

	private void setListAdapter(MySimpleArrayAdapter adapter1) {
		// no-op; the adapter is set on LV directly

	}

	/**
	 * Hides the soft keyboard using the search box's window token; callers run it while the main
	 * layout, which holds that box, is still showing.
	 */
	private void hide_key() {

		AutoCompleteTextView texthide = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(texthide.getWindowToken(), 0);

	}

	/**
	 * With autocomplete attached, clearing the text fires the TextWatcher, which then hides the
	 * clear button.
	 */
	private void clear() {
		AutoCompleteTextView sTXV = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		sTXV.setText("");

	}

	/**
	 * Speaks the trimmed search text in the device's default locale, with QUEUE_FLUSH dropping
	 * anything still queued. The language is set again before each utterance.
	 */
	private void tell() {
		hide_key();
		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		talker.setLanguage(Locale.getDefault());
		talker.isLanguageAvailable(Locale.getDefault());
		talker.speak(textView.getText().toString().trim(),
				TextToSpeech.QUEUE_FLUSH, null);

	}

	/**
	 * Asks the system recognizer for free-form US English speech, and the result comes back to
	 * onActivityResult under RESULT_SPEECH. A device with no recognizer gets a short toast instead
	 * of an ActivityNotFoundException.
	 */
	private void Speech() {
		Intent intent = new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
		try {
			startActivityForResult(intent, RESULT_SPEECH);
		} catch (ActivityNotFoundException a) {
			Toast t = Toast.makeText(getApplicationContext(),
					"Ops! Your device doesn't support Speech to Text",
					Toast.LENGTH_SHORT);
			t.show();
		}
	}

	/**
	 * Only the first entry of EXTRA_RESULTS is used. It replaces the search box text, which with
	 * autocomplete attached queries suggestions just as typing would. A result other than
	 * RESULT_OK, or a null Intent, leaves the box as it was.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);

		switch (requestCode) {
		case RESULT_SPEECH: {
			if (resultCode == RESULT_OK && null != data) {

				ArrayList<String> text = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				textView.setText(text.get(0));
			}
			break;
		}

		}
	}

	/**
	 * The order matters: the database must be ready before all() reads the settings and validity()
	 * reads activate, and all() must set the main layout and create interstitial and talker before
	 * any handler uses them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		rebuild_database();
		// create our menu items
		all();
		validity();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Opens the custom menu anchored to the view with the given id, or closes it if it is already
	 * showing.
	 */
	private void doMenu(int fvid) {
		if (mMenu.isShowing()) {
			mMenu.hide();
		} else {
			mMenu.show(findViewById(fvid));
		}
	}

	/**
	 * Menu toggles the custom menu only on the main screen and is consumed on every other screen.
	 * Back on the main screen asks before exiting; on any other screen it returns to the main
	 * screen through all(). All other keys go to the Activity default.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean Value;
		if (keyCode == KeyEvent.KEYCODE_MENU) {

			if (stand_posn == 0) {

				doMenu(R.id.autoCompleteTextView1);
			}

			Value = true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (stand_posn == 0) {
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle("Exit Dictionary");
				alert.setMessage("Are you sure?");
				alert.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								// The speech engine is shut down first, then onDestroy is called
								// directly, and finish and System.exit end the process at once.
								talker.shutdown();
								onDestroy();
								finish();
								System.exit(0);

							}
						});
				alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						});
				alert.show();

			} else {
				all();
			}
			Value = true;
		} else {
			Value = super.onKeyDown(keyCode, event);
		}
		return Value;
	}

	/**
	 * Builds a fresh CustomMenu with twelve items whose ids are MENU_ITEM_1 through MENU_ITEM_12,
	 * four per line in portrait and six in landscape, set to hide when an item is chosen. It runs
	 * on every all(), so any earlier menu object is dropped.
	 */
	private void loadMenuItems() {
		mMenu = new CustomMenu(this, this, getLayoutInflater());
		mMenu.setHideOnSelect(true);
		mMenu.setItemsPerLineInPortraitOrientation(4);
		mMenu.setItemsPerLineInLandscapeOrientation(6);
		ArrayList<CustomMenuItem> menuItems = new ArrayList<CustomMenuItem>();

		CustomMenuItem cmi = new CustomMenuItem();
		cmi.setCaption("Exit");
		cmi.setImageResourceId(R.drawable.ic_menu_close);
		cmi.setId(MENU_ITEM_1);
		menuItems.add(cmi);

		CustomMenuItem cmi1 = new CustomMenuItem();
		cmi1.setCaption("www.vendor.example");
		cmi1.setImageResourceId(R.drawable.ic_menu_usee);
		cmi1.setId(MENU_ITEM_2);
		menuItems.add(cmi1);

		CustomMenuItem cmi2 = new CustomMenuItem();
		cmi2.setCaption("Add to favourite");
		cmi2.setImageResourceId(R.drawable.ic_menu_fav_add);
		cmi2.setId(MENU_ITEM_3);
		menuItems.add(cmi2);

		CustomMenuItem cmi3 = new CustomMenuItem();
		cmi3.setCaption("Say");
		cmi3.setImageResourceId(R.drawable.ic_menu_mic);
		cmi3.setId(MENU_ITEM_4);
		menuItems.add(cmi3);

		CustomMenuItem cmi4 = new CustomMenuItem();
		cmi4.setCaption("Pronunciation");
		cmi4.setImageResourceId(R.drawable.ic_menu_speak);
		cmi4.setId(MENU_ITEM_5);
		menuItems.add(cmi4);

		CustomMenuItem cmi5 = new CustomMenuItem();
		cmi5.setCaption("History");
		cmi5.setImageResourceId(R.drawable.ic_menu_history);
		cmi5.setId(MENU_ITEM_6);
		menuItems.add(cmi5);

		CustomMenuItem cmi6 = new CustomMenuItem();
		cmi6.setCaption("Favourite");
		cmi6.setImageResourceId(R.drawable.ic_menu_fav);
		cmi6.setId(MENU_ITEM_7);
		menuItems.add(cmi6);

		CustomMenuItem cmi7 = new CustomMenuItem();
		cmi7.setCaption("Setting");
		cmi7.setImageResourceId(R.drawable.ic_menu_setting);
		cmi7.setId(MENU_ITEM_8);
		menuItems.add(cmi7);

		CustomMenuItem cmi8 = new CustomMenuItem();
		cmi8.setCaption("Rate Me");
		cmi8.setImageResourceId(R.drawable.ic_menu_google_play_more);
		cmi8.setId(MENU_ITEM_9);
		menuItems.add(cmi8);

		CustomMenuItem cmi9 = new CustomMenuItem();
		cmi9.setCaption("Facebook");
		cmi9.setImageResourceId(R.drawable.ic_menu_fb_like);
		cmi9.setId(MENU_ITEM_10);
		menuItems.add(cmi9);

		CustomMenuItem cmi10 = new CustomMenuItem();
		cmi10.setCaption("About");
		cmi10.setImageResourceId(R.drawable.ic_menu_about);
		cmi10.setId(MENU_ITEM_11);
		menuItems.add(cmi10);

		CustomMenuItem cmi11 = new CustomMenuItem();
		cmi11.setCaption("google+");
		cmi11.setImageResourceId(R.drawable.ic_menu_gplus);
		cmi11.setId(MENU_ITEM_12);
		menuItems.add(cmi11);

		// Items are set only when the new menu is not showing; if setMenuItems throws, the
		// exception is ignored and the menu keeps what it had.
		if (mMenu.isShowing()) {
		} else {
			try {
				mMenu.setMenuItems(menuItems);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Dispatches a chosen menu item. Items that open a full screen (web page, history, favourites,
	 * settings, about) first set stand_posn so Back and Menu treat that screen as secondary, hide
	 * the keyboard while the main layout is still up, and then try to show the interstitial. The
	 * other items act in place or open another app.
	 */
	@Override
	public void MenuItemSelectedEvent(CustomMenuItem selection) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		switch (selection.getId()) {

		// Does the same as a confirmed Back on the main screen, but without asking.
		case MENU_ITEM_1:

			talker.shutdown();
			onDestroy();
			finish();
			System.exit(0);
			break;

		case MENU_ITEM_2:

			stand_posn = MENU_ITEM_2;

			hide_key();
			wwwusee();
			displayInterstitial();
			break;

		// Adds the search text as a favourite without leaving the main screen, so stand_posn stays
		// 0.
		case MENU_ITEM_3:
			hide_key();
			book_mark_update();

			break;

		// The recognized text comes back through onActivityResult into the search box, and no
		// lookup starts until the user asks for one.
		case MENU_ITEM_4:
			hide_key();
			Speech();

			break;

		case MENU_ITEM_5:
			hide_key();
			tell();
			break;

		case MENU_ITEM_6:

			stand_posn = MENU_ITEM_6;
			hide_key();
			show_history();
			displayInterstitial();
			break;

		case MENU_ITEM_7:
			stand_posn = MENU_ITEM_7;
			hide_key();

			show_bookmark();
			displayInterstitial();
			break;

		case MENU_ITEM_8:
			stand_posn = MENU_ITEM_8;
			hide_key();
			setting();
			displayInterstitial();
			break;
		case MENU_ITEM_9:
			market_self_App();
			break;

		case MENU_ITEM_10:
			FB_usee();
			break;

		case MENU_ITEM_11:

			stand_posn = MENU_ITEM_11;

			hide_key();
			abt();
			displayInterstitial();
			break;

		case MENU_ITEM_12:
			gPlus();
			break;

		}
	}

	/**
	 * The page stays hidden until a background probe gets HTTP 200, with a 30-second connect
	 * timeout. The reveal timer fires only once, after one second, so a slower answer leaves the
	 * page hidden. page_reachable is reset first so an earlier visit cannot reveal it.
	 */
	private void usee_show() {
		final WebView myWebView = (WebView) findViewById(R.id.webview);

		page_reachable = 0;
		// The WebView is touched only on the UI thread; the probe alone runs in the thread.
		myWebView.setBackgroundColor(Color.TRANSPARENT);
		myWebView.setVisibility(View.GONE);
		// Only the network probe runs on this thread. With no connected network it ends at once
		// and page_reachable stays 0, so the timer never reveals the page.
		Thread t = new Thread(new Runnable() {
			public void run() {
				ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetworkInfo = connectivityManager
						.getActiveNetworkInfo();
				if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
				} else {
					String url_str = "http://www.vendor.example/Android/index.php";
					HttpURLConnection urlc = null;
					URL url = null;
					try {
						url = new URL(url_str);
						urlc = (HttpURLConnection) url.openConnection();
						// Asks the server to close the connection after this one exchange.
						urlc.setRequestProperty("Connection", "close");
						urlc.setConnectTimeout(30000);
						urlc.connect();
					} catch (MalformedURLException e1) {
						e1.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
							// Set before the load is posted, so the one-second timer may reveal
							// the view while the page is still loading.
							page_reachable = 1;
							runOnUiThread(new Runnable() {
								public void run() {
									myWebView.loadUrl(url_str);

									// Returning false lets links inside the page load in this
									// WebView instead of an outside browser.
									WebViewClient webClient = new WebViewClient() {

										@Override
										public boolean shouldOverrideUrlLoading(
												WebView view, String url) {
											return false;
										}

									};
									myWebView.setWebViewClient(webClient);
								}
							});
						}
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						urlc.disconnect();
					}
				}

			}
		});
		t.start();
		// reveal the page after a second if it was reachable
		new CountDownTimer(1000, 1000) {
			public void onTick(long millisUntilFinished) {

			}

			public void onFinish() {
				if (page_reachable == 1) {
					myWebView.setVisibility(View.VISIBLE);
					// Once revealed, any touch on the page opens a second fixed page in an outside
					// viewer, and returning false still passes the touch to the WebView.
					myWebView.setOnTouchListener(new OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse("http://www.vendor.example/Android/index1.php"));
							startActivity(intent);
							return false;
						}
					});
				}
			}
		}.start();

	}

	/**
	 * Rebuilds the main screen from scratch and is the common way back from every other screen. It
	 * swaps in main, resets stand_posn, builds a new menu, may show the upgrade dialog, sets up
	 * ads, applies the saved theme and wires the buttons again. Because it runs on every return,
	 * the usage counter, the ad setup and the 24-second timer run again each time, not once per
	 * launch.
	 */
	@SuppressWarnings("deprecation")
	private void all() {
		setContentView(R.layout.main);

		stand_posn = 0;

		loadMenuItems();
		new_app_dialogue();

		AdView adView = (AdView) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		// load_ad_show is read after new_app_dialogue, so a call that shows the dialog also skips
		// the banner request.
		if (load_ad_show == 1)
			adView.loadAd(adRequest);

		// Create an ad.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(MY_AD_UNIT_ID);
		if (load_ad_show == 1) {
			// Create ad request.
			adRequest_int = new AdRequest.Builder()
					.build();
		}
		// The interstitial request is chained to the banner: it is made only once the banner has
		// loaded.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.loadAd(adRequest_int);
			}
		});

		// CountDownTimer(24000, 3000) fires onFinish once, 24 s later; the 3 s ticks do nothing.
		// It shows the interstitial if it has loaded, and otherwise shows it when it loads. Timers
		// started by earlier all() calls are not cancelled, and each reads the interstitial field
		// as it is when it fires.
		new CountDownTimer(24000, 3000) {

			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				displayInterstitial();
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						displayInterstitial();
					}
				});
			}
		}.start();

		mButton = (Button) findViewById(R.id.button1);
		Menu_button = (Button) findViewById(R.id.button3);
		clearbutton = (Button) findViewById(R.id.clearb);

		// One speech engine serves every return to the main screen.
		if (talker == null)
			talker = new TextToSpeech(this, this);

		// theme() must run before the ws test below, because it is what loads ws from the setting
		// row.
		theme();

		if (ws.contains("Off")) {
		} else {
			attach_autocomplete();

		}

		suggest();

		// After the lookup, validity_ checks whether the text is an activation code, so a code
		// typed here is also searched and saved to history.
		mButton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				fillData();
				validity_();
			}
		});

		Menu_button.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {

				hide_key();
				doMenu(R.id.autoCompleteTextView1);
			}
		});

		clearbutton.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				clear();
			}
		});

	}

	/**
	 * Picking a dropdown suggestion runs the lookup at once; the box already holds the picked text
	 * when fillData reads it.
	 */
	private void suggest() {
		AutoCompleteTextView atxs = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		atxs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int pos,
					long id) {
				// when user clicks on an item in the auto complete
				fillData();
			}
		});
	}

	/********** Setting **********************************/
	public void setting_view() {
		// Checks the radio buttons on the settings layout to match the stored setting row. With an
		// empty table the font colour falls back to White, the size to Medium and suggestions to
		// On, while settings stays empty, so no theme button is checked.
		Cursor c3;
		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}
		String settings = "";
		String settings_font_c = "White";
		String settings_font_s = "Medium";
		String settings_WS = "On"; // word suggestion

		c3 = myDbHelper.getReadableDatabase().rawQuery("Select * From setting",
				null);

		c3.moveToFirst();
		while (c3.isAfterLast() == false) {
			(c3.getString(5)).trim();
			settings = c3.getString(0);
			settings_font_c = c3.getString(1);
			settings_font_s = c3.getString(3);
			settings_WS = c3.getString(4);
			c3.moveToNext();
		}

		c3.close();
		myDbHelper.close();

		RadioButton myOption;
		// Theme, font colour and suggestion come from columns 0, 1 and 4 of the last row, and
		// column 3 gives the size.
		if (settings.contains("Black")) {
			myOption = (RadioButton) findViewById(R.id.t_Black);
			myOption.setChecked(true);
		}
		if (settings.contains("Yellow")) {
			myOption = (RadioButton) findViewById(R.id.t_Yellow);
			myOption.setChecked(true);
		}
		if (settings.contains("White")) {
			myOption = (RadioButton) findViewById(R.id.t_White);
			myOption.setChecked(true);
		}
		if (settings.contains("Green")) {
			myOption = (RadioButton) findViewById(R.id.t_Green);
			myOption.setChecked(true);
		}
		if (settings.contains("Blue")) {
			myOption = (RadioButton) findViewById(R.id.t_Blue);
			myOption.setChecked(true);
		}
		if (settings.contains("Sky")) {
			myOption = (RadioButton) findViewById(R.id.t_Sky);
			myOption.setChecked(true);
		}
		if (settings.contains("***My Theme***")) {
			myOption = (RadioButton) findViewById(R.id.t_My);
			myOption.setChecked(true);
		}

		if (settings_font_c.contains("Black")) {
			myOption = (RadioButton) findViewById(R.id.f_Black);
			myOption.setChecked(true);
		}
		if (settings_font_c.contains("White")) {
			myOption = (RadioButton) findViewById(R.id.f_White);
			myOption.setChecked(true);
		}
		if (settings_font_c.contains("Blue")) {
			myOption = (RadioButton) findViewById(R.id.f_Blue);
			myOption.setChecked(true);
		}
		if (settings_font_c.contains("Yellow")) {
			myOption = (RadioButton) findViewById(R.id.f_Yellow);
			myOption.setChecked(true);
		}
		if (settings_font_c.contains("Green")) {
			myOption = (RadioButton) findViewById(R.id.f_Green);
			myOption.setChecked(true);
		}

		// Within one RadioGroup, checking a button unchecks the others, so when several contains()
		// tests match, the last one decides. "Very Small" matches Small and then Very Small, ending
		// on f_vs; "Extra Large" matches Large and then Extra Large, ending on f_xl.
		if (settings_font_s.contains("M")) {
			myOption = (RadioButton) findViewById(R.id.f_m);
			myOption.setChecked(true);
		}
		if (settings_font_s.contains("Small")) {
			myOption = (RadioButton) findViewById(R.id.f_s);
			myOption.setChecked(true);
		}
		if (settings_font_s.contains("Very Small")) {
			myOption = (RadioButton) findViewById(R.id.f_vs);
			myOption.setChecked(true);
		}
		if (settings_font_s.contains("Medium")) {
			myOption = (RadioButton) findViewById(R.id.f_m);
			myOption.setChecked(true);
		}
		if (settings_font_s.contains("Large")) {
			myOption = (RadioButton) findViewById(R.id.f_l);
			myOption.setChecked(true);
		}
		if (settings_font_s.contains("Extra Large")) {
			myOption = (RadioButton) findViewById(R.id.f_xl);
			myOption.setChecked(true);
		}

		// Any value that does not contain "Off" counts as On.
		if (settings_WS.contains("Off")) {
			myOption = (RadioButton) findViewById(R.id.t_W_Off);
			myOption.setChecked(true);
		} else {
			myOption = (RadioButton) findViewById(R.id.t_W_On);
			myOption.setChecked(true);
		}
	}

	/**
	 * Rebound by abt and wwwusee to the back button of their own layout.
	 */
	Button Back;

	/**
	 * Shows the settings screen with the current values checked, then wires Save, Reset and the
	 * seven theme buttons. A theme button writes its preset to the database at once without
	 * leaving the screen, while Save rewrites the row from the checked buttons and returns to the
	 * main screen.
	 */
	public void setting() {
		setContentView(R.layout.setting);
		setting_view();
		Button Save, Reset;
		Save = (Button) findViewById(R.id.sa);
		Reset = (Button) findViewById(R.id.reset);

		m_b_Theme = (RadioButton) findViewById(R.id.t_Black);
		m_bl_Theme = (RadioButton) findViewById(R.id.t_Blue);
		m_g_Theme = (RadioButton) findViewById(R.id.t_Green);
		m_w_Theme = (RadioButton) findViewById(R.id.t_White);
		m_y_Theme = (RadioButton) findViewById(R.id.t_Yellow);
		m_s_Theme = (RadioButton) findViewById(R.id.t_Sky);
		m_m_Theme = (RadioButton) findViewById(R.id.t_My);

		font_m = (RadioButton) findViewById(R.id.f_m);
		font_black = (RadioButton) findViewById(R.id.f_Black);
		font_white = (RadioButton) findViewById(R.id.f_White);

		fs_t = (TextView) findViewById(R.id.font_text1);
		fc_t = (TextView) findViewById(R.id.font_color1);

		Save.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {

				// get selected radio button from radioGroup
				Theme = (RadioGroup) findViewById(R.id.theme);
				Font_Size = (RadioGroup) findViewById(R.id.font_size);
				Font_Colour = (RadioGroup) findViewById(R.id.font_colour);
				word_sug = (RadioGroup) findViewById(R.id.word_suggest);

				int selectedId_T = Theme.getCheckedRadioButtonId();
				int selectedId_S = Font_Size.getCheckedRadioButtonId();
				int selectedId_C = Font_Colour.getCheckedRadioButtonId();
				int selectedId_W = word_sug.getCheckedRadioButtonId();

				// find the radiobutton by returned id
				b_Theme = (RadioButton) findViewById(selectedId_T);
				b_Font_Size = (RadioButton) findViewById(selectedId_S);
				b_Font_Colour = (RadioButton) findViewById(selectedId_C);
				b_word_sug = (RadioButton) findViewById(selectedId_W);

				DatabaseHelper myDbHelper = new DatabaseHelper(
						MalayalamDictionaryActivity.this);
				try {

					myDbHelper.openDataBase();

				} catch (SQLException sqle) {

					throw sqle;

				}
				// The table is emptied before each insert so it holds a single row, and every
				// reader takes the last row of Select *.
				Cursor c44 = myDbHelper.getWritableDatabase().rawQuery(
						"Delete From setting", null);

				c44.moveToFirst();
				while (c44.isAfterLast() == false) {
					(c44.getString(0)).trim();
					c44.moveToNext();
				}
				c44.close();

				String theme_label = "Black", font_size_label = "Medium",
						font_colour_label = "White", word_sug_label = "On";

				// If a group has nothing checked, findViewById(-1) returns null and the next
				// getText throws. Labels read before that keep the selection; the rest keep
				// these defaults (Black, Medium, White, On).
				try {
					theme_label = b_Theme.getText().toString();
					font_size_label = b_Font_Size.getText().toString();
					font_colour_label = b_Font_Colour.getText().toString();
					word_sug_label = b_word_sug.getText().toString();
				} catch (NullPointerException e) {

				}

				// The theme label goes into both theme and bgcolor, the word-suggestion label into
				// background, and font always gets the same fixed name; theme() later reads
				// columns 5 and 4 of this row for the background and ws.
				Cursor c444 = myDbHelper
						.getWritableDatabase()
						.rawQuery(
								"insert into setting"
										+ "(theme,fontcolor,font,fontsize,background,bgcolor) values('"
										+ theme_label + "','" + font_colour_label
										+ "','Ammachi','" + font_size_label + "','"
										+ word_sug_label + "','" + theme_label + "')",
								null);

				c444.moveToFirst();
				while (c444.isAfterLast() == false) {
					c444.moveToNext();
				}
				c444.close();

				Cursor c3;
				c3 = myDbHelper.getReadableDatabase().rawQuery(
						"Select * From setting", null);
				c3.moveToFirst();
				while (c3.isAfterLast() == false) {
					(c3.getString(1)).trim();
					c3.moveToNext();
				}
				c3.close();

				myDbHelper.close();
				// all() reads the new row, so the new theme and suggestion choice take effect at
				// once.
				all();
			}
		});

		// Writes the default row and returns to the main screen; the radio buttons are not touched
		// first.
		Reset.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				default_theme_update();
			}
		});

		// Each preset sets the font colour, Medium size and theme, checks the matching font
		// buttons on screen, and stores the row at once. The background column gets a fixed string
		// that does not contain "Off", so word suggestion reads as On afterwards whatever was
		// chosen before.
		m_b_Theme.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				fs_t.setText("Font Size");
				fc_t.setText("Font Colour");
				font_color_s = "White";
				bgcolor_s = "Black";
				font_size_s = "Medium";
				theme_s = "Black";
				font_white.setChecked(true);
				font_m.setChecked(true);

				master_theme_update();
			}
		});
		m_bl_Theme.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				fs_t.setText("Font Size");
				fc_t.setText("Font Colour");
				font_color_s = "Black";
				bgcolor_s = "Blue";
				font_size_s = "Medium";
				theme_s = "Blue";
				font_black.setChecked(true);
				font_m.setChecked(true);

				master_theme_update();
			}
		});
		m_w_Theme.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				fs_t.setText("Font Size");
				fc_t.setText("Font Colour");
				font_color_s = "Black";
				bgcolor_s = "White";
				font_size_s = "Medium";
				theme_s = "White";
				font_black.setChecked(true);
				font_m.setChecked(true);
				master_theme_update();
			}
		});

		m_g_Theme.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				fs_t.setText("Font Size");
				fc_t.setText("Font Colour");
				font_color_s = "Black";
				bgcolor_s = "Green";
				font_size_s = "Medium";
				theme_s = "Green";
				font_black.setChecked(true);
				font_m.setChecked(true);

				master_theme_update();
			}
		});

		m_y_Theme.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				fs_t.setText("Font Size");
				fc_t.setText("Font Colour");
				font_color_s = "Black";
				bgcolor_s = "Yellow";
				font_size_s = "Medium";
				theme_s = "Yellow";
				font_black.setChecked(true);
				font_m.setChecked(true);
				master_theme_update();
			}
		});

		m_s_Theme.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				fs_t.setText("Font Size");
				fc_t.setText("Font Colour");
				font_color_s = "Black";
				bgcolor_s = "Sky";
				font_size_s = "Medium";
				theme_s = "Sky";
				font_black.setChecked(true);
				font_m.setChecked(true);
				master_theme_update();
			}
		});

		m_m_Theme.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				fs_t.setText("Font Size");
				fc_t.setText("Font Colour");
				font_color_s = "Black";
				bgcolor_s = "***My Theme***";
				font_size_s = "Medium";
				theme_s = "***My Theme***";
				font_black.setChecked(true);
				font_m.setChecked(true);
				master_theme_update();
			}
		});
	}

	/**
	 * Replaces the single setting row with theme_s, font_color_s, font_size_s and bgcolor_s as set
	 * by a theme button. The screen is not rebuilt, so the change shows on the next all().
	 */
	public void master_theme_update() {

		Cursor c3;
		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		Cursor c44 = myDbHelper.getWritableDatabase().rawQuery(
				"Delete From setting", null);

		c44.moveToFirst();
		while (c44.isAfterLast() == false) {
			(c44.getString(0)).trim();

			c44.moveToNext();
		}
		c44.close();

		Cursor c444 = myDbHelper.getWritableDatabase().rawQuery(
				"insert into setting"
						+ "(theme,fontcolor,font,fontsize,background,bgcolor) values('"
						+ theme_s + "','" + font_color_s
						+ "','Ammachi','" + font_size_s + "','Sampleville','"
						+ bgcolor_s + "')", null);

		c444.moveToFirst();
		while (c444.isAfterLast() == false) {

			c444.moveToNext();
		}
		c444.close();

		c3 = myDbHelper.getReadableDatabase().rawQuery(
				"Select * From setting", null);
		c3.moveToFirst();
		while (c3.isAfterLast() == false) {
			(c3.getString(1)).trim();

			c3.moveToNext();
		}
		c3.close();

		myDbHelper.close();
	}

	/**
	 * Resets the row to a Black theme, White font and Medium size, then rebuilds the main screen
	 * so the defaults show at once.
	 */
	public void default_theme_update() {

		Cursor c3;
		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		Cursor c44 = myDbHelper.getWritableDatabase().rawQuery(
				"Delete From setting", null);

		c44.moveToFirst();
		while (c44.isAfterLast() == false) {
			(c44.getString(0)).trim();
			c44.moveToNext();
		}
		c44.close();

		Cursor c444 = myDbHelper.getWritableDatabase().rawQuery(
				"insert into setting"
						+ "(theme,fontcolor,font,fontsize,background,bgcolor) values"
						+ "('Black','White','Ammachi','Medium','Sampleville','Black')",
				null);

		c444.moveToFirst();
		while (c444.isAfterLast() == false) {
			c444.moveToNext();
		}
		c444.close();

		c3 = myDbHelper.getReadableDatabase().rawQuery(
				"Select * From setting", null);
		c3.moveToFirst();
		while (c3.isAfterLast() == false) {
			(c3.getString(1)).trim();
			c3.moveToNext();
		}
		c3.close();
		myDbHelper.close();
		all();
	}

	/**
	 * Reads the last setting row: column 5 picks the main layout's background and column 4 sets
	 * ws. With no row the background is Black and ws keeps its previous value; a name matching
	 * none of the tests leaves the layout's own background. "***My Theme***" uses the device
	 * wallpaper.
	 */
	public void theme() {

		String bg;
		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		RelativeLayout Ri = (RelativeLayout) findViewById(R.id.relativeLayout1);
		Cursor c3 = myDbHelper.getReadableDatabase().rawQuery(
				"Select * From setting", null);
		bg = "Black";
		c3.moveToFirst();
		while (c3.isAfterLast() == false) {
			bg = (c3.getString(5)).trim();
			ws = (c3.getString(4)).trim(); // word suggestion
			c3.moveToNext();
		}
		c3.close();
		myDbHelper.close();

		if (bg.equals("Yellow"))
			Ri.setBackgroundColor(Color.YELLOW);
		if (bg.equals("White"))
			Ri.setBackgroundColor(Color.WHITE);
		if (bg.equals("Green"))
			Ri.setBackgroundResource(R.drawable.greenbgi);
		if (bg.equals("Black"))
			Ri.setBackgroundColor(Color.BLACK);
		if (bg.equals("Blue"))
			Ri.setBackgroundResource(R.drawable.bluebgi);
		if (bg.equals("Sky"))
			Ri.setBackgroundResource(R.drawable.bgi);
		if (bg.equals("***My Theme***"))
			Ri.setBackgroundDrawable(getWallpaper());
	}

	/******************* Validity checking ***********************************************/
	private void validity() {

		// Reads the first column of the last activate row, maps known codes to a cutoff year, and
		// when the current year is at or past that year shows a warning and ends the process 15 s
		// later. An unknown code leaves the cutoff at 0, as does the first code listed and an
		// empty table (val1 stays "amma"), so all three always lead to the shutdown. Example: a
		// code mapped to 2024 lets the app run through 2023 and closes it from 2024 on.
		String val1 = "amma";
		Integer ammachi = 0;
		Cursor c3;
		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}

		c3 = myDbHelper.getReadableDatabase().rawQuery(
				"Select * From activate", null);
		c3.moveToFirst();
		while (c3.isAfterLast() == false) {
			val1 = (c3.getString(0)).trim();
			c3.moveToNext();
		}
		c3.close();
		myDbHelper.close();

		Calendar val = Calendar.getInstance();
		int Valy = val.get(Calendar.YEAR);

		// each activation code unlocks the app up to a given year
		if (val1.equals("98234"))
			ammachi = 0000;
		if (val1.equals("3456"))
			ammachi = 2300;
		if (val1.equals("9234"))
			ammachi = 2015;
		if (val1.equals("2142"))
			ammachi = 2018;
		if (val1.equals("4518"))
			ammachi = 2020;
		if (val1.equals("0918"))
			ammachi = 2022;
		if (val1.equals("3402"))
			ammachi = 2024;
		if (val1.equals("21249"))
			ammachi = 2030;
		if (val1.equals("ammachiV"))
			ammachi = 2355;

		if (Valy >= ammachi) {
			Toast.makeText(
					getApplicationContext(),
					"Software Requires Update, if problem persist contact support@vendor.example",
					Toast.LENGTH_LONG).show();
			// finish and exit happen once, 15 s later; the app stays usable until then.
			new CountDownTimer(15000, 1000) {
				public void onTick(long millisUntilFinished) {

				}

				public void onFinish() {
					finish();
					System.exit(0);
				}
			}.start();
		}
	}

	/**
	 * Replaces the contents of the activate table with one row whose activate_upto is the search
	 * box text as typed, untrimmed. validity() runs only from onCreate, so the new code counts
	 * from the next launch.
	 */
	public void update_validity() {
		AutoCompleteTextView TXV = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);

		Cursor c44;
		DatabaseHelper myDbHelper = new DatabaseHelper(this);

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {

			throw sqle;

		}
		c44 = myDbHelper.getWritableDatabase().rawQuery(
				"Delete From activate", null);

		c44.moveToFirst();
		while (c44.isAfterLast() == false) {
			(c44.getString(0)).trim();

			c44.moveToNext();
		}
		c44.close();

		Cursor c444 = null;

		c444 = myDbHelper.getWritableDatabase().rawQuery(
				"insert into activate(activate_upto) values('"
						+ TXV.getText().toString() + "')", null);

		c444.moveToFirst();
		while (c444.isAfterLast() == false) {
			c444.moveToNext();
		}
		c444.close();

		myDbHelper.close();

	}

	/**
	 * Counts calls under "usg" in the default SharedPreferences, starting from 1, and shows a help
	 * dialog with upgrade buttons when the count is 1, 2 or 3 or a multiple of 9; whenever it
	 * shows, load_ad_show drops to 0. Since all() calls this on every return to the main screen,
	 * the count tracks main-screen visits. Example: the 9th, 18th and 27th calls show it, and the
	 * 4th to 8th do not.
	 */
	public void new_app_dialogue() {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());
		int usg = sharedPreferences.getInt("usg", 1);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("usg", usg + 1);
		editor.commit();

		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		WebView wv = new WebView(this);
		WebSettings wb_setting = wv.getSettings();
		// The help page comes from the app's assets with JavaScript on. https links are handed to
		// an outside app, and any other link loads inside the dialog's WebView.
		wb_setting.setDefaultTextEncodingName("utf-8");
		wb_setting.setJavaScriptEnabled(true);
		wv.loadUrl("file:///android_asset/help/help.html");
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				if (url != null && url.startsWith("https://")) {
					view.getContext().startActivity(
							new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

					return true;

				} else {
					return false;
				}
			}
		});
		alert.setView(wv);
		// The positive and neutral buttons each pass a fixed https address to ACTION_VIEW; Later
		// only dismisses the dialog.
		alert.setPositiveButton("Install Pro",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("https://goo.gl/XD0Gq5"));
						startActivity(myIntent);

					}

				});
		alert.setNeutralButton("Ultimate",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("https://goo.gl/dwnGnS"));
						startActivity(myIntent);

					}

				});

		alert.setNegativeButton("Later", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();

			}
		});
		if (
				usg==1 ||
				usg==2 ||
				usg==3 ||
				usg%9==0
				) {
			load_ad_show = 0;
			alert.show();
		}

	}

	/**
	 * Stores the search text as the new activation code when it exactly equals one of the codes
	 * validity() knows; spaces or a different case do not match.
	 */
	private void validity_() {
		AutoCompleteTextView sTXV = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);

		String val1 = sTXV.getText().toString();
		if (val1.equals("98234"))
			update_validity();
		if (val1.equals("3456"))
			update_validity();
		if (val1.equals("9234"))
			update_validity();
		if (val1.equals("2142"))
			update_validity();
		if (val1.equals("4518"))
			update_validity();
		if (val1.equals("0918"))
			update_validity();
		if (val1.equals("3402"))
			update_validity();
		if (val1.equals("21249"))
			update_validity();
		if (val1.equals("ammachiV"))
			update_validity();

	}

	/********* BOOK MARK CONTEXT ********************************/

	private class MyCustomAdapter extends ArrayAdapter<bk_class> {

		/**
		 * Holds the same bk_class objects as the list given to the superclass; getView and the
		 * delete-selected handler both read this list.
		 */
		private ArrayList<bk_class> bk_List = new ArrayList<bk_class>();

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<bk_class> bk_List) {
			super(context, textViewResourceId, bk_List);
			this.bk_List.addAll(bk_List);
		}

		class ViewHolder {
			TextView label;
			CheckBox check;
		}

		/**
		 * Binds one favourite row. A given convertView is reused with its ViewHolder; otherwise
		 * bookmark_row is inflated and its click handlers are attached once. The checkbox tag is
		 * set to this row's bk_class on every bind so a recycled checkbox updates the right item.
		 * The setting row is then read again for every row bound, and the background, font colour
		 * and size are applied.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			Log.v("ConvertView", String.valueOf(position));

			ViewHolder holder = null;

			if (convertView == null) {

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.bookmark_row, null);

				holder = new ViewHolder();
				holder.label = (TextView) convertView.findViewById(R.id.bk_label);
				holder.check = (CheckBox) convertView
						.findViewById(R.id.checkBox_bk);
				convertView.setTag(holder);

				holder.check.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						CheckBox cb = (CheckBox) v;
						bk_class bk_c = (bk_class) cb.getTag();

						bk_c.setSelected(cb.isChecked());

					}
				});
				// Tapping a name returns to the main screen and looks it up without writing
				// history.
				holder.label.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						TextView label = (TextView) v;

						all();
						fillData_others(label.getText().toString());

					}
				});

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			bk_class bk_c = bk_List.get(position);
			holder.label.setText(bk_c.getName());
			holder.check.setChecked(bk_c.isSelected());
			holder.check.setTag(bk_c);

			// Apply the saved theme and font settings
			DatabaseHelper myDbHelper = new DatabaseHelper(
					MalayalamDictionaryActivity.this);

			try {

				myDbHelper.openDataBase();

			} catch (SQLException sqle) {

				throw sqle;

			}
			// relativeLayout_bk is looked up in the activity rather than the row, so the screen's
			// background is set again for every row bound.
			RelativeLayout Ri = (RelativeLayout) findViewById(R.id.relativeLayout_bk);
			TextView p = (TextView) convertView.findViewById(R.id.bk_label);

			// "m" matches none of the size names, so with no setting row the label keeps the size
			// its layout gives it.
			String settings = "Black";
			String settings_font_c = "White";
			String settings_font_s = "m";

			Cursor c3 = myDbHelper.getReadableDatabase().rawQuery(
					"Select * From setting", null);

			c3.moveToFirst();
			while (c3.isAfterLast() == false) {
				settings = (c3.getString(5)).trim();
				c3.getString(0);
				settings_font_c = c3.getString(1);
				settings_font_s = c3.getString(3);

				c3.moveToNext();
			}
			c3.close();
			myDbHelper.close();

			if (settings.equals("Yellow"))
				Ri.setBackgroundColor(Color.YELLOW);
			if (settings.equals("White"))
				Ri.setBackgroundColor(Color.WHITE);
			if (settings.equals("Green"))
				Ri.setBackgroundResource(R.drawable.greenbgi);
			if (settings.equals("Black"))
				Ri.setBackgroundColor(Color.BLACK);
			if (settings.equals("Blue"))
				Ri.setBackgroundResource(R.drawable.bluebgi);
			if (settings.equals("Sky"))
				Ri.setBackgroundResource(R.drawable.bgi);
			if (settings.equals("***My Theme***"))
				Ri.setBackgroundDrawable(getWallpaper());

			if (settings_font_c.equals("Yellow"))
				p.setTextColor(Color.YELLOW);
			if (settings_font_c.equals("Black"))
				p.setTextColor(Color.BLACK);
			if (settings_font_c.equals("White"))
				p.setTextColor(Color.WHITE);
			if (settings_font_c.equals("Blue"))
				p.setTextColor(Color.BLUE);
			if (settings_font_c.equals("Green"))
				p.setTextColor(Color.GREEN);

			// setTextSize takes sp: Very Small is 12, Small 22, Medium 34, Large 42 and Extra
			// Large 54.
			if (settings_font_s.equals("Very Small"))
				p.setTextSize(12);
			if (settings_font_s.equals("Small"))
				p.setTextSize(22);
			if (settings_font_s.equals("Medium"))
				p.setTextSize(34);
			if (settings_font_s.equals("Large"))
				p.setTextSize(42);
			if (settings_font_s.equals("Extra Large"))
				p.setTextSize(54);

			return convertView;

		}

	}

	/********* Book mark end ********************************/

	/********* History Context Menu ********************************/

	private class MyCustomAdapter_hi extends ArrayAdapter<hi_class> {

		/**
		 * Same as MyCustomAdapter for history rows, using history_row, hi_label, checkBox_hi and
		 * relativeLayout_hi, and holding the same hi_class objects the history delete handler
		 * reads.
		 */
		private ArrayList<hi_class> hi_List = new ArrayList<hi_class>();

		public MyCustomAdapter_hi(Context context, int textViewResourceId,
				ArrayList<hi_class> hi_List) {
			super(context, textViewResourceId, hi_List);
			this.hi_List.addAll(hi_List);
		}

		class ViewHolder {
			TextView label;
			CheckBox check;
		}

		/**
		 * Binding, theming and recycling follow the favourites adapter step by step, including
		 * reading the setting row once per bound row.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			Log.v("ConvertView", String.valueOf(position));

			ViewHolder holder = null;

			if (convertView == null) {

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.history_row, null);

				holder = new ViewHolder();
				holder.label = (TextView) convertView.findViewById(R.id.hi_label);
				holder.check = (CheckBox) convertView
						.findViewById(R.id.checkBox_hi);
				convertView.setTag(holder);

				holder.check.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						CheckBox cb = (CheckBox) v;
						hi_class hi_c = (hi_class) cb.getTag();
						hi_c.setSelected(cb.isChecked());
					}
				});
				// As with favourites, tapping a name goes back to the main screen and looks it up
				// without adding another history row.
				holder.label.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						TextView label = (TextView) v;

						all();
						fillData_others(label.getText().toString());

					}
				});

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			hi_class hi_c = hi_List.get(position);
			holder.label.setText(hi_c.getName());
			holder.check.setChecked(hi_c.isSelected());
			holder.check.setTag(hi_c);

			// Apply the saved theme and font settings
			DatabaseHelper myDbHelper = new DatabaseHelper(
					MalayalamDictionaryActivity.this);

			try {

				myDbHelper.openDataBase();

			} catch (SQLException sqle) {

				throw sqle;

			}
			// Looked up in the activity, so each bound row sets the whole history screen's
			// background again.
			RelativeLayout Ri = (RelativeLayout) findViewById(R.id.relativeLayout_hi);
			TextView p = (TextView) convertView.findViewById(R.id.hi_label);

			String settings = "Black";
			String settings_font_c = "White";
			String settings_font_s = "m";

			Cursor c3 = myDbHelper.getReadableDatabase().rawQuery(
					"Select * From setting", null);

			c3.moveToFirst();
			while (c3.isAfterLast() == false) {
				settings = (c3.getString(5)).trim();
				c3.getString(0);
				settings_font_c = c3.getString(1);
				settings_font_s = c3.getString(3);

				c3.moveToNext();
			}
			c3.close();
			myDbHelper.close();

			if (settings.equals("Yellow"))
				Ri.setBackgroundColor(Color.YELLOW);
			if (settings.equals("White"))
				Ri.setBackgroundColor(Color.WHITE);
			if (settings.equals("Green"))
				Ri.setBackgroundResource(R.drawable.greenbgi);
			if (settings.equals("Black"))
				Ri.setBackgroundColor(Color.BLACK);
			if (settings.equals("Blue"))
				Ri.setBackgroundResource(R.drawable.bluebgi);
			if (settings.equals("Sky"))
				Ri.setBackgroundResource(R.drawable.bgi);
			if (settings.equals("***My Theme***"))
				Ri.setBackgroundDrawable(getWallpaper());

			if (settings_font_c.equals("Yellow"))
				p.setTextColor(Color.YELLOW);
			if (settings_font_c.equals("Black"))
				p.setTextColor(Color.BLACK);
			if (settings_font_c.equals("White"))
				p.setTextColor(Color.WHITE);
			if (settings_font_c.equals("Blue"))
				p.setTextColor(Color.BLUE);
			if (settings_font_c.equals("Green"))
				p.setTextColor(Color.GREEN);

			if (settings_font_s.equals("Very Small"))
				p.setTextSize(12);
			if (settings_font_s.equals("Small"))
				p.setTextSize(22);
			if (settings_font_s.equals("Medium"))
				p.setTextSize(34);
			if (settings_font_s.equals("Large"))
				p.setTextSize(42);
			if (settings_font_s.equals("Extra Large"))
				p.setTextSize(54);

			return convertView;

		}

	}

	/**
	 * Required by TextToSpeech.OnInitListener; the status is not checked, and tell() speaks
	 * without waiting for it.
	 */
	@Override
	public void onInit(int status) {

	}

}
