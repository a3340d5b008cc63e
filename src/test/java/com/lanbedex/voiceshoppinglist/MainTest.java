/*
 * Drives the Main activity through Robolectric as a user would: typing and tapping Add, ticking
 * rows, long-pressing, choosing options-menu items and returning speech recogniser results. The
 * helpers keep the view and the model apart: row and box read the rendered list after the main
 * looper has been idled, names reads the model behind it, and started pops the next intent Main
 * launched. start keeps its controller so a test can pause the activity, and a second start then
 * brings up a new Main that loads what the first one saved. The last tests follow intents into the
 * Share, MoreApps and About screens and check window flags.
 */
package com.lanbedex.voiceshoppinglist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbedex.voiceshoppinglistgold.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Main's jobs, each through Main as the manifest starts it, and the screens its menu opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Set by each start call, so after a second start it controls the newer activity;
	 * pauseSavesAndNextStartLoads pauses the first before replacing it.
	 */
	private ActivityController<Main> controller;

	/**
	 * setup takes the activity through create, start and resume to a visible state, as a launch
	 * does.
	 */
	private Main start() {
		controller = Robolectric.buildActivity(Main.class).setup();
		return controller.get();
	}

	private static void add(Main main, String name) {
		main.getEditText01().setText(name);
		main.getButton02().performClick();
	}

	private static View row(Main main, int position) {
		// Idling the main looper lets the list view lay out rows for adapter changes; without it
		// getChildAt may return a stale row or null.
		shadowOf(Looper.getMainLooper()).idle();
		return main.getListView01().getChildAt(position);
	}

	private static CheckBox box(Main main, int position) {
		return (CheckBox) row(main, position).findViewById(R.id.ListItemCheckBox);
	}

	/**
	 * Reads names from Main's model list, not from the rows, so it holds even for rows not yet
	 * laid out.
	 */
	private static List<String> names(Main main) {
		List<String> names = new ArrayList<String>();
		for (ShoppingListItem item : main.getList().getList())
			names.add(item.getName());
		return names;
	}

	/** Chooses the options menu item with that title, as a tap on it does. */
	private static void choose(Activity activity, int titleRes) {
		// Robolectric keeps the options menu the activity built, so items can be triggered without
		// opening the menu.
		Menu menu = shadowOf(activity).getOptionsMenu();
		String title = activity.getString(titleRes);
		for (int i = 0; i < menu.size(); i++)
			if (title.equals(menu.getItem(i).getTitle().toString())) {
				menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
				return;
			}
		// Reached only when no item has that title, which fails the test instead of silently doing
		// nothing.
		fail("no menu item " + title);
	}

	private static Intent started(Activity activity) {
		// Each call removes the intent it returns from Robolectric's queue, so successive calls
		// see successive launches.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startsEmptyUnregisteredWithoutRecogniser() {
		Main main = start();

		assertEquals(0, main.getListView01().getCount());
		// No activity resolves the speech recognition intent in a plain test environment, so the
		// voice button starts disabled.
		assertFalse(main.getButton01().isEnabled());
		assertTrue(main.getAD().isShown());
		choose(main, R.string.Getthefullversionkey);
		assertEquals(main.getString(R.string.fullversionurl), started(main).getDataString());
	}

	@Test
	public void addPutsTypedNameInNewUntickedRow() {
		Main main = start();
		// An empty name adds no row.
		add(main, "");
		assertEquals(0, main.getListView01().getCount());

		add(main, "Milk");

		assertEquals(1, main.getListView01().getCount());
		assertEquals("Milk", box(main, 0).getText().toString());
		assertFalse(box(main, 0).isChecked());
		TextView date = (TextView) row(main, 0).findViewById(R.id.ListItemTextView);
		// The row's second text is the creation time of the model item in its locale form, so the
		// test reads that time back from the model.
		assertEquals("Created in " + main.getList().getList().get(0).getCreatTime().toLocaleString(),
				date.getText().toString());
		assertEquals("", main.getEditText01().getText().toString());
	}

	@Test
	public void voiceResultsGoIntoTheBox() {
		// Registers a fake activity for the speech intent before start, so Main finds a recogniser
		// and enables the voice button.
		ResolveInfo recogniser = new ResolveInfo();
		recogniser.activityInfo = new ActivityInfo();
		recogniser.activityInfo.packageName = "test.recogniser";
		recogniser.activityInfo.name = "test.recogniser.Recognise";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recogniser);
		Main main = start();

		main.getButton01().performClick();
		ShadowActivity.IntentForResult call = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, call.intent.getAction());

		// Two identical results count as one, which goes straight into the empty box without a
		// dialog.
		shadowOf(main).receiveResult(call.intent, Activity.RESULT_OK, results("milk", "milk"));
		assertEquals("milk", main.getEditText01().getText().toString());

		// Distinct results open a choice dialog; the expected items are "b" then "a" for the
		// results a, b, a.
		shadowOf(main).receiveResult(call.intent, Activity.RESULT_OK, results("a", "b", "a"));
		ShadowAlertDialog choice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertArrayEquals(new CharSequence[] { "b", "a" }, choice.getItems());
		// The chosen text is added after what the box already holds: "milk" plus "a" gives
		// "milka".
		choice.clickOnItem(1);
		assertEquals("milka", main.getEditText01().getText().toString());
	}

	private static Intent results(String... strings) {
		return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList(strings)));
	}

	@Test
	public void removePurchasedDropsTickedItems() {
		Main main = start();
		for (String name : new String[] { "A", "B", "C", "D" })
			add(main, name);

		// Clicking the check boxes at positions 0 and 2 ticks A and C, which marks their model
		// items as purchased.
		box(main, 0).performClick();
		box(main, 2).performClick();
		assertTrue(main.getList().getList().get(2).getIsPurchased());
		choose(main, R.string.Removehaspurchasedcommodity);

		// Only the unticked items remain, and the rows are rebuilt so B and D move to positions 0
		// and 1.
		assertEquals(Arrays.asList("B", "D"), names(main));
		assertEquals("B", box(main, 0).getText().toString());
		assertEquals("D", box(main, 1).getText().toString());
	}

	@Test
	public void contextMenuSearchesAndDeletesItsItem() {
		Main main = start();
		add(main, "Milk");
		add(main, "Eggs");

		// The long press on the Eggs row opens a two-item dialog: item 0 searches, item 1 deletes.
		assertTrue(box(main, 1).performLongClick());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent search = started(main);
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		// The search opens the shopping URL with the item's name appended.
		assertEquals(main.getString(R.string.GoogleShoppingUrl) + "Eggs", search.getDataString());

		box(main, 1).performLongClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(Arrays.asList("Milk"), names(main));
		assertEquals(1, main.getListView01().getCount());
	}

	@Test
	public void pauseSavesAndNextStartLoads() {
		Main main = start();
		add(main, "Milk");
		add(main, "Eggs");
		box(main, 1).performClick();
		// Pausing is what saves the list; the next start reads it back.
		controller.pause();

		Main next = start();

		assertEquals(Arrays.asList("Milk", "Eggs"), names(next));
		// The creation time survives the save, as do the ticked states and the IDs checked below.
		assertEquals(main.getList().getList().get(0).getCreatTime(), next.getList().getList().get(0).getCreatTime());
		assertFalse(box(next, 0).isChecked());
		assertTrue(box(next, 1).isChecked());
		assertSame(next.getList().getList().get(1), next.getList().getItemByID(main.getList().getList().get(1).getID()));
	}

	@Test
	public void menuOpensUrlsAndScreens() {
		Main main = start();

		choose(main, R.string.Viewdemo);
		assertEquals(main.getString(R.string.demovideourl), started(main).getDataString());
		choose(main, R.string.Sharetofriends);
		assertEquals(Share.class.getName(), started(main).getComponent().getClassName());
		choose(main, R.string.MoreAppsinfo);
		assertEquals(MoreApps.class.getName(), started(main).getComponent().getClassName());
		choose(main, R.string.About);
		// About is built from the intent Main started, as the system would; its button closes it.
		About about = Robolectric.buildActivity(About.class, started(main)).setup().get();
		about.getButton01().performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void shareSendsShareTextThroughChooser() {
		Main main = start();
		choose(main, R.string.Sharetofriends);
		Share share = Robolectric.buildActivity(Share.class, started(main)).setup().get();

		share.getButton01().performClick();

		Intent chooser = started(share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps a send intent that carries the share text.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(share.getString(R.string.shareText), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsEntryOpensItsLink() {
		Main main = start();
		choose(main, R.string.MoreAppsinfo);
		MoreApps moreApps = Robolectric.buildActivity(MoreApps.class, started(main)).setup().get();

		LinearLayout entries = (LinearLayout) moreApps.findViewById(R.id.LinearLayout03);
		// The child at index 1 in the entries layout is expected to open the lucky wheel link.
		entries.getChildAt(1).performClick();
		assertEquals(moreApps.getString(R.string.LuckyWheelLink), started(moreApps).getDataString());
		moreApps.getButton01().performClick();
		assertEquals(moreApps.getString(R.string.MoreApps), started(moreApps).getDataString());
	}

	@Test
	public void adClickRemovesAdAndPinsInputRowToBottom() {
		Main main = start();

		main.getAD().performClick();

		// Clicking the ad takes it out of the view tree.
		assertNull(main.getAD().getParent());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) main.getRelativeLayout02().getLayoutParams();
		// With the ad gone, the input row is pinned to the bottom of its parent.
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}

	@Test
	public void fullScreenAndNoSleepSetTheWindow() {
		// A local controller, not the field: the activity is built but not created yet.
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class);
		Main main = controller.get();

		// Both are called before setup, because a window feature such as no title must be
		// requested before the content view is set.
		main.setFullScreen();
		main.setNoSleep();
		controller.setup();

		int flags = main.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
	}
}
