/*
 * Shows an array of type entities as a plain one-line list. Each row is the root view of
 * list_item, set to the entity's type name, and each row id is parsed from the entity's string
 * type id.
 */
package mobi.brarilor.feelindia.adaptors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import mobi.brarilor.feelindia.R;
import mobi.brarilor.feelindia.entities.FeelIndiaTypeEntity;

public class TypesListAdaptor extends BaseAdapter {

	Context mContext;
	private FeelIndiaTypeEntity[] mTypes;

	public TypesListAdaptor(Context mContext, FeelIndiaTypeEntity [] mTypes) {
		this.mContext = mContext;
		this.mTypes = mTypes;
	}

	@Override
	public int getCount() {
		return mTypes.length;
	}

	@Override
	public FeelIndiaTypeEntity getItem(int position) {
		return mTypes[position];
	}

	@Override
	public long getItemId(int position) {
		// TypeID is a String parsed with Long.parseLong; for example, "12" gives 12L. An empty or
		// non-numeric id throws NumberFormatException.
		return Long.parseLong(mTypes[position].getTypeID());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a fresh row is inflated. The cast below needs list_item's root view to be a
		// TextView, or it throws ClassCastException.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.list_item, null);
		}

		((TextView) convertView).setText(getItem(position).getTypeName());

		return convertView;
	}

}
