/*
 * Pager page for one tourism circuit: it shows the circuit's name, image and HTML description, and
 * when tapped it opens the attraction list for that circuit. The circuit comes from the
 * constructor field or, after recreation, from the "circuit" argument read in onCreateView.
 */
package mobi.brarilor.feelindia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.loopj.android.image.SmartImageButton;

import mobi.brarilor.feelindia.entities.FeelIndiaCircuitEntity;

/**
 * The argument constructor is needed to pass the circuit. It also keeps the circuit in the
 * arguments, so a fragment that the system recreates through the empty constructor gets it back.
 */
@SuppressLint("ValidFragment")
public class CircuitFragment extends Fragment implements OnClickListener {

	private FeelIndiaCircuitEntity circuit;

	public CircuitFragment() {

	}

	public CircuitFragment(FeelIndiaCircuitEntity circuit) {
		this.circuit = circuit;
		Bundle arguments = new Bundle();
		arguments.putSerializable("circuit", circuit);
		setArguments(arguments);
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.circuit_layout, container, false);
		WebView mContentWebView = (WebView) v.findViewById(R.id.webView);
		mContentWebView.setBackgroundColor(Color.TRANSPARENT);
		// setLayerType exists only from API level 11, hence the version check and the NewApi
		// suppression; the software layer is set alongside the transparent background.
		if (Build.VERSION.SDK_INT > 10) {
			mContentWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		}
		// A recreated fragment has a null field, so the circuit is restored from the arguments
		// before any view is filled.
		if (circuit == null && getArguments() != null) {
			circuit = (FeelIndiaCircuitEntity) getArguments().getSerializable("circuit");
		}
		if (circuit != null) {
			((TextView) v.findViewById(R.id.title)).setText(circuit.getNAME());
			((SmartImageButton) v.findViewById(R.id.image)).setImageUrl(circuit.getImage());
			mContentWebView.loadDataWithBaseURL(null, circuit.getDESCRIPTION(), "text/html", "utf-8", null);
		}
		// The root view takes the click, so the whole page acts as one button.
		v.setOnClickListener(this);
		return v;
	}

	public void onClick(View v) {
		if (circuit != null) {
			Intent intent = new Intent(getActivity(), TouristAttractionsListActivity.class);
			intent.putExtra("listtype", FeelIndiaDAO.CIRCUIT_TYPE_WISE);
			// The circuit ID is a string; a value that is not a decimal integer throws
			// NumberFormatException here.
			intent.putExtra("circuitid", Integer.parseInt(circuit.getID()));
			startActivity(intent);
		} else {
			Log.i("CircuitFragment", "No circuit");
		}
	}
}
