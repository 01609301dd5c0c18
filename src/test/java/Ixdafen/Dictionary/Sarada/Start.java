package Ixdafen.Dictionary.Sarada;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vendor_site.VendorSite;

/**
 * The start. Android would launch MalayalamDictionaryActivity; here Robolectric is its host. The
 * vendor site's stand-in comes up first, then the activity, and each word of -Dwords (comma
 * separated) is typed into the search box and searched, printing the rows the meanings list lays
 * out on screen.
 * Run it with: mvn -B -ntp test -Dtest=Start -Dwords=book,water,xyzzy
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		HttpServer site = VendorSite.start();
		MalayalamDictionaryActivity activity = Robolectric.buildActivity(MalayalamDictionaryActivity.class).setup().get();
		for (String word : System.getProperty("words", "").split(",")) {
			((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextView1)).setText(word);
			activity.findViewById(R.id.button1).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			ListView rows = activity.findViewById(R.id.list);
			System.out.println(word + ":");
			for (int i = 0; i < rows.getChildCount(); i++) {
				System.out.println("\t" + ((TextView) rows.getChildAt(i)).getText());
			}
		}
		site.stop(0);
	}

}
