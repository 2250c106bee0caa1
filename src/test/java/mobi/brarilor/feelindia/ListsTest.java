/*
 * Covers the list screens: fairs and festivals, best of India, UNESCO sites and quick search. Each
 * test opens a list from its dashboard tile, compares its rows in order, taps a row and checks the
 * details screen that opens. The sharing test waits for the shown festival image and then follows
 * the chooser to the shared content URI. The search helper types a term and fires the keyboard's
 * search action. Searches with no match or no term must end in the no-records dialog, whose OK
 * closes the list.
 */
package mobi.brarilor.feelindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.loopj.android.image.SmartImageButton;

import java.util.Arrays;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ListsTest extends AppTest {

	@Test
	public void fairsAndFestivalsListTheFestivalsThenOnesDetails() throws Exception {
		// Tile 54 lists the festivals.
		FeelIndiaListActivity list = next(tapTile(54), FeelIndiaListActivity.class);
		assertEquals(Arrays.asList("Diwali", "Holi", "Pushkar Camel Fair"), rows(list));
		assertEquals("Fairs and Festivals", title(list));
		tapRow(list, 1);
		FestivalDetailsActivity festival = next(list, FestivalDetailsActivity.class);
		assertEquals("Holi", title(festival));
		// Holi has two images in the flipper.
		assertEquals(2, children(festival, R.id.content_viewflipper));
		assertTrue(web(festival, R.id.content_webview).contains("The festival of colours"));
	}

	@Test
	public void sharingWritesTheImageOnShowAndOpensAChooserWithIt() throws Exception {
		FeelIndiaListActivity list = next(tapTile(54), FeelIndiaListActivity.class);
		// Called only to wait for the list to load.
		rows(list);
		tapRow(list, 0);
		FestivalDetailsActivity festival = next(list, FestivalDetailsActivity.class);
		ViewFlipper flipper = festival.findViewById(R.id.content_viewflipper);
		SmartImageButton shown = (SmartImageButton) flipper.getCurrentView();
		// Share writes the image that is shown, so the test waits until it has loaded.
		waitFor(() -> shown.getDrawable() != null);
		tap(festival, "Share");
		// The chooser wraps the ACTION_SEND Intent in EXTRA_INTENT.
		Intent chooser = shadowOf(festival).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text is the festival's name.
		assertEquals("Diwali", share.getStringExtra(Intent.EXTRA_TEXT));
		Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// Without external storage the app's own file goes out through its provider, not world-readable
		assertEquals(ContentResolver.SCHEME_CONTENT, image.getScheme());
		// Reading the bytes through the resolver shows that the file was written and can be opened
		// through the URI.
		assertTrue(IOUtils.toByteArray(festival.getContentResolver().openInputStream(image)).length > 0);
	}

	@Test
	public void bestOfIndiaListsItsPlacesThenAPlacesDetails() throws Exception {
		// Tile 58 lists the seven best of India places.
		FeelIndiaListActivity list = next(tapTile(58), FeelIndiaListActivity.class);
		assertEquals(Arrays.asList("Red Fort", "India Gate", "Taj Mahal", "Varanasi Ghats", "Amber Fort", "Gateway of India",
				"Ajanta Caves"), rows(list));
		assertEquals("Best of India", title(list));
		tapRow(list, 2);
		BestOfIndiaDetailsActivity place = next(list, BestOfIndiaDetailsActivity.class);
		waitFor(() -> title(place).equals("Taj Mahal"));
	}

	@Test
	public void unescoListsTheSitesThenASitesDetails() throws Exception {
		// Tile 59 lists nine UNESCO sites; row 6 is Jaisalmer Fort.
		FeelIndiaListActivity list = next(tapTile(59), FeelIndiaListActivity.class);
		assertEquals(Arrays.asList("Red Fort", "Qutub Minar", "Taj Mahal", "Agra Fort", "Fatehpur Sikri", "Amber Fort", "Jaisalmer Fort",
				"Elephanta Caves", "Ajanta Caves"), rows(list));
		tapRow(list, 6);
		BestOfIndiaDetailsActivity place = next(list, BestOfIndiaDetailsActivity.class);
		waitFor(() -> title(place).equals("Jaisalmer Fort"));
	}

	private static FeelIndiaListActivity search(String term) throws Exception {
		// Tile 57 opens quick search.
		QuickSearchActivity search = next(tapTile(57), QuickSearchActivity.class);
		assertEquals("Quick Search", title(search));
		EditText field = search.findViewById(R.id.searchEditText);
		field.setText(term);
		// Fires the keyboard's search action, which is what starts the results list.
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return next(search, FeelIndiaListActivity.class);
	}

	@Test
	public void quickSearchListsThePlacesWhoseNameMatchesThenAPlacesDetails() throws Exception {
		// The mixed-case term "fORT" checks that matching ignores case.
		FeelIndiaListActivity results = search("fORT");
		assertEquals(Arrays.asList("Red Fort", "Agra Fort", "Amber Fort", "Mehrangarh Fort", "Jaisalmer Fort"), rows(results));
		assertEquals("Search Results", title(results));
		tapRow(results, 3);
		BestOfIndiaDetailsActivity place = next(results, BestOfIndiaDetailsActivity.class);
		waitFor(() -> title(place).equals("Mehrangarh Fort"));
	}

	@Test
	public void aSearchWithNoMatchOrNoTermShowsTheNoRecordsDialogWhoseOkCloses() throws Exception {
		// Both a term that matches nothing and an empty term must give the no-records dialog.
		for (String term : new String[] { "xyz", "" }) {
			FeelIndiaListActivity results = search(term);
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(results.getString(R.string.title_nodata), shadowOf(dialog).getTitle().toString());
			// The neutral button is the dialog's OK, which must finish the results list.
			dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
			waitFor(results::isFinishing);
			// Without the reset, the next loop's wait would find this dialog and pass at once.
			ShadowAlertDialog.reset();
		}
	}
}
