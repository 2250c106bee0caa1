/*
 * Shows a list of states, of types, or of the types of one circuit, picked by the "listtype"
 * extra. It fetches the rows through FeelIndiaDAO in an AsyncTask and binds them to the ListView
 * with a matching adaptor. The fetched arrays are activity fields: doInBackground writes them, and
 * onPostExecute and the click listener read them. Because of this, a row's position indexes the
 * same array the adaptor shows. A null DAO result becomes an empty array, and an empty list shows
 * a no-data message and closes the screen. A tap passes the row's id, plus the circuit id for
 * circuit types, to the next activity.
 */
package mobi.brarilor.feelindia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import mobi.brarilor.feelindia.adaptors.CircuitTypesListAdaptor;
import mobi.brarilor.feelindia.adaptors.StatesListAdaptor;
import mobi.brarilor.feelindia.adaptors.TypesListAdaptor;
import mobi.brarilor.feelindia.entities.FeelIndiaStateEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaTypeEntity;

/**
 * Shows one of three lists picked by the "listtype" extra: FeelIndiaDAO.STATE_WISE states,
 * TYPE_WISE types, CIRCUIT_TYPE_WISE the types of one circuit. Data is loaded off the main thread.
 * Tapping a row opens the next screen for that row.
 */
public class TouristAttractionsListActivity extends FICommonActivity {

    protected final String TAG = TouristAttractionsListActivity.class.getSimpleName();
    ProgressBar mDashBoardItemsProgressBar;
    ListView mListView;
    /**
     * Holds this activity so the inner AsyncTask and click listener can build adaptors and intents
     * from it.
     */
    private Activity mContext;

    /**
     * Only the array for the current listType is filled, by the matching branch of doInBackground.
     * The other two stay null.
     */
    private FeelIndiaStateEntity[] mStates;
    private FeelIndiaTypeEntity[] mTypes;
    private FeelIndiaTypeEntity[] mCircuitTypes;
    /**
     * Any other value matches no case anywhere. The list then stays empty and taps do nothing.
     */
    int listType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        mContext = this;
        mListView = (ListView) findViewById(R.id.content_listview);
        // Drops the default divider line and keeps only a gap between rows. The gap comes from a
        // dimension resource, and the int cast truncates its pixel value.
        mListView.setDivider(null);
        mListView.setDividerHeight((int) getResources().getDimension(R.dimen.default_gap_small));
        // A transparent selector, so tapped rows get no highlight.
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mDashBoardItemsProgressBar = (ProgressBar) findViewById(R.id.dashboard_items_progress);

        // A missing extra defaults to the states list. It is read before the task starts, because
        // doInBackground, onPostExecute and the click listener all switch on it.
        listType = getIntent().getIntExtra("listtype", FeelIndiaDAO.STATE_WISE);

