/*
 * Renders statement rows from GetStmtList entries, showing debit, credit, description, date and a
 * transaction-type label. Rows of type 7 show the fixed text "New Registration" and hide the date
 * and type views. Other rows show the description, the date either as given or reformatted from
 * MM/dd/yyyy to dd/MM/yyyy, depending on the constructor's last argument, and a label looked up in
 * CurrentStatus by type number. Those labels come from string resources through the static
 * mContext, so an adapter must be constructed before the enum is first used.
 */
package com.lanvilor.clubapparel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.properties.WSConstants;
import com.lanvilor.clubapparel.ws.GetStmtList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class StmtListAdapter extends BaseAdapter {

	/**
	 * Static so the nested enum's constants can reach it; each new adapter overwrites it, but
	 * labels the enum has already built keep the strings they were given.
	 */
	static Context mContext;
	LayoutInflater inflater;
	private ArrayList<GetStmtList> storeListData = null;
	int layoutResourceId;
	private Typeface tfLight;
	DateFormat inputFormat, outputFormat;
	/**
	 * 0 shows dates as received; any other value reformats them.
	 */
	int from;

	public StmtListAdapter(Context context, int storelistviewlayout,
			ArrayList<GetStmtList> ld, int i) {
		mContext = context;
		storeListData = ld;
		layoutResourceId = storelistviewlayout;
		from = i;
		inflater = LayoutInflater.from(mContext);
		tfLight = Typeface.createFromAsset(mContext.getAssets(),
				WSConstants.fontLight);
		// Both formats use Locale.ENGLISH, so parsing and output do not follow the device locale.
		inputFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
		outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
	}

	public int getCount() {
		return storeListData.size();
	}

	public GetStmtList getItem(int position) {
		return storeListData.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(layoutResourceId, null);
			holder.tvDescr = (TextView) convertView
					.findViewById(R.id.tvStmtDescr);
			holder.tvType = convertView.findViewById(R.id.tvStmtType);
			holder.tvDebit = convertView.findViewById(R.id.tvStmtDr);
			holder.tvCredit = (TextView) convertView
					.findViewById(R.id.tvStmtCr);
			holder.tvDate = convertView.findViewById(R.id.tvStmtDate);
			holder.tvDescr.setTypeface(tfLight);
			holder.tvType.setTypeface(tfLight);
			holder.tvDebit.setTypeface(tfLight);
			holder.tvCredit.setTypeface(tfLight);
			holder.tvDate.setTypeface(tfLight);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			holder.tvDebit.setText(String.valueOf(storeListData.get(position).getDebit()));
			holder.tvCredit.setText(String.valueOf(storeListData.get(position).getCredit()));
			// Type 7 is caught here before any enum lookup, so the New_User_Collect label is never
			// shown by this adapter.
			if (storeListData.get(position).getType() == 7) {
				holder.tvDescr.setText("New Registration");
				holder.tvDate.setVisibility(View.GONE);
				holder.tvType.setVisibility(View.GONE);
			} else {
				// Visibility is restored on each bind because a recycled row may come from a type
				// 7 entry with these views hidden.
				holder.tvDate.setVisibility(View.VISIBLE);
				holder.tvType.setVisibility(View.VISIBLE);
				holder.tvDescr.setText(storeListData.get(position).getDescription());
				if (from == 0) {
					holder.tvDate.setText(storeListData.get(position).getDate());
				} else {
					// Day and month trade places, so input with month 03 and day 25 comes out with
					// 25 first; text that does not parse throws ParseException, caught below,
					// which skips setting the type label.
					Date oneWayTripDate = inputFormat.parse(storeListData.get(position).getDate());
					holder.tvDate.setText(outputFormat.format(oneWayTripDate));
				}
				String type = String.valueOf(storeListData.get(position).getType());
				// getEnum throws IllegalArgumentException for a number with no constant, such as
				// 3, so a recycled row keeps its old type text while its date and description have
				// already been updated.
				String e = CurrentStatus.getEnum(type);
				holder.tvType.setText(e);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	public class ViewHolder {
		TextView tvDescr;
		TextView tvType;
		TextView tvDebit;
		TextView tvCredit;
		TextView tvDate;
	}

	// Labels are resolved from mContext once, when the enum is first used.
	enum CurrentStatus {
		/**
		 * Each constant pairs a label with its type number as a string; the numbers are not
		 * contiguous (1, 2, 4 through 7, 9, 11, 19, 92, 101), and matching is on the text, so "01"
		 * does not find "1".
		 */
		Regular_Redeem(mContext.getString(R.string.Regular_Redeem), "1"), Regular_Collect(
				mContext.getString(R.string.Regular_Collect), "2"), Reversal(
				mContext.getString(R.string.Reversal), "4"), Manual_Redeem(
				mContext.getString(R.string.Manual_Redeem), "5"), Manual_Collect(
				mContext.getString(R.string.Manual_Collect), "6"), New_User_Collect(
				mContext.getString(R.string.New_User_Collect), "7"), Credit_Notes_Collect(
				mContext.getString(R.string.Credit_Notes_Collect), "9"), Credit_Notes_Redeem(
				mContext.getString(R.string.Credit_Notes_Redeem), "11"), Birthday_Gift(
				mContext.getString(R.string.Birthday_Gift), "19"), Expired_Points(
				mContext.getString(R.string.Expired_Points), "92"), Rolback_Expiry(
				mContext.getString(R.string.Rollback_Expiry), "101"),;

		private String title;
		private String number;

		CurrentStatus(String title, String number) {
			this.title = title;
			this.number = number;
		}

		public String getValue() {
			return this.title;
		}

		/**
		 * Scans the constants in declaration order and returns the label of the first whose number
		 * text equals the input, not the constant itself.
		 */
		public static String getEnum(String value) {
			for (CurrentStatus v : values())
				if (v.number.equalsIgnoreCase(value))
					return v.title;
			// Reached for any number with no constant, and also for null input, since
			// equalsIgnoreCase(null) is false.
			throw new IllegalArgumentException();
		}
	}

}
