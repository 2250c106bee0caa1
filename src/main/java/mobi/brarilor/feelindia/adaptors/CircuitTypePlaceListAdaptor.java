/*
 * Turns an array of FeelIndiaCircuitTypePlaceEntity into photo rows, each showing a place's name,
 * district and web image. Inflation from list_item_photo happens only when there is no recycled
 * row. The new row's ViewHolder is stored in its tag, and later binds reuse it instead of calling
 * findViewById. Every accessor indexes the same array by position.
 */
package mobi.brarilor.feelindia.adaptors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.loopj.android.image.ListWebImage;
import com.loopj.android.image.SmartImageButton;

import mobi.brarilor.feelindia.R;
import mobi.brarilor.feelindia.entities.FeelIndiaCircuitTypePlaceEntity;

public class CircuitTypePlaceListAdaptor extends BaseAdapter {

    /**
     * Kept by reference, so the adapter shows whatever the caller's array holds.
     */
    private FeelIndiaCircuitTypePlaceEntity[] mCircuitTypePlaces;
    Context mContext;

    public CircuitTypePlaceListAdaptor(Context context, FeelIndiaCircuitTypePlaceEntity[] places) {
        mContext = context;
        this.mCircuitTypePlaces = places;
    }

    @Override
    public int getCount() {
        return mCircuitTypePlaces.length;
    }

    @Override
    public FeelIndiaCircuitTypePlaceEntity getItem(int position) {
        return mCircuitTypePlaces[position];
    }

    @Override
    public long getItemId(int position) {
        // The row id is the place entity's id, not the list position.
        return mCircuitTypePlaces[position].getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder;
        // Only a fresh row needs inflating and a new holder. A reused row gives its holder back
        // through getTag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_photo, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mImageView = (SmartImageButton) convertView.findViewById(R.id.row_imageview);
            mViewHolder.mTitleTextView = (TextView) convertView.findViewById(R.id.row_textview_title);
            mViewHolder.mSubTitleTextView = (TextView) convertView.findViewById(R.id.row_textview_subtitle);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        FeelIndiaCircuitTypePlaceEntity currentItem = getItem(position);
        mViewHolder.mTitleTextView.setText(currentItem.getName());
        mViewHolder.mSubTitleTextView.setText(currentItem.getDistrict());

        // Rebound on each call, so a recycled row shows this place's image rather than the
        // previous one.
        mViewHolder.mImageView.setImage(new ListWebImage(currentItem.getImage()));
        return convertView;
    }

    /**
     * Keeps the three child views of one row so they are looked up once per inflation.
     */
    class ViewHolder {
        TextView mTitleTextView;
        TextView mSubTitleTextView;
        SmartImageButton mImageView;
    }
}
