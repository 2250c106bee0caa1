/*
 * Lists an array of FeelIndiaStateEntity as text rows of state names.
 * TouristAttractionsListActivity uses it for its states list. The list_item root is cast to
 * TextView and rebound when recycled, and position indexes the array for count, item and id.
 */
package mobi.brarilor.feelindia.adaptors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import mobi.brarilor.feelindia.R;
import mobi.brarilor.feelindia.entities.FeelIndiaStateEntity;

public class StatesListAdaptor extends BaseAdapter {

    private FeelIndiaStateEntity[] mStates;
    Context mContext;

    public StatesListAdaptor(Context context, FeelIndiaStateEntity[] states) {
        mContext = context;
        this.mStates = states;
    }

    @Override
    public int getCount() {
        return mStates.length;
    }

    @Override
    public FeelIndiaStateEntity getItem(int position) {
        return mStates[position];
    }

    @Override
    public long getItemId(int position) {
        // Uses the state id as the row id. It is the same value the activity sends as "stateid" on
        // a tap.
        return mStates[position].getStateID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated. list_item's root must be a TextView for the cast below.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item, null);
        }
        FeelIndiaStateEntity currentItem = getItem(position);

        ((TextView) convertView).setText(currentItem.getStateName());
        return convertView;
    }
}
