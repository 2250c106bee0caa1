/*
 * Backs an Android list with a fixed array of tourism-attraction entities, one row per element
 * showing name, district and a web image. getCount, getItem and getItemId all index the array
 * handed to the constructor by list position. getView inflates list_item_photo only when no
 * recycled row is offered, and stores a ViewHolder in the row's tag so that later rebinds reuse
 * its three child views.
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
import mobi.brarilor.feelindia.entities.FeelIndiaTourismAttractionsEntity;

public class TypeTourismAttractionsListAdaptor extends BaseAdapter {

	Context mContext;
	/**
	 * The constructor stores this reference as given, so it must be non-null; a null array makes
	 * getCount throw NullPointerException.
	 */
	private FeelIndiaTourismAttractionsEntity[] mTypeTourismAttractionsState;

	public TypeTourismAttractionsListAdaptor(Context mContext, FeelIndiaTourismAttractionsEntity[] mTypeTourismAttractions) {
		this.mContext = mContext;
		this.mTypeTourismAttractionsState = mTypeTourismAttractions;
	}

	@Override
	public int getCount() {
		return mTypeTourismAttractionsState.length;
	}

	@Override
	public FeelIndiaTourismAttractionsEntity getItem(int position) {
		return mTypeTourismAttractionsState[position];
	}

	@Override
	public long getItemId(int position) {
		// The row id is the entity's int ID widened to long.
		return mTypeTourismAttractionsState[position].getID();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A null convertView means there is no recycled row. The else branch reads the holder back
		// from the tag, so any recycled view must have been inflated here.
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

		FeelIndiaTourismAttractionsEntity currentItem = getItem(position);

		mViewHolder.mTitleTextView.setText(currentItem.getName());
		mViewHolder.mSubTitleTextView.setText(currentItem.getDistrict());
		// A new ListWebImage wraps the entity's image string on every bind, including rebinds of a
		// recycled row.
		mViewHolder.mImageView.setImage(new ListWebImage(currentItem.getImage()));

		return convertView;
	}

	class ViewHolder {
		SmartImageButton mImageView;
		TextView mTitleTextView;
		TextView mSubTitleTextView;
	}

}
