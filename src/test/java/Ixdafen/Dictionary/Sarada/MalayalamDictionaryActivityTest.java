/*
 * Drives MalayalamDictionaryActivity under Robolectric through its views, menu, dialogs and keys,
 * then checks the on-screen lists, toasts, started intents and the app's own SQLite tables.
 * Helpers wrap the usual moves: launch builds a new activity, click and answer run the main looper
 * so posted work finishes, pick opens the custom menu and taps by position, and column reads one
 * column through a new DatabaseHelper. Each test launches before it uses any view helper, since
 * they all read the activity field. assert_exits installs a SecurityManager so that a System.exit
 * call turns into an exception and the JVM keeps running.
 */
package Ixdafen.Dictionary.Sarada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vendor_site.VendorSite;

/**
 * Each job of the app, reached as a user reaches it. The clock never moves 15 s past a launch:
 * the expiry check would end the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class MalayalamDictionaryActivityTest {

	/**
	 * The toast the expiry check gives at launch.
	 */
	private static final String EXPIRED = "Software Requires Update, if problem persist contact support@vendor.example";
	/**
	 * The one row the meanings list holds for a word it does not find, written with escapes.
	 */
	private static final String FALLBACK = "\u00a3an\u00e7I D\u00afcw Is\u00ad\u00afm\\mbn\u00c3";
	/**
	 * The meanings of book in the order the list shows them.
	 */
	private static final List<String> BOOK = Arrays.asList("പുസ്തകം", "ഗ്രന്ഥം", "മുൻകൂട്ടി ഏർപ്പാടു ചെയ്യുക");

	private MalayalamDictionaryActivity activity;

	/**
	 * setup() runs create, start, postCreate, resume and visible, so any dialog or toast the
	 * launch shows already exists on return; each call replaces the activity field.
	 */
	private void launch() {
		activity = Robolectric.buildActivity(MalayalamDictionaryActivity.class).setup().get();
	}

	private <T extends View> T find(int id) {
		return activity.findViewById(id);
	}

	/**
	 * Runs what is already due on the main looper; unlike idleFor, it does not move the clock.
	 */
	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		find(id).performClick();
		idle();
	}

	/**
	 * Only sets the text, with no click; text watchers on the box still fire at once.
	 */
	private void type(String text) {
		((AutoCompleteTextView) find(R.id.autoCompleteTextView1)).setText(text);
	}

	private String box() {
		return ((AutoCompleteTextView) find(R.id.autoCompleteTextView1)).getText().toString();
	}

	/**
	 * Types and then presses search, idling so the meanings list and any toast are settled.
	 */
	private void search(String word) {
		type(word);
		click(R.id.button1);
	}

	/**
	 * Reads adapter items rather than views, so rows not yet laid out count too; favourites and
	 * history items are bk_class (hi_class extends it) and give their name, and meanings are plain
	 * strings.
	 */
	private List<String> rows(int list) {
		ListAdapter adapter = ((ListView) find(list)).getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object row = adapter.getItem(i);
			rows.add(row instanceof bk_class ? ((bk_class) row).getName() : (String) row);
		}
		return rows;
	}

	/**
	 * Builds a row view from the adapter with no recycled view, so its listeners and styling come
	 * straight from getView.
	 */
	private View row(int list, int position) {
		ListView lv = find(list);
		return lv.getAdapter().getView(position, null, lv);
	}

	/**
	 * Opens a second connection to db.sqlite, collects column 0 of each row and closes it; the
	 * concatenated SELECTs in the tests give one string per row.
	 */
	private List<String> column(String sql) {
		SQLiteDatabase db = new DatabaseHelper(activity).getReadableDatabase();
		Cursor c = db.rawQuery(sql, null);
		List<String> values = new ArrayList<String>();
		while (c.moveToNext()) {
			values.add(c.getString(0));
		}
		c.close();
		db.close();
		return values;
	}

	/**
	 * The popup most recently shown in the application, which after a menu press is the custom
	 * menu.
	 */
	private PopupWindow menu() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Opens the custom menu with its button and taps item n (1 to 12). */
	private void pick(int n) {
		// Each press builds a new popup, so the table read below is the one just shown.
		click(R.id.button3);
		TableLayout table = (TableLayout) menu().getContentView();
		// Row width comes from the first row, so picks work in both orientations; e.g. n = 8 at 4
		// a line gives row 7/4 = 1 and cell 7%4 = 3.
		int per_line = ((TableRow) table.getChildAt(0)).getChildCount();
		((TableRow) table.getChildAt((n - 1) / per_line)).getChildAt((n - 1) % per_line).performClick();
		idle();
	}

	/**
	 * Presses one of the AlertDialog.BUTTON_* buttons on the newest alert dialog.
	 */
	private void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	/**
	 * Calls onKeyDown directly, so only the activity's own key handling is tested.
	 */
	private void key(int code) {
		activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
	}

	/**
	 * A lone ACTION_DOWN at (0,0), with no UP, sent through dispatchTouchEvent so the view's touch
	 * listener gets it.
	 */
	private void touch(int id) {
		find(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	/**
	 * Takes the next started intent off the queue and returns its data URI; each call consumes
	 * one.
	 */
	private String opened() {
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	/** Runs an action that must call System.exit, which is refused so that the JVM stays. */
	@SuppressWarnings("removal")
	private void assert_exits(Runnable action) {
		// The previous manager is restored in finally so later tests run without this one.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			// Every other permission check passes, so only exit is refused.
			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			action.run();
			// fail throws AssertionError, which is not a SecurityException and so escapes the
			// catch below.
			fail("the app did not exit");
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(before);
		}
	}

	@Test
	public void launch_copies_the_database_shows_the_help_and_runs_the_expiry_check() {
		launch();
		// The bundled database is copied to the app's database path by the first launch.
		assertTrue(activity.getDatabasePath("db.sqlite").exists());
		assertEquals(Color.BLACK, ((ColorDrawable) find(R.id.relativeLayout1).getBackground()).getColor());
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		assertEquals("file:///android_asset/help/help.html",
				shadowOf((WebView) ((ShadowAlertDialog) shadowOf(help)).getView()).getLastLoadedUrl());
		assertEquals("Install Pro", help.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals("Ultimate", help.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
		assertEquals("Later", help.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		assertEquals(EXPIRED, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void help_shows_on_uses_3_and_9_but_not_4() {
		// Each launch is checked by whether the count of shown dialogs grows, since the dialogs of
		// earlier launches stay in that list.
		for (int use : new int[] { 3, 4, 9 }) {
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
					.putInt("usg", use).commit();
			int shown = ShadowDialog.getShownDialogs().size();
			launch();
			assertEquals("use " + use, use != 4, ShadowDialog.getShownDialogs().size() > shown);
		}
	}

	@Test
	public void a_database_without_the_key_6_row_is_replaced_by_the_bundled_copy() {
		File path = RuntimeEnvironment.getApplication().getDatabasePath("db.sqlite");
		path.getParentFile().mkdirs();
		// A database whose activate table has only a key 5 row and no dictionary tables.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
		old.execSQL("CREATE TABLE activate (activate_upto TEXT, key INTEGER)");
		old.execSQL("INSERT INTO activate VALUES ('0', 5)");
		old.close();
		launch();
		// A found meaning shows that the dictionary tables came back with the copy.
		search("book");
		assertEquals(BOOK, rows(R.id.list));
	}

	@Test
	public void search_lists_the_meanings_ignoring_case_and_records_the_word() {
		launch();
		// Upper case and a trailing space still find book; history then holds the trimmed word
		// with its case kept, BOOK.
		search("BOOK ");
		assertEquals(BOOK, rows(R.id.list));
		ListView shown = find(R.id.list);
		// The child count and height show the rows are laid out on screen, not just held by the
		// adapter.
		assertEquals(3, shown.getChildCount());
		assertTrue(shown.getHeight() > 0);
		// A word with an apostrophe must still find its meaning.
		search("o'clock");
		assertEquals(Arrays.asList("മണി"), rows(R.id.list));
		search("india");
		assertEquals(Arrays.asList("ഇന്ത്യ", "ഭാരതം"), rows(R.id.list));
		assertEquals(Arrays.asList("BOOK", "o'clock", "india"), column("Select name From history order by id"));
	}

	@Test
	public void unknown_words_get_the_fallback_entry_and_test_drive_its_fixed_one() {
		launch();
		search("xyzzy");
		assertEquals(Arrays.asList(FALLBACK), rows(R.id.list));
		// Test Drive gives a single fixed row instead of the fallback.
		search("Test Drive");
		assertEquals(1, rows(R.id.list).size());
		assertTrue(rows(R.id.list).get(0).startsWith("ഒരു വാഹനം"));
	}

	@Test
	public void suggestions_start_at_two_characters_and_stop_when_turned_off() {
		launch();
		AutoCompleteTextView box = find(R.id.autoCompleteTextView1);
		// One character leaves the box with no suggestion adapter.
		type("b");
		assertNull(box.getAdapter());
		type("boo");
		// For boo the suggestions are book, booking and bookmark and no others.
		ListAdapter words = box.getAdapter();
		assertEquals(Arrays.asList("book", "booking", "bookmark"),
				Arrays.asList(words.getItem(0), words.getItem(1), words.getItem(2)));
		assertEquals(3, words.getCount());
		type("book");
		// Calls the item listener as if suggestion 0 were tapped; it must search the box's text.
		box.getOnItemClickListener().onItemClick(null, null, 0, 0);
		assertEquals(BOOK, rows(R.id.list));
		// Item 8 opens the settings; word suggestions turned off and saved with sa leave two
		// characters with no adapter.
		pick(8);
		click(R.id.t_W_Off);
		click(R.id.sa);
		type("wa");
		assertNull(((AutoCompleteTextView) find(R.id.autoCompleteTextView1)).getAdapter());
	}

	@Test
	public void clear_shows_while_there_is_text_and_empties_the_box() {
		launch();
		type("water");
		// The clear button shows as soon as text is set and is gone again once the box is empty.
		assertEquals(View.VISIBLE, find(R.id.clearb).getVisibility());
		click(R.id.clearb);
		assertEquals("", box());
		assertEquals(View.GONE, find(R.id.clearb).getVisibility());
	}

	@Test
	public void menu_shows_twelve_items_four_a_line_and_hides_on_a_pick_or_a_box_tap() {
		launch();
		click(R.id.button3);
		TableLayout table = (TableLayout) menu().getContentView();
		assertTrue(menu().isShowing());
		// 12 items at 4 a line make 3 rows of 4, and the last cell is item 12.
		assertEquals(3, table.getChildCount());
		TableRow last = (TableRow) table.getChildAt(2);
		assertEquals(4, last.getChildCount());
		assertEquals("google+", ((TextView) last.getChildAt(3).findViewById(R.id.custom_menu_item_caption)).getText());
		// A tap on the search box hides the menu.
		click(R.id.autoCompleteTextView1);
		assertFalse(menu().isShowing());
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(menu().isShowing());
		// Row 1, cell 1 is item 6, the history; the tap both hides this popup and sets stand_posn
		// to 6.
		PopupWindow shown = menu();
		((TableRow) ((TableLayout) shown.getContentView()).getChildAt(1)).getChildAt(1).performClick();
		assertFalse(shown.isShowing());
		assertEquals(6, activity.stand_posn);
	}

	@Test
	@Config(qualifiers = "land")
	public void menu_puts_six_items_a_line_in_landscape() {
		launch();
		click(R.id.button3);
		TableLayout table = (TableLayout) menu().getContentView();
		// In landscape, 12 items at 6 a line make 2 full rows.
		assertEquals(2, table.getChildCount());
		assertEquals(6, ((TableRow) table.getChildAt(1)).getChildCount());
	}

	@Test
	public void add_to_favourites_stores_the_word_but_one_character_is_kept_nowhere() {
		launch();
		type("apple");
		// Item 3 adds the box's text to favourites.
		pick(3);
		assertEquals("apple added to favourites", ShadowToast.getTextOfLatestToast());
		// A one-character word is neither saved as a favourite nor recorded in history when
		// searched.
		type("a");
		pick(3);
		search("a");
		assertEquals(Arrays.asList("apple"), column("Select name From bookmark"));
		assertEquals(Arrays.asList(), column("Select name From history"));
	}

	@Test
	public void favourites_list_a_to_z_delete_selected_or_all_and_show_a_word() {
		launch();
		// water is added twice but listed once, and the list runs A to Z.
		for (String word : new String[] { "water", "book", "water" }) {
			type(word);
			pick(3);
		}
		pick(7);
		assertEquals(Arrays.asList("book", "water"), rows(R.id.lv_bookmark));
		// Default settings style the label: White, and 34 for Medium.
		TextView label = row(R.id.lv_bookmark, 0).findViewById(R.id.bk_label);
		assertEquals(Color.WHITE, label.getCurrentTextColor());
		assertEquals(34f, label.getTextSize(), 0.1f);
		// Delete selected with nothing ticked still asks, then toasts instead of deleting.
		click(R.id.button_bk_csel);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Nothing Selected for Deletion", ShadowToast.getTextOfLatestToast());
		// Ticking book through its row's checkbox marks it for delete selected.
		row(R.id.lv_bookmark, 0).findViewById(R.id.checkBox_bk).performClick();
		click(R.id.button_bk_csel);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("The following favourites deleted\n\nbook", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("water"), rows(R.id.lv_bookmark));
		// Back from favourites returns to the main screen, where the meanings list exists again.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(find(R.id.list) != null);
		pick(7);
		// Tapping a favourite fills the box and shows its meanings but adds nothing to history.
		row(R.id.lv_bookmark, 0).findViewById(R.id.bk_label).performClick();
		assertEquals("water", box());
		assertEquals(Arrays.asList("വെള്ളം", "ജലം"), rows(R.id.list));
		assertEquals(Arrays.asList(), column("Select name From history"));
		pick(7);
		// Delete all empties the table and returns to the main screen, stand_posn 0.
		click(R.id.button_bk_call);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList(), column("Select name From bookmark"));
		assertEquals(0, activity.stand_posn);
		pick(7);
		click(R.id.button_bk_back);
		assertEquals(0, activity.stand_posn);
	}

	@Test
	public void history_lists_newest_first_and_deletes_the_ticked_word() {
		launch();
		for (String word : new String[] { "water", "book", "water" }) {
			search(word);
		}
		pick(6);
		// Newest first with repeats merged: searches of water, book, water list as water, book.
		assertEquals(Arrays.asList("water", "book"), rows(R.id.lv_history));
		// Position 1 is book, which is ticked here.
		row(R.id.lv_history, 1).findViewById(R.id.checkBox_hi).performClick();
		click(R.id.button_hi_csel);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("The following history deleted\n\nbook", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("water"), rows(R.id.lv_history));
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(find(R.id.list) != null);
		pick(6);
		row(R.id.lv_history, 0).findViewById(R.id.hi_label).performClick();
		assertEquals(Arrays.asList("വെള്ളം", "ജലം"), rows(R.id.list));
		// The table keeps every search, so water is stored twice although the list shows it once.
		assertEquals(Arrays.asList("water", "water"), column("Select name From history"));
		pick(6);
		click(R.id.button_hi_call);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList(), column("Select name From history"));
	}

	@Test
	public void settings_store_a_theme_tap_at_once_save_the_choices_and_reset_the_defaults() {
		// Five setting columns joined with | into one string per row.
		String stored = "Select theme||'|'||fontcolor||'|'||fontsize||'|'||background||'|'||bgcolor From setting";
		launch();
		pick(8);
		for (int id : new int[] { R.id.t_Black, R.id.f_White, R.id.f_m, R.id.t_W_On }) {
			assertTrue(((RadioButton) find(id)).isChecked());
		}
		// A theme tap is stored at once, before sa; Yellow sets both the theme and the background
		// colour.
		click(R.id.t_Yellow);
		assertEquals(Arrays.asList("Yellow|Black|Medium|Sampleville|Yellow"), column(stored));
		click(R.id.f_Blue);
		click(R.id.f_l);
		// Font colour, font size and wallpaper choices are stored only when sa is pressed.
		click(R.id.t_W_Off);
		click(R.id.sa);
		assertEquals(Arrays.asList("Yellow|Blue|Large|Off|Yellow"), column(stored));
		assertEquals(Color.YELLOW, ((ColorDrawable) find(R.id.relativeLayout1).getBackground()).getColor());
		search("water");
		// Meanings take the saved Blue and Large, which is 42.
		TextView meaning = (TextView) row(R.id.list, 0);
		assertEquals(Color.BLUE, meaning.getCurrentTextColor());
		assertEquals(42f, meaning.getTextSize(), 0.1f);
		pick(8);
		// Reopened settings show the saved choices as checked.
		assertTrue(((RadioButton) find(R.id.f_l)).isChecked());
		click(R.id.f_vs);
		click(R.id.sa);
		pick(8);
		assertTrue(((RadioButton) find(R.id.f_vs)).isChecked());
		// The My theme shows the device wallpaper, which the ShadowWallpaper class paints
		// 0xFFCCCCCC.
		click(R.id.t_My);
		click(R.id.sa);
		assertEquals(0xFFCCCCCC, ((ColorDrawable) find(R.id.relativeLayout1).getBackground()).getColor());
		pick(8);
		// Reset stores the defaults at once and brings back the black background.
		click(R.id.reset);
		assertEquals(Arrays.asList("Black|White|Medium|Sampleville|Black"), column(stored));
		assertEquals(Color.BLACK, ((ColorDrawable) find(R.id.relativeLayout1).getBackground()).getColor());
	}

	@Test
	public void pronunciation_speaks_the_box_text() {
		launch();
		// The box text is trimmed before it is spoken.
		type(" water ");
		pick(5);
		assertEquals("water", shadowOf(activity.talker).getLastSpokenText());
	}

	@Test
	public void say_fills_the_box_with_the_first_result_or_toasts_without_a_recogniser() {
		launch();
		pick(4);
		// Item 4 starts speech recognition for a result.
		ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
		// Only the first result, water, goes into the box.
		shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
				RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("water", "waiter"))));
		assertEquals("water", box());
		// Makes startActivity throw when no activity resolves the intent, as on a device with no
		// recogniser.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		pick(4);
		assertEquals("Ops! Your device doesn't support Speech to Text", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void vendor_page_shows_after_a_second_when_the_site_answers_and_stays_hidden_otherwise() throws Exception {
		// Starting the site sets http.proxyHost and http.proxyPort, so the app's absolute vendor
		// URL is served on this machine.
		HttpServer site = VendorSite.start();
		try {
			launch();
			pick(2);
			WebView page = find(R.id.webview);
			// Polls for up to 10 s while the background check sets page_reachable.
			for (int i = 0; i < 100 && activity.page_reachable == 0; i++) {
				Thread.sleep(100);
			}
			Thread.sleep(200);
			// Nothing is loaded until the main looper runs the posted task.
			assertNull("the page was loaded off the UI thread", shadowOf(page).getLastLoadedUrl());
			idle();
			assertEquals("http://www.vendor.example/Android/index.php", shadowOf(page).getLastLoadedUrl());
			assertEquals(View.GONE, page.getVisibility());
			// The page stays hidden until one second of looper time has passed.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(View.VISIBLE, page.getVisibility());
			touch(R.id.webview);
			assertEquals("http://www.vendor.example/Android/index1.php", opened());
			click(R.id.back_usee);
			// The port is free again once the socket closes, so with no listener there the next
			// check through the proxy fails.
			try (ServerSocket free = new ServerSocket(0)) {
				System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
			}
			pick(2);
			// A wall-clock wait for that failing background check.
			Thread.sleep(2000);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(View.GONE, find(R.id.webview).getVisibility());
		} finally {
			site.stop(0);
			// The proxy settings are cleared so later tests do not route through this site.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	@Test
	public void about_links_open_the_authors_pages_and_back_returns() {
		launch();
		pick(11);
		// The text link, the image and the mail link each start an intent with their own data URI.
		touch(R.id.hyperlink_fb);
		assertEquals("http://www.facebook.com/example.author", opened());
		touch(R.id.image_fb);
		assertEquals("http://www.facebook.com/example.author", opened());
		touch(R.id.mail_to);
		assertEquals("mailto:author@vendor.example", opened());
		click(R.id.back);
		assertEquals(0, activity.stand_posn);
	}

	@Test
	public void rate_facebook_and_google_plus_open_their_pages() {
		launch();
		pick(9);
		// Items 9, 10 and 12 each open one page.
		assertEquals("market://details?id=Ixdafen.Dictionary.Sarada", opened());
		pick(10);
		assertEquals("http://www.facebook.com/pages/ExampleVendor/000000000000000", opened());
		pick(12);
		assertEquals("http://plus.google.com/b/000000000000000000000/", opened());
	}

	@Test
	public void back_returns_to_the_main_screen_or_asks_there_and_exit_ends() {
		launch();
		pick(11);
		// Back from another screen returns to the main screen; back there asks before exiting.
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, activity.stand_posn);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("Exit Dictionary", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		key(KeyEvent.KEYCODE_BACK);
		// Yes both finishes the activity and calls System.exit.
		assert_exits(() -> answer(AlertDialog.BUTTON_POSITIVE));
		assertTrue(activity.isFinishing());
		launch();
		// Item 1 exits too, and shuts down the speech engine.
		assert_exits(() -> pick(1));
		assertTrue(shadowOf(activity.talker).isShutdown());
	}

	@Test
	public void a_listed_code_replaces_the_stored_one_for_the_next_launch() {
		String stored = "Select activate_upto||'|'||key From activate";
		launch();
		// 1234 leaves the stored row as 0|6, and 3402 replaces its first column.
		search("1234");
		assertEquals(Arrays.asList("0|6"), column(stored));
		search("3402");
		assertEquals(Arrays.asList("3402|6"), column(stored));
		ShadowToast.reset();
		// The next launch keeps the stored code and still shows the expiry toast.
		launch();
		assertEquals(Arrays.asList("3402|6"), column(stored));
		assertEquals(EXPIRED, ShadowToast.getTextOfLatestToast());
	}

}
