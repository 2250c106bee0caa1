/*
 * Binds an array of UNESCO heritage entities to an Android list of photo rows. Each row shows the
 * name, the district and an image fetched through ListWebImage. The array is indexed directly by
 * position. getView inflates list_item_photo only for rows that are not recycled, and keeps their
 * child views in a ViewHolder stored as the view tag.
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
import mobi.brarilor.feelindia.entities.FeelIndiaUnescoHeritageEntity;

public class UnescoListAdaptor extends BaseAdapter {

	Context mContext;
	private FeelIndiaUnescoHeritageEntity[] mUnescoHeritage;

	public UnescoListAdaptor(Context mContext, FeelIndiaUnescoHeritageEntity[] mUnescoHeritage) {
		this.mContext = mContext;
		this.mUnescoHeritage = mUnescoHeritage;
	}

	@Override
	public int getCount() {
		return mUnescoHeritage.length;
	}

	@Override
	public FeelIndiaUnescoHeritageEntity getItem(int position) {
		return mUnescoHeritage[position];
	}

	@Override
	public long getItemId(int position) {
		// The string ID goes through Integer.parseInt and is then widened to long; for example,
		// "7" gives 7L. Non-numeric text, or values outside the int range, throw
		// NumberFormatException.
		return Integer.parseInt(mUnescoHeritage[position].getID());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A fresh row gets inflated and its holder built. A recycled row reuses the holder saved
		// in its tag.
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

		FeelIndiaUnescoHeritageEntity currentItem = getItem(position);

		mViewHolder.mTitleTextView.setText(currentItem.getName());
		mViewHolder.mSubTitleTextView.setText(currentItem.getDistrict());
		// The image string goes into a new ListWebImage, and the button's image is replaced on
		// every bind.
		mViewHolder.mImageView.setImage(new ListWebImage(currentItem.getImage()));

		return convertView;
	}

	class ViewHolder {
		SmartImageButton mImageView;
		TextView mTitleTextView;
		TextView mSubTitleTextView;
	}

}
