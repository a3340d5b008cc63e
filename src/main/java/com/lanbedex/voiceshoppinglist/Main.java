/*
 * Shows a saved shopping list as check boxes and lets the user add items by typing or by speech,
 * tick them as bought, delete them and clear the bought ones. onCreate loads the list through
 * Center, and onPause writes it back. The ShoppingList and the adapter's Data list are kept in
 * step, with each item at the same index in both. Every add or remove therefore touches both lists
 * and then notifies the adapter.
 */
package com.lanbedex.voiceshoppinglist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.lanbedex.core.android.Android;
import com.lanbedex.core.android.CommonActivity;
import com.lanbedex.core.android.EditTextOperation;
import com.lanbedex.core.android.VoiceInput;
import com.lanbedex.core.android.admob.AdmobViewEx;
import com.lanbedex.voiceshoppinglistgold.R;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Main extends CommonActivity {
	private ListView _ListView01 = null;

	public ListView getListView01() {
		if (_ListView01 == null)
			_ListView01 = (ListView) findViewById(R.id.ListView01);

		return _ListView01;
	}

	/**
	 * Rows for the adapter, one map per item, at the same index as that item in
	 * getList().getList().
	 */
	List<Map<String, Object>> Data;
	private SimpleAdapter sa;

	/**
	 * Set in onCreate, either from the saved file or as a new empty list, and read by every
	 * handler afterwards.
	 */
	private ShoppingList _List = null;

	public ShoppingList getList() {
		return _List;
	}

	public void setList(ShoppingList value) {
		_List = value;
	}

	public void setListToDefault() {
		setList(null);
	}

	private Button _Button01 = null;

	public Button getButton01() {
		if (_Button01 == null)
			_Button01 = (Button) findViewById(R.id.Button01);

		return _Button01;
	}

	private Button _Button02 = null;

	public Button getButton02() {
		if (_Button02 == null)
			_Button02 = (Button) findViewById(R.id.Button02);

		return _Button02;
	}

	private EditText _EditText01 = null;

	public EditText getEditText01() {
		if (_EditText01 == null)
			_EditText01 = (EditText) findViewById(R.id.EditText01);

		return _EditText01;
	}

	/**
	 * Taken once in onCreate from Center.getIsRegistered; it also decides whether the full-version
	 * menu entry is added.
	 */
	private Boolean IsREG;

	private AdmobViewEx _AD = null;

	public AdmobViewEx getAD() {
		if (_AD == null)
			_AD = (AdmobViewEx) findViewById(R.id.AD);

		return _AD;
	}

	private RelativeLayout _RelativeLayout01 = null;

	public RelativeLayout getRelativeLayout01() {
		if (_RelativeLayout01 == null)
			_RelativeLayout01 = (RelativeLayout) findViewById(R.id.RelativeLayout01);

		return _RelativeLayout01;
	}
	
	private RelativeLayout _RelativeLayout02 = null;

	public RelativeLayout getRelativeLayout02() {
		if (_RelativeLayout02 == null)
			_RelativeLayout02 = (RelativeLayout) findViewById(R.id.RelativeLayout02);

		return _RelativeLayout02;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		IsREG = Center.getIsRegistered(this);

		// When registered, the ad is disabled and the bottom layout is pinned at once; otherwise a
		// click on the ad removes it from RelativeLayout01 and then does the same pinning.
		if (IsREG) {
			getAD().setEnabled(false);
			adjustLayout();
		} else
			getAD().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getAD().removeFrom(getRelativeLayout01());
					adjustLayout();
				}
			});

		// A missing save file is treated as a first run and starts an empty list.
		try {
			setList(Center.load());
		} catch (FileNotFoundException e1) {
			setList(new ShoppingList());
		}
		
		// Must follow setList, because getData reads getList() to build the rows.
		updateList();

		getButton02().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty input is ignored; the new item is appended to both lists so that their
				// indexes stay matched.
				if (getEditText01().getText().length() > 0) {
					ShoppingListItem s = new ShoppingListItem();
					s.setName(getEditText01().getText().toString());
					getList().getList().add(s);
					Data.add(makeDataMap(s));
					sa.notifyDataSetChanged();
					getEditText01().getText().clear();
				}
			}
		});

		if (VoiceInput.IsSupport(this))
			getButton01().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					VoiceInput.Call(Main.this, R.string.VoiceinputTip, 6, 1);
				}
			});
		else
			getButton01().setEnabled(false);
	}
	
	protected void adjustLayout()
	{
		RelativeLayout av = getRelativeLayout02();
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(av.getLayoutParams());
		// This pins RelativeLayout02 to the parent's bottom once the ad space is gone.
		p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		av.setLayoutParams(p);
	}

	/**
	 * Kept as a field so that the dialog's click listener can read the choices after
	 * onActivityResult has returned.
	 */
	private ArrayList<String> _VoiceResults;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// Only request code 1 is handled; any other code does nothing here.
		case 1:

			if (resultCode == RESULT_OK) {
				ArrayList<String> al = VoiceInput.GetInputStrings(data);
				// The loop below keeps each string only at its last occurrence, so ["milk",
				// "eggs", "milk"] becomes ["eggs", "milk"].
				_VoiceResults = new ArrayList<String>();

				// 去掉重复的识别结果
				for (int i = 0; i < al.size(); i++)
					if (al.lastIndexOf(al.get(i)) == i)
						_VoiceResults.add(al.get(i));

				// A single distinct result replaces the selected text directly; otherwise the user
				// picks from a single-choice dialog with the first entry preselected.
				if (_VoiceResults.size() == 1)
					EditTextOperation.replaceSelectedText(getEditText01(),
							_VoiceResults.get(0), false);
				else
					new AlertDialog.Builder(this)
							.setTitle(R.string.Chooseinputresults)
							.setSingleChoiceItems(
									_VoiceResults.toArray(new String[] {}), 0,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											// which is the chosen index into _VoiceResults, and
											// the dialog closes after the replacement.
											EditTextOperation
													.replaceSelectedText(
															getEditText01(),
															_VoiceResults
																	.get(which),
															false);
											dialog.dismiss();
										}
									}).show();
			}
			break;
		}
	}

	/**
	 * Item ids are dispatched in onMenuItemSelected, and the third argument of add sets the
	 * display order.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 2, 1, R.string.Removehaspurchasedcommodity);
		setViewDemoMenu(menu, 2, R.string.Viewdemo, R.string.demovideourl);
		menu.add(0, 3, 3, R.string.Sharetofriends);
		menu.add(0, 5, 4, R.string.MoreAppsinfo);
		
		if (!IsREG)
			setGetFullVersionMenu(menu, 5, R.string.Getthefullversionkey, R.string.fullversionurl);

		menu.add(0, 4, 6, R.string.About);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case 2:
			// Collects the indexes of purchased items in ascending order; with bought items at 1
			// and 3 it holds [1, 3], which is reversed to [3, 1] so that removing 3 first leaves
			// index 1 unchanged.
			ArrayList<Integer> removelist = new ArrayList<Integer>();
			for (int i = 0; i < getList().getList().size(); i++)
				if (getList().getList().get(i).getIsPurchased())
					removelist.add(i);

			// 从后往前删除，避免索引偏移
			Collections.reverse(removelist);

			// f is a primitive int, so the index form remove(int) is called on both lists, not
			// remove(Object).
			for (int f : removelist) {
				getList().getList().remove(f);
				Data.remove(f);
			}

			sa.notifyDataSetChanged();

			break;
		case 3:
			openActivity(Share.class);

			break;
		case 4:
			openActivity(About.class);

			break;
		case 5:
			openActivity(MoreApps.class);

			break;
		}

		// Every item, handled here or not, is still passed on to the superclass.
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * The list is saved each time the activity pauses; a write failure is only shown as a toast.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		try {
			Center.save(getList());
		} catch (FileNotFoundException e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
	}

	private void updateList() {
		// Data is rebuilt from the current list, and a new adapter replaces any earlier one.
		Data = getData();

		// Key "obj" binds the item to the check box and key "date" binds the creation text to the
		// text view.
		sa = new SimpleAdapter(this, Data, R.layout.listitem, new String[] {
				"obj", "date" }, new int[] { R.id.ListItemCheckBox,
				R.id.ListItemTextView });

		sa.setViewBinder(new SimpleAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Object data,
					String textRepresentation) {
				// Check boxes are bound by hand, and returning true tells SimpleAdapter the view
				// is done; returning false for the text view lets the adapter set the "date"
				// string itself.
				if (view instanceof CheckBox) {
					CheckBox cb = (CheckBox) view;
					final ShoppingListItem d = (ShoppingListItem) data;
					// The ID rather than the row index is captured, so a click still finds the
					// right item after other rows have been removed.
					final UUID id = d.getID();
					cb.setChecked(d.getIsPurchased());
					cb.setText(d.getName());

					cb.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							getList().getItemByID(id).setIsPurchased(
									((CheckBox) v).isChecked());
						}
					});

					// The context menu offers a web search for the item's name and deletion of the
					// item.
					cb.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
						@Override
						public void onCreateContextMenu(ContextMenu menu,
								View v, ContextMenu.ContextMenuInfo menuInfo) {
							menu.setHeaderTitle(d.getName());

							MenuItem search = menu
									.add(0, 0, 0, R.string.SearchinGoogleShopping);
							search.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
								@Override
								public boolean onMenuItemClick(MenuItem item) {
									// Appends the encoded item name to the search URL text.
									Android.openUrl(Main.this,
											getResources().getString(
													R.string.GoogleShoppingUrl)
													+ Uri.encode(d.getName()));
									return true;
								}
							});

							MenuItem mi = menu.add(0, 1, 1, R.string.Delete);
							mi.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
								@Override
								public boolean onMenuItemClick(MenuItem item) {
									// The index must be taken before d leaves the item list,
									// since Data shares its positions.
									Data.remove(getList().getList().indexOf(d));
									getList().getList().remove(d);
									sa.notifyDataSetChanged();
									return true;
								}
							});
						}
					});

					return true;
				}

				return false;
			}
		});

		getListView01().setAdapter(sa);
	}

	/**
	 * One map per item in list order, so row positions equal item indexes.
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		for (ShoppingListItem f : getList().getList())
			list.add(makeDataMap(f));

		return list;
	}

	private Map<String, Object> makeDataMap(ShoppingListItem f) {
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("obj", f);
		// The "date" text is the Createdin string, a space, and the creation time in the device's
		// locale format.
		map.put("date", getResources().getString(R.string.Createdin) + " "
				+ f.getCreatTime().toLocaleString());

		return map;
	}
}
