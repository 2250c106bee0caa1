/*
 * Shows an array of FeelIndiaTypeEntity as single text rows with the type name.
 * TouristAttractionsListActivity uses it for the types of one circuit. The root view of list_item
 * is itself used as the TextView, and recycled rows are rebound in place.
 */
package mobi.brarilor.feelindia.adaptors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import mobi.brarilor.feelindia.R;
import mobi.brarilor.feelindia.entities.FeelIndiaTypeEntity;

public class CircuitTypesListAdaptor extends BaseAdapter {

    private FeelIndiaTypeEntity[] mCircuitTypes;
    Context mContext;

    public CircuitTypesListAdaptor(Context context, FeelIndiaTypeEntity[] circuitTypes) {
        mContext = context;
        this.mCircuitTypes = circuitTypes;
    }

    @Override
    public int getCount() {
        return mCircuitTypes.length;
    }

    @Override
    public FeelIndiaTypeEntity getItem(int position) {
        return mCircuitTypes[position];
    }

    @Override
    public long getItemId(int position) {
        // Type ids are strings, so the row id is parsed, for example "7" gives 7. Long.parseLong
        // throws NumberFormatException for a non-numeric id.
        return Long.parseLong(mCircuitTypes[position].getTypeID());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflated root is cast to TextView below, so list_item's root must be a TextView. A
        // recycled row skips inflation.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item, null);
        }
        FeelIndiaTypeEntity currentItem = getItem(position);

        ((TextView) convertView).setText(currentItem.getTypeName());
        return convertView;
    }
}
