/*
 * Binds an array of FeelIndiaBestOfStateEntity to list_item_photo rows with name, district and a
 * web image. A row is inflated only when the ListView offers none to recycle. Each inflated row
 * stores a ViewHolder in its tag, so reused rows skip the findViewById calls. Count, item and id
 * all read the array by position.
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
import mobi.brarilor.feelindia.entities.FeelIndiaBestOfStateEntity;

public class BestOfStateAdaptor extends BaseAdapter {

    /**
     * The caller's array, kept by reference; the adapter never copies or changes it.
     */
    private FeelIndiaBestOfStateEntity[] mBestOfState;
    Context mContext;

    public BestOfStateAdaptor(Context context, FeelIndiaBestOfStateEntity[] entries) {
        mContext = context;
        this.mBestOfState = entries;

    }

    @Override
    public int getCount() {
        return mBestOfState.length;
    }

    @Override
    public FeelIndiaBestOfStateEntity getItem(int position) {
        return mBestOfState[position];
    }

    @Override
    public long getItemId(int position) {
        // Reports the entity id as the row id instead of the position.
        return mBestOfState[position].getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder;
        // New rows get inflated and tagged. Recycled rows return their stored holder.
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
        FeelIndiaBestOfStateEntity currentItem = getItem(position);
        mViewHolder.mTitleTextView.setText(currentItem.getName());
        mViewHolder.mSubTitleTextView.setText(currentItem.getDistrict());

        // Rebound on every call, so recycled rows do not keep the previous item's image.
        mViewHolder.mImageView.setImage(new ListWebImage(currentItem.getImage()));
        return convertView;
    }

    /**
     * Holds the title, subtitle and image views of one row, so binding needs no view lookups.
     */
    class ViewHolder {
        TextView mTitleTextView;
        TextView mSubTitleTextView;
        SmartImageButton mImageView;


    }
}
