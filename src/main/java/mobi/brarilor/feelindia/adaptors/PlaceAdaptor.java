/*
 * Presents an array of FeelIndiaSimplePlaceEntity as text rows showing each place's name. Rows are
 * inflated from spinner_item, and its root view is cast straight to TextView. A row is created
 * only when none is offered for reuse, and count, item and id all index the array by position.
 */
package mobi.brarilor.feelindia.adaptors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import mobi.brarilor.feelindia.R;
import mobi.brarilor.feelindia.entities.FeelIndiaSimplePlaceEntity;

public class PlaceAdaptor extends BaseAdapter {

    private FeelIndiaSimplePlaceEntity[] mAllPlaces;
    Context mContext;

    public PlaceAdaptor(Context mContext, FeelIndiaSimplePlaceEntity[] allPlaces) {
        this.mContext = mContext;
        this.mAllPlaces = allPlaces;

    }

    @Override
    public int getCount() {
        return mAllPlaces.length;
    }

    @Override
    public FeelIndiaSimplePlaceEntity getItem(int position) {
        return mAllPlaces[position];
    }

    @Override
    public long getItemId(int position) {
        // The place entity's id serves as the row id.
        return mAllPlaces[position].getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no row is offered for reuse. The spinner_item root must be a
        // TextView, or the cast below throws ClassCastException.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.spinner_item, null);
        }
        FeelIndiaSimplePlaceEntity currentItem = getItem(position);
        ((TextView) convertView).setText(currentItem.getName());

        return convertView;
    }

}
