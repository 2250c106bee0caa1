/*
 * Shows a single festival passed in the "FeelIndiaFestivalEntity" extra. Its name becomes the
 * title, each image URL becomes a SmartImageButton in the ViewFlipper, in array order, and its
 * HTML description is loaded into the transparent WebView. ShareIt later shares the image the
 * flipper is currently showing, together with getmTitle().
 */
package mobi.brarilor.feelindia;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import com.loopj.android.image.SmartImageButton;

import mobi.brarilor.feelindia.entities.FeelIndiaFestivalEntity;

public class FestivalDetailsActivity extends FICommonActivity {


	protected WebView mContentWebView;
	protected ViewFlipper mViewFlipper;
	FeelIndiaFestivalEntity mFeelIndiaFestivalEntity;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_details);
		
	
		mContentWebView = (WebView) findViewById(R.id.content_webview);
		mViewFlipper = (ViewFlipper) findViewById(R.id.content_viewflipper);
		mContentWebView.setBackgroundColor(Color.TRANSPARENT);

		// Software layer for the WebView, only available above API 10
		if (Build.VERSION.SDK_INT > 10) {
			mContentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// Get current festival from Intent

		mFeelIndiaFestivalEntity = (FeelIndiaFestivalEntity) getIntent()
				.getSerializableExtra("FeelIndiaFestivalEntity");


		// Set current festival name title
		setTitle(mFeelIndiaFestivalEntity.getName());
		
		// Set current festival images into the view Flipper
		String[] mImagesUrlStrings = mFeelIndiaFestivalEntity.getImages();



		// Flipper child order follows the image array, which lets ShareIt find the shown image by
		// its displayed-child index.
		for (String currentImageUrl : mImagesUrlStrings) {

			SmartImageButton currentSmartImageButton = new SmartImageButton(this);
			currentSmartImageButton.setImageUrl(currentImageUrl);
			currentSmartImageButton.setBackgroundColor(Color.TRANSPARENT);
			
			mViewFlipper.addView(currentSmartImageButton);
		}

		
		// Set current festival description into WebView
		mContentWebView.loadData(mFeelIndiaFestivalEntity.getDescription(), "text/html",
				"utf-8");
		

	}


	/**
	 * Takes a View so it can serve as a click handler. getChildAt returns null when no images were
	 * added, and in that case nothing is shared.
	 */
	public void ShareIt(View v) {
		
		SmartImageButton currentImage = (SmartImageButton) mViewFlipper
				.getChildAt(mViewFlipper.getDisplayedChild());
		if (currentImage != null)
			FeelIndiaDAO.initShareIntent(this, 
					getmTitle(), currentImage); // share
	}
}
