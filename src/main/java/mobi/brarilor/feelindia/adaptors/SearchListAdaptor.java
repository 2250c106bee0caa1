/*
 * Shows an array of FeelIndiaBestOIndiaEntity as search results, one photo row per entity with
 * name, district and a web image. A list_item_photo row is inflated only if none is offered for
 * reuse. Its ViewHolder goes into the tag so later binds skip findViewById. Position maps to the
 * array index for count, item and id.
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
import mobi.brarilor.feelindia.entities.FeelIndiaBestOIndiaEntity;

public class SearchListAdaptor extends BaseAdapter {

    /**
     * Held by reference as passed in; the adapter reads the caller's array directly.
     */
    private FeelIndiaBestOIndiaEntity[] mSearchItems;
    Context mContext;

    public SearchListAdaptor(Context context, FeelIndiaBestOIndiaEntity[] mSearchItems) {
        mContext = context;
        this.mSearchItems = mSearchItems;

    }

    @Override
    public int getCount() {
        return mSearchItems.length;
    }

    @Override
    public FeelIndiaBestOIndiaEntity getItem(int position) {
        return mSearchItems[position];
    }

    @Override
    public long getItemId(int position) {
        // The row id is the entity's id, not its position.
        return mSearchItems[position].getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A new row is inflated and tagged with a fresh holder. A recycled row hands its holder
        // back.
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
        FeelIndiaBestOIndiaEntity currentItem = getItem(position);
        mViewHolder.mTitleTextView.setText(currentItem.getName());
        mViewHolder.mSubTitleTextView.setText(currentItem.getDistrict());

        // Set on every bind, so a reused row gets this result's image.
        mViewHolder.mImageView.setImage(new ListWebImage(currentItem.getImage()));


        return convertView;
    }


    /**
     * Stores one row's title, subtitle and image views, so they are found once per inflated row.
     */
    class ViewHolder {
        TextView mTitleTextView;
        TextView mSubTitleTextView;
        SmartImageButton mImageView;

    }
}
