/*
 * Shows one list screen whose contents depend on the "pageid" extra. onCreate reads the page id
 * and an optional FeelIndiaDataEntity. An AsyncTask then loads the matching array from
 * FeelIndiaDAO off the UI thread and replaces a null result with an empty array. Back on the UI
 * thread, onPostExecute picks the title and adapter for that page, or shows the no-records dialog,
 * and then installs a click listener that opens a detail screen or, for tourism attractions,
 * starts this activity again one level down. The page id and the per-page arrays are shared by all
 * three steps, and the attractions drill-down hands its state and type ids over through the static
 * fields FeelIndiaDAO.stateid and FeelIndiaDAO.typeid rather than intent extras.
 */
package mobi.brarilor.feelindia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.io.Serializable;

import mobi.brarilor.feelindia.adaptors.BestOfIndiaListAdaptor;
import mobi.brarilor.feelindia.adaptors.BestOfStateAdaptor;
import mobi.brarilor.feelindia.adaptors.CircuitTypePlaceListAdaptor;
import mobi.brarilor.feelindia.adaptors.FestivalsistAdaptor;
import mobi.brarilor.feelindia.adaptors.SearchListAdaptor;
import mobi.brarilor.feelindia.adaptors.TourismAttractionsAdaptor;
import mobi.brarilor.feelindia.adaptors.TypeTourismAttractionsListAdaptor;
import mobi.brarilor.feelindia.adaptors.TypeTourismAttractionsTypeListAdaptor;
import mobi.brarilor.feelindia.adaptors.UnescoListAdaptor;
import mobi.brarilor.feelindia.entities.FeelIndiaBestOIndiaEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaBestOfStateEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaCircuitTypePlaceEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaDataEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaFestivalEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaStateDetailsEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaTourismAttractionsEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaTypeEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaUnescoHeritageEntity;

public class FeelIndiaListActivity extends FICommonActivity {
	protected final String TAG = FeelIndiaListActivity.class.getSimpleName();

	private Activity mContext;
	/**
	 * Overwritten in onCreate. Every switch below lists festivals under default, so an
	 * unrecognised page id loads and shows festivals, but its clicks then fall through to the
	 * listener's empty default.
	 */
	int pageId = FeelIndiaDAO.CALL_FAIR_FEST;
	/**
	 * -1 marks an id that was not supplied; it is passed to FeelIndiaDAO unchanged.
	 */
	int stateId = -1;
	int typeId = -1;
	int circuitId = -1;
	ProgressBar mDashBoardItemsProgressBar;
	/**
	 * Supplies the title for the festival, Best of India and UNESCO pages; while null, those pages
	 * show the no-records dialog even when data was loaded.
	 */
	private FeelIndiaDataEntity mCurrentPage;

	/**
	 * Only the array for the current pageId is ever filled; the others stay null for the life of
	 * the activity.
	 */
	private FeelIndiaFestivalEntity[] mFestivals;
	private FeelIndiaBestOIndiaEntity[] mBestOIndiaEntities;
	private FeelIndiaBestOIndiaEntity[] mSearchItems;
	private FeelIndiaUnescoHeritageEntity[] mUnescoHeritage;
	
	private FeelIndiaTourismAttractionsEntity[] mTypeTourismAttractionsState;
	private FeelIndiaTourismAttractionsEntity[] mTypeTourismAttractionsType;
	private FeelIndiaCircuitTypePlaceEntity[] mCircuitTypePlaces;

	private FeelIndiaBestOfStateEntity[] mBestOfState;
	/**
	 * Used only by the best-of-state page, as the source of its title.
	 */
	private FeelIndiaStateDetailsEntity mCurrentState;
	private FeelIndiaTypeEntity[] mTourismAttractions;
	
	ListView mListView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		
		mContext = this;
		mListView = (ListView)findViewById(R.id.content_listview);
		mDashBoardItemsProgressBar=  (ProgressBar) findViewById(R.id.dashboard_items_progress);
		// With no extra, the page falls back to festivals.
		pageId = getIntent().getIntExtra("pageid", FeelIndiaDAO.CALL_FAIR_FEST);
		
		Serializable mObject = getIntent().getSerializableExtra(
				"FeelIndiaDataEntity");
		// A missing extra, or one of another type, leaves mCurrentPage null.
		if (mObject != null && mObject instanceof 	FeelIndiaDataEntity) {
			mCurrentPage = (FeelIndiaDataEntity) mObject;
		}
		
