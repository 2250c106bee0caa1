/*
 * Adapts an array of FeelIndiaBestOIndiaEntity to photo rows that show the name as title, the
 * district as subtitle and a web image. Rows are inflated from list_item_photo only when no
 * recycled row is offered. Each new row keeps a ViewHolder in its tag, so later binds skip the
 * findViewById lookups. Position maps straight to the array index for count, item and id.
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

public class BestOfIndiaListAdaptor extends BaseAdapter {


    /**
     * Stored by reference as passed in; every method reads the caller's array directly.
     */
    private FeelIndiaBestOIndiaEntity[] mBestOfIndia;
    Context mContext;


    public BestOfIndiaListAdaptor(Context context, FeelIndiaBestOIndiaEntity[] entries) {
        mContext = context;
        mBestOfIndia = entries;

    }

    @Override
    public int getCount() {
        return mBestOfIndia.length;
    }

    @Override
    public FeelIndiaBestOIndiaEntity getItem(int position) {
        return mBestOfIndia[position];
    }

    @Override
    public long getItemId(int position) {
        // Uses the entity's own id, so ListView callbacks get that id rather than the position.
        return mBestOfIndia[position].getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A null convertView means no recycled row is available. A recycled row already carries
        // its holder in the tag.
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
        // Set on every bind, so a reused row gets this item's image in place of the one it last
        // showed.
        mViewHolder.mImageView.setImage(new ListWebImage(currentItem.getImage()));

        return convertView;
    }


    /**
     * Caches the three child views of one inflated row. It is created once per inflation and read
     * back from the tag.
     */
    class ViewHolder {
        TextView mTitleTextView;
        TextView mSubTitleTextView;
        SmartImageButton mImageView;

    }
}
