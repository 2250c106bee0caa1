/*
 * Lists an array of FeelIndiaFestivalEntity as plain text rows showing each festival's name. It
 * inflates list_item, whose root view is cast directly to TextView, and reuses any row the
 * ListView hands back. Position indexes the array for count, item and id.
 */
package mobi.brarilor.feelindia.adaptors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import mobi.brarilor.feelindia.R;
import mobi.brarilor.feelindia.entities.FeelIndiaFestivalEntity;

public class FestivalsistAdaptor extends BaseAdapter {

    private FeelIndiaFestivalEntity[] mFestivals;
    Context mContext;

    public FestivalsistAdaptor(Context context, FeelIndiaFestivalEntity[] festivals) {
        mContext = context;
        this.mFestivals = festivals;
    }

    @Override
    public int getCount() {
        return mFestivals.length;
    }

    @Override
    public FeelIndiaFestivalEntity getItem(int position) {
        return mFestivals[position];
    }

    @Override
    public long getItemId(int position) {
        // Uses the festival entity's id as the row id.
        return mFestivals[position].getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound as it is. Only a missing one is inflated, and its root must be
        // a TextView for the cast below.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item, null);
        }
        FeelIndiaFestivalEntity currentItem = getItem(position);

        ((TextView) convertView).setText(currentItem.getName());
        return convertView;
    }
}