		// Loading runs in doInBackground; the title, adapters and click listener are set in
		// onPostExecute, which runs on the UI thread after loading finishes.
		new AsyncTask<Void,Void,Void>(){

			@Override
			protected void onPreExecute() {
				mDashBoardItemsProgressBar.setVisibility(View.VISIBLE);
			};
			@Override
			protected Void doInBackground(Void... params) {
				// Load Data based on page ID 
			
				switch (pageId) {
				default:// Festivals
					mFestivals = FeelIndiaDAO.getFestivals(FeelIndiaListActivity.this);
					// Turning null into an empty array lets onPostExecute read length without a
					// null check; a failed load then shows the no-records dialog.
					if(mFestivals==null)
						mFestivals = new FeelIndiaFestivalEntity[0];
					break;
				case FeelIndiaDAO.CALL_QUICK_SEARCH:// Quick Search
					// A missing "searchterm" extra gives null, which is passed to getQuickSearch
					// as it is.
					String mSearchTerm = getIntent().getStringExtra("searchterm");
					mSearchItems = FeelIndiaDAO.getQuickSearch(mSearchTerm, FeelIndiaListActivity.this );
					if(mSearchItems==null)
						mSearchItems = new FeelIndiaBestOIndiaEntity[0];
					break;
				case FeelIndiaDAO.CALL_BEST_OF_INDIA:
					mBestOIndiaEntities = FeelIndiaDAO.getBestOfIndia(FeelIndiaListActivity.this);
					if(mBestOIndiaEntities==null)
						mBestOIndiaEntities = new FeelIndiaBestOIndiaEntity[0];
					
					break;
				case FeelIndiaDAO.CALL_UNESCO:
					mUnescoHeritage = FeelIndiaDAO.getUnescoHeritage(FeelIndiaListActivity.this);
					if(mUnescoHeritage==null)
						mUnescoHeritage = new FeelIndiaUnescoHeritageEntity[0];
					
					break;
		
				case FeelIndiaDAO.CALL_BEST_OF_STATE:
					stateId = getIntent().getIntExtra("stateid", -1);
					// Read from the intent on the background thread; a value of another type would
					// throw ClassCastException here.
					mCurrentState = (FeelIndiaStateDetailsEntity)getIntent().getSerializableExtra(
							"FeelIndiaStateDetailsEntity");
					
					mBestOfState = FeelIndiaDAO.getBestOfState(stateId, FeelIndiaListActivity.this);
					if(mBestOfState==null)
						mBestOfState = new FeelIndiaBestOfStateEntity[0];
				
					break;
				case FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS:
					
					stateId = getIntent().getIntExtra("stateid", -1);
					mTourismAttractions= FeelIndiaDAO.getTourismAttractions(stateId, FeelIndiaListActivity.this);
					if(mTourismAttractions==null)
						mTourismAttractions = new FeelIndiaTypeEntity[0];
					
					break;
				case FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS_SUB:
										// These ids come from the static fields that the
										// attractions click handler sets just before starting this
										// page. If the page is opened any other way, they hold
										// whatever was set last.
										stateId = FeelIndiaDAO.stateid;
					typeId = FeelIndiaDAO.typeid;
					
					Log.d(TAG,"VALUES GOT>"+stateId +" | "+typeId);
					mTypeTourismAttractionsState = FeelIndiaDAO.getTourismAttractionsbyState(stateId, typeId ,FeelIndiaListActivity.this);
					if(mTypeTourismAttractionsState==null)
						mTypeTourismAttractionsState = new FeelIndiaTourismAttractionsEntity[0];
					break;
				
				case FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS_TYPE_SUB:				
											typeId = getIntent().getIntExtra("typeid", -1);
						
						
						mTypeTourismAttractionsType = FeelIndiaDAO.getTourismAttractionsbyType(typeId, FeelIndiaListActivity.this);
						if(mTypeTourismAttractionsType==null)
							mTypeTourismAttractionsType = new FeelIndiaTourismAttractionsEntity[0];
						break;
				case FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS_CIRCUIT_TYPE_SUB:
					
									circuitId = getIntent().getIntExtra("circuitid", -1);
					typeId = getIntent().getIntExtra("typeid", -1);
					
					
					mCircuitTypePlaces = FeelIndiaDAO.getPlacesOfTypesOfCircuit(circuitId, typeId, FeelIndiaListActivity.this);
					if(mCircuitTypePlaces==null)
						mCircuitTypePlaces = new FeelIndiaCircuitTypePlaceEntity[0];
					
					break;
				}
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				Log.d(TAG,"I AM IN ONPOSTEXECUTE");
				mDashBoardItemsProgressBar.setVisibility(View.GONE);
				switch (pageId) {
				default:// Festivals
					// Both data and a page entity are needed. For example, 4 festivals with no
					// FeelIndiaDataEntity extra still lead to the no-records dialog.
					if (mFestivals.length > 0 && mCurrentPage != null) {
						// Set Title
						setTitle(mCurrentPage.getTitle());
						mListView.setAdapter(new FestivalsistAdaptor(mContext,
								mFestivals));
						// Divider and selector are cleared only for the festival and attractions
						// lists; the other lists keep the ListView defaults.
						mListView.setDivider(null);
						mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
					} else {
						FeelIndiaDAO.AlertDialogNoRecords(FeelIndiaListActivity.this);
					}
					break;
				case FeelIndiaDAO.CALL_QUICK_SEARCH:
					// Search does not depend on mCurrentPage and uses a fixed title.
					if (mSearchItems.length > 0 ) {
						// Set Title
						setTitle("Search Results");
						mListView.setAdapter(new SearchListAdaptor(mContext,
								mSearchItems));
					} else {
						FeelIndiaDAO.AlertDialogNoRecords(FeelIndiaListActivity.this);
					}
					break;
				case FeelIndiaDAO.CALL_BEST_OF_INDIA:
					if (mBestOIndiaEntities.length > 0&& mCurrentPage != null) {
						setTitle(mCurrentPage.getTitle());
						mListView.setAdapter(new BestOfIndiaListAdaptor(mContext,mBestOIndiaEntities));
					}else{
						FeelIndiaDAO.AlertDialogNoRecords(FeelIndiaListActivity.this);
					}
					break;
				case FeelIndiaDAO.CALL_UNESCO:
					if (mUnescoHeritage.length > 0&& mCurrentPage != null) {
						setTitle(mCurrentPage.getTitle());
						mListView.setAdapter(new UnescoListAdaptor(mContext,mUnescoHeritage));
					}else{
						FeelIndiaDAO.AlertDialogNoRecords(FeelIndiaListActivity.this);
					}
					break;
				case FeelIndiaDAO.CALL_BEST_OF_STATE:
					// This page takes its title from mCurrentState rather than mCurrentPage, so a
					// missing "FeelIndiaStateDetailsEntity" extra shows the dialog.
					if (mBestOfState.length > 0&& mCurrentState != null) {
						setTitle("Best places in "+mCurrentState.getStateName());
						mListView.setAdapter(new BestOfStateAdaptor(mContext,mBestOfState));
					}else{
						FeelIndiaDAO.AlertDialogNoRecords(FeelIndiaListActivity.this);
					}
					break;
				case FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS:
					
					if (mTourismAttractions.length>0) {
						// Same string-resource title as the state and circuit sub-lists.
						setTitle(R.string.place_types);
					
						mListView.setAdapter(new TourismAttractionsAdaptor(mContext,mTourismAttractions));
						mListView.setDivider(null);
						mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
					}else{
						FeelIndiaDAO.AlertDialogNoRecords(FeelIndiaListActivity.this);
					}
					break;
					case FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS_SUB:
						
						if (mTypeTourismAttractionsState.length>0) {
							setTitle(R.string.place_types);
							mListView.setAdapter(new TypeTourismAttractionsListAdaptor(mContext,mTypeTourismAttractionsState));
						}else{
							FeelIndiaDAO.AlertDialogNoRecords(FeelIndiaListActivity.this);
						}
						break;
				case FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS_TYPE_SUB:
					
					if (mTypeTourismAttractionsType.length>0) {
						// The title comes from the caller's "title" extra, which may be absent.
						setTitle(getIntent().getStringExtra("title"));
						mListView.setAdapter(new TypeTourismAttractionsTypeListAdaptor(mContext,mTypeTourismAttractionsType));
					}else{
						FeelIndiaDAO.AlertDialogNoRecords(FeelIndiaListActivity.this);
					}
					break;
				case FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS_CIRCUIT_TYPE_SUB:
					
					if (mCircuitTypePlaces.length>0) {
						setTitle(R.string.place_types);
					
						mListView.setAdapter(new CircuitTypePlaceListAdaptor(mContext,mCircuitTypePlaces));
					}else{
						FeelIndiaDAO.AlertDialogNoRecords(FeelIndiaListActivity.this);
					}
					break;
				}
				//Add on clicks
				mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						Log.d(TAG, "CLICK HAPPENS : "+ position + " | " +pageId);
						switch (pageId) {
						// In every case, position is used directly as an index into the array that
						// was handed to that page's adapter.
						case FeelIndiaDAO.CALL_FAIR_FEST:
							if (mFestivals != null) {
								Intent fairIntent = new Intent(mContext,FestivalDetailsActivity.class);
								fairIntent.putExtra("position", position);
								// The whole entity is passed under the key that
								// FestivalDetailsActivity reads back.
								fairIntent.putExtra("FeelIndiaFestivalEntity",mFestivals[position]);
								startActivity(fairIntent);
							}
							break;
						case FeelIndiaDAO.CALL_QUICK_SEARCH:
							Intent searchDetailsIntent = new Intent(mContext,BestOfIndiaDetailsActivity.class);
							searchDetailsIntent.putExtra("placeId",	mSearchItems[position].getID());
							startActivity(searchDetailsIntent);
							break;
						case FeelIndiaDAO.CALL_BEST_OF_INDIA:
							Intent boiIntent = new Intent(mContext,BestOfIndiaDetailsActivity.class);
							boiIntent.putExtra("placeId",	mBestOIndiaEntities[position].getID());
							startActivity(boiIntent);
							break;
						case FeelIndiaDAO.CALL_UNESCO:
							Intent unescoIntent = new Intent(mContext,BestOfIndiaDetailsActivity.class);
							// UNESCO ids are strings and are parsed here; a non-numeric id throws
							// NumberFormatException.
							unescoIntent.putExtra("placeId",Integer.parseInt(mUnescoHeritage[position].getID()));
							startActivity(unescoIntent);
							break;
						case FeelIndiaDAO.CALL_BEST_OF_STATE:
							Intent detailsIntent = new Intent(mContext,BestOfIndiaDetailsActivity.class);
							detailsIntent.putExtra("placeId",mBestOfState[position].getID());
							startActivity(detailsIntent);
							break;

						case FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS:
							Intent attractionsIntent = new Intent(mContext,FeelIndiaListActivity.class);
							// Relaunches this activity as the state sub-list. The static ids must
							// be set before startActivity, because the new instance reads them in
							// its own doInBackground. For example, state 5 and type "3" give
							// stateid 5 and typeid 3.
							attractionsIntent.putExtra("pageid", FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS_SUB);
							FeelIndiaDAO.stateid =stateId;
							FeelIndiaDAO.typeid = Integer.parseInt(mTourismAttractions[position].getTypeID());
							
							Log.d(TAG,"VALUES SET>"+stateId +" | "+mTourismAttractions[position].getTypeID());

							startActivity(attractionsIntent);
							break;
						case FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS_SUB:
							Intent tourAttractionsIntent = new Intent(mContext,BestOfIndiaDetailsActivity.class);
							tourAttractionsIntent.putExtra("placeId",mTypeTourismAttractionsState[position].getID());
							startActivity(tourAttractionsIntent);
							
							break;
						case FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS_TYPE_SUB:
							Intent tourAttractionsTypeIntent = new Intent(mContext,BestOfIndiaDetailsActivity.class);
							tourAttractionsTypeIntent.putExtra("placeId",mTypeTourismAttractionsType[position].getID());
							startActivity(tourAttractionsTypeIntent);
							break;
						case FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS_CIRCUIT_TYPE_SUB:
							Intent circuitTypePlaceIntent = new Intent(mContext,BestOfIndiaDetailsActivity.class);
							circuitTypePlaceIntent.putExtra("placeId",mCircuitTypePlaces[position].getID());
							startActivity(circuitTypePlaceIntent);
							break;
						// Clicks on an unrecognised page are ignored.
						default:
							break;
						}
			}
				});
			}
		}.execute((Void) null);
	}

	@Override
	protected void onDestroy() {

		// The switch has only a default branch, so super.onDestroy is always called.
		switch (pageId) {
		
		default:
			super.onDestroy();
			break;
		}

	
	}

}
