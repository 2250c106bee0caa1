/*
 * Presents an array of FeelIndiaTypeEntity as text rows of type names. It inflates list_item when
 * no row is recycled and uses the root directly as a TextView. Count, item and id all index the
 * array by position.
 */
package mobi.brarilor.feelindia.adaptors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import mobi.brarilor.feelindia.R;
import mobi.brarilor.feelindia.entities.FeelIndiaTypeEntity;

public class TourismAttractionsAdaptor extends BaseAdapter {

    private FeelIndiaTypeEntity[] mTourismAttractions;
    Context mContext;

    public TourismAttractionsAdaptor(Context context, FeelIndiaTypeEntity[] tourismAttractions) {
        mContext = context;
        this.mTourismAttractions = tourismAttractions;
    }

    @Override
    public int getCount() {
        return mTourismAttractions.length;
    }

    @Override
    public FeelIndiaTypeEntity getItem(int position) {
        return mTourismAttractions[position];
    }

    @Override
    public long getItemId(int position) {
        // The string type id is parsed into the row id, for example "3" gives 3. A non-numeric id
        // throws NumberFormatException.
        return Long.parseLong(mTourismAttractions[position].getTypeID());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when nothing is recycled. The cast below needs list_item's root to be a
        // TextView.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item, null);
        }
        FeelIndiaTypeEntity currentItem = getItem(position);
        ((TextView) convertView).setText(currentItem.getTypeName());
        return convertView;
    }
}