        // Runs the DAO query off the main thread. onPreExecute and onPostExecute run on the main
        // thread, so all view changes stay there.
        new AsyncTask<Void, Void, Void>() {

            // Set only in the circuit branch, and read later by the click listener. This way the
            // next screen gets the same circuit id the types were loaded for. In the other
            // branches it stays 0.
            private int circuitId;
            private int typeId;

            @Override
            protected void onPreExecute() {
                // Made visible before loading starts. It is hidden first thing in onPostExecute,
                // whatever the result.
                mDashBoardItemsProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected Void doInBackground(Void... arg0) {
                switch (listType) {
                    case FeelIndiaDAO.STATE_WISE:
                        mStates = FeelIndiaDAO.getStates(TouristAttractionsListActivity.this);
                        // Turning null into an empty array lets onPostExecute read length without
                        // a null check. The other two branches use the same guard.
                        if (mStates == null) {
                            mStates = new FeelIndiaStateEntity[]{};
                        }
                        break;
                    case FeelIndiaDAO.TYPE_WISE:
                        mTypes = FeelIndiaDAO.getTypes(TouristAttractionsListActivity.this);
                        if (mTypes == null) {
                            mTypes = new FeelIndiaTypeEntity[]{};
                        }
                        break;
                    case FeelIndiaDAO.CIRCUIT_TYPE_WISE:
                        // Is -1 when the caller passed no "circuitid" extra, and that value goes
                        // to the DAO as it is.
                        circuitId = getIntent().getIntExtra("circuitid", -1);
                        mCircuitTypes = FeelIndiaDAO.getTypesOfCircuit(circuitId, TouristAttractionsListActivity.this);
                        if (mCircuitTypes == null) {
                            mCircuitTypes = new FeelIndiaTypeEntity[]{};
                        }
                        break;

                }
                return null;

            }

            @Override
            protected void onPostExecute(Void result) {
                mDashBoardItemsProgressBar.setVisibility(View.GONE);
                // Runs after doInBackground has returned, so the array for a matching listType is
                // non-null here.
                switch (listType) {
                    case FeelIndiaDAO.STATE_WISE:
                        if (mStates.length > 0) {
                            setTitle(R.string.tourist_states_title);
                            mListView.setAdapter(new StatesListAdaptor(mContext, mStates));
                        } else {
                            // With no rows, the user sees a long message and the screen finishes
                            // instead of showing an empty list.
                            FeelIndiaDAO.ShowLongMessage(TouristAttractionsListActivity.this, getString(R.string.nodata));
                            finish();
                        }
                        break;
                    case FeelIndiaDAO.TYPE_WISE:
                        if (mTypes.length > 0) {
                            setTitle(R.string.tourist_place_title);
                            mListView.setAdapter(new TypesListAdaptor(mContext, mTypes));
                        } else {
                            FeelIndiaDAO.ShowLongMessage(TouristAttractionsListActivity.this, getString(R.string.nodata));
                            finish();
                        }
                        break;
                    case FeelIndiaDAO.CIRCUIT_TYPE_WISE:
                        if (mCircuitTypes.length > 0) {
                            setTitle(R.string.tourist_place_title);
                            mListView.setAdapter(new CircuitTypesListAdaptor(mContext, mCircuitTypes));

                        } else {
                            FeelIndiaDAO.ShowLongMessage(TouristAttractionsListActivity.this, getString(R.string.nodata));
                            finish();
                        }
                        break;

                }

                // Each branch indexes its array by the tapped position. This works because the
                // adapter was built from that same array in the same order.
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (listType) {
                            case FeelIndiaDAO.STATE_WISE:
                                Intent intentState = new Intent(mContext, StateDetailsActivity.class);
                                // The state id is passed to StateDetailsActivity under "stateid".
                                intentState.putExtra("stateid", mStates[position].getStateID());
                                startActivity(intentState);
                                break;
                            case FeelIndiaDAO.TYPE_WISE:
                                Intent intentType = new Intent(mContext, FeelIndiaListActivity.class);
                                intentType.putExtra("pageid", FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS_TYPE_SUB);
                                // Type ids are held as strings and parsed here, for example "12"
                                // gives 12. parseInt throws NumberFormatException if the id is not
                                // a decimal integer.
                                intentType.putExtra("typeid", Integer.parseInt(mTypes[position].getTypeID()));
                                intentType.putExtra("title", mTypes[position].getTypeName());
                                startActivity(intentType);
                                break;
                            case FeelIndiaDAO.CIRCUIT_TYPE_WISE:
                                Intent intentCircuitTypePlace = new Intent(mContext, FeelIndiaListActivity.class);
                                // Opens the same activity as the type list, told apart by the
                                // pageid constant. It also passes the circuit id captured while
                                // loading.
                                intentCircuitTypePlace.putExtra("pageid", FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS_CIRCUIT_TYPE_SUB);
                                intentCircuitTypePlace.putExtra("typeid", Integer.parseInt(mCircuitTypes[position].getTypeID()));
                                intentCircuitTypePlace.putExtra("circuitid", circuitId);
                                intentCircuitTypePlace.putExtra("title", mCircuitTypes[position].getTypeName());
                                startActivity(intentCircuitTypePlace);
                                break;

                        }

                    }
                });
            }
        }.execute((Void) null);


    }

    @Override
    protected void onDestroy() {
        // The switch has only a default branch, so super.onDestroy runs for every listType.
        switch (listType) {
            default:
                super.onDestroy();
                break;
        }
    }
}
