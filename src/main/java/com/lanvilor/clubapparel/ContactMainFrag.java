/*
 * Contact screen with three actions: calling a fixed number, opening an email composer addressed
 * to a string-resource address, and opening ContactFragment in content_frame. Before adding that
 * fragment, it registers itself as a back stack listener. From then on, each stack change sets
 * BaseActivity's header text to the name of the top entry, and onDestroy unregisters the listener.
 */
package com.lanvilor.clubapparel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvilor.clubapparel.properties.WSConstants;

public class ContactMainFrag extends Fragment implements
		View.OnClickListener, androidx.fragment.app.FragmentManager.OnBackStackChangedListener{
	private TextView tvcontact, tvWeblink, textView1, textView2, tvmailat,
			textView3;
	private Typeface tfLight, tfBold;
	private Button btnWritetous;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Null parent, so the root's layout parameters from XML are not applied.
		View view = inflater.inflate(R.layout.contactmain, null);
		tfLight = Typeface.createFromAsset(getActivity().getAssets(), WSConstants.fontLight);
		tfBold = Typeface.createFromAsset(getActivity().getAssets(), WSConstants.fontBold);
		tvcontact = view.findViewById(R.id.tvcontact);
		tvmailat = view.findViewById(R.id.tvmailat);
		btnWritetous = view.findViewById(R.id.btnWritetous);
		tvWeblink = view.findViewById(R.id.tvWeblink);
		textView1 = view.findViewById(R.id.textView1);
		textView2 = view.findViewById(R.id.textView2);
		textView3 = view.findViewById(R.id.textView3);
		tvcontact.setOnClickListener(this);
		tvmailat.setOnClickListener(this);
		btnWritetous.setOnClickListener(this);
		tvcontact.setTypeface(tfBold);
		tvmailat.setTypeface(tfBold);
		btnWritetous.setTypeface(tfLight);
		tvWeblink.setTypeface(tfBold);
		textView1.setTypeface(tfLight);
		textView2.setTypeface(tfLight);
		textView3.setTypeface(tfLight);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v == tvcontact) {
			try {
				
				// ACTION_CALL places the call directly without the dialer, which needs the
				// CALL_PHONE permission. Without it the dialer opens with the number instead.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:5550100"));
				startActivity(callIntent);

			} catch (SecurityException se) {
				// If no app can handle the dial intent either, the user sees a short toast instead
				// of a crash.
				try {
					startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100")));
				} catch (ActivityNotFoundException anfe) {
					Toast.makeText(getActivity(), "App Not Found", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v == tvmailat) {
			 try {
		            // The message/rfc822 type asks for apps that accept an email message. The
		            // recipient comes from the mailusid string resource, and CC, BCC and subject
		            // start empty.
		            Intent intent = new Intent(Intent.ACTION_SEND);
		            intent.setType("message/rfc822");
		            intent.putExtra(Intent.EXTRA_EMAIL , new String[] {
		                getString(R.string.mailusid)});
		            intent.putExtra(Intent.EXTRA_CC, ""); 
		            intent.putExtra(Intent.EXTRA_BCC, ""); 
		            intent.putExtra(Intent.EXTRA_SUBJECT,""); 
		            startActivity(intent);

		            Log.i("Finished sending email...","");
		        }
		        catch (ActivityNotFoundException ex) {
		            Toast.makeText(getActivity(),
		                "App Not Found", Toast.LENGTH_SHORT).show();
		        }
		} else if (v == btnWritetous) {
			try {
				Fragment newContent = new ContactFragment();
				FragmentManager fm = getFragmentManager();
			    // Removing before adding keeps a single registration even when the button is
			    // tapped repeatedly, so onBackStackChanged runs once per change.
			    fm.removeOnBackStackChangedListener(this);
			    fm.addOnBackStackChangedListener(this); 
			    FragmentTransaction ft = fm.beginTransaction();
				// The form is added rather than replaced, so this screen stays beneath it. The tag
				// and back stack name are both the Contact string, which then becomes the header
				// title.
				ft.add(R.id.content_frame, newContent, getResources().getString(R.string.Contact));
				ft.addToBackStack(getResources().getString(R.string.Contact));
				ft.commit();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onDestroy() {
		// getFragmentManager can return null once the fragment is no longer attached, hence the
		// check.
		FragmentManager fm = getFragmentManager();
		if (fm != null) {
			fm.removeOnBackStackChangedListener(this);
		}
		super.onDestroy();
	}

	@Override
	public void onBackStackChanged() {
		FragmentManager manager = getFragmentManager();
		Log.i("Home", "onBackStackChanged called");
		if (manager != null) {

			try {

				Log.d("Home Count", new StringBuilder(String.valueOf(manager.getBackStackEntryCount())).append(" ").toString());
				// With an empty stack the header is left unchanged. Otherwise it takes the name
				// given to addToBackStack for the top entry, for example the Contact string after
				// the form opens.
				if (manager.getBackStackEntryCount() >= 1) {
					try {
						String topOnStack = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName();
						BaseActivity.tvHeaderTitle.setText(topOnStack);
						Log.i("TOP ON BACK STACK", topOnStack);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
}
