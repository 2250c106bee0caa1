/*
 * Adapts an array of tourism-attraction entities to an Android list in the same way as the
 * photo-row adapters: each row shows the entity's name as title, its district as subtitle and its
 * image loaded from the web. Positions index straight into the constructor's array. getView
 * inflates list_item_photo once per row object and caches the looked-up child views in a
 * ViewHolder tag for reuse.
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

public class TypeTourismAttractionsTypeListAdaptor extends BaseAdapter {

	Context mContext;
	/**
	 * This holds the caller's array reference and is read by position. A position outside 0 to
	 * length-1 throws ArrayIndexOutOfBoundsException.
	 */
	private FeelIndiaTourismAttractionsEntity[] mTypeTourismAttractionsType;

	public TypeTourismAttractionsTypeListAdaptor(Context mContext,
			FeelIndiaTourismAttractionsEntity[] mTypeTourismAttractions) {
		this.mContext = mContext;
		this.mTypeTourismAttractionsType = mTypeTourismAttractions;
	}

	@Override
	public int getCount() {
		return mTypeTourismAttractionsType.length;
	}

	@Override
	public FeelIndiaTourismAttractionsEntity getItem(int position) {
		return mTypeTourismAttractionsType[position];
	}

	@Override
	public long getItemId(int position) {
		// The long id comes from the entity's int ID. For example, an ID of 42 gives 42L.
		return mTypeTourismAttractionsType[position].getID();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// Inflation and findViewById run only for fresh rows. Recycled rows carry their ViewHolder
		// in the tag set below.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.list_item_photo, null);

			mViewHolder = new ViewHolder();
			mViewHolder.mImageView = (SmartImageButton) convertView.findViewById(R.id.row_imageview);
			mViewHolder.mTitleTextView = (TextView) convertView.findViewById(R.id.row_textview_title);
			mViewHolder.mSubTitleTextView = (TextView) convertView.findViewById(R.id.row_textview_subtitle);

			// The holder must be attached here, because the else branch casts the tag back to
			// ViewHolder.
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		FeelIndiaTourismAttractionsEntity currentItem = getItem(position);

		mViewHolder.mTitleTextView.setText(currentItem.getName());
		mViewHolder.mSubTitleTextView.setText(currentItem.getDistrict());
		mViewHolder.mImageView.setImage(new ListWebImage(currentItem.getImage()));

		return convertView;
	}

	/**
	 * This caches a row's image button and two text views so that rebinding avoids repeated
	 * lookups.
	 */
	class ViewHolder {
		SmartImageButton mImageView;
		TextView mTitleTextView;
		TextView mSubTitleTextView;
	}

}
