/*
 * Runs Places autocomplete queries for a location search screen and shows the returned predictions
 * as rows. search sends the query with the caller's session token. A non-null, non-empty result
 * goes through onPredictionsLoaded, which replaces the list; an empty or null result goes through
 * showNoResults; a failed request sets hasError and, when the context is a FindLocationActivity,
 * calls its observeLocationState. Both result paths cast the context to FindLocationActivity to
 * update the search UI. Row taps report the adapter position to itemClickListener, which
 * setItemClickListener must supply before a row is tapped.
 */
package app.adapter2;

import com.lanvilor.clubapparel.R;

import android.content.Context;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.tt.reciproci.order.menu.presentation.view.activity.FindLocationActivity;
import com.tt.reciproci.order.menu.presentation.view.others.LocationItemClickListener;

import java.util.LinkedList;
import java.util.List;


public class LocationSearchAdapter extends RecyclerView.Adapter<LocationSearchAdapter.LocationViewHolder> {
    /**
     * One span instance is shared by every row and handed to getPrimaryText and getSecondaryText,
     * which apply it to the parts of each prediction that match the query.
     */
    private final static CharacterStyle boldStyle = new StyleSpan(0);
    PlacesClient placesClient;
    /**
     * getItemCount and getItem read this list, and each result replaces it as a whole rather than
     * editing it in place.
     */
    private List<AutocompletePrediction> predictions;
    /**
     * Scratch list used by showNoResults; after that call, predictions refers to this same,
     * emptied list.
     */
    private List<AutocompletePrediction> tempPredictions;

    private Context context;
    public LocationItemClickListener itemClickListener;
    private String emptyMessage;
    /**
     * Set false when a search starts and true when its request fails; showNoResults reads it to
     * choose the message it passes on.
     */
    private boolean hasError;

    public LocationSearchAdapter(Context context, PlacesClient placesClient) {
        this.predictions = new LinkedList<>();
        this.tempPredictions = new LinkedList<>();

        this.context = context;
        this.placesClient = placesClient;

        emptyMessage = context.getResources().getString(R.string.search_empty_message);
    }

    /**
     * Only called from the success listener, after it has checked that the list is non-null and
     * non-empty, so getItemCount then returns at least one.
     */
    public void onPredictionsLoaded(FindAutocompletePredictionsResponse response) {
        ((FindLocationActivity) this.context).updateSearchUi(View.GONE, View.GONE, null);
        predictions = response.getAutocompletePredictions();
        notifyDataSetChanged();
    }

    public void search(CharSequence query, AutocompleteSessionToken token) {
        // Cleared before the request so that a failure from an earlier search does not decide the
        // message shown for this one.
        hasError = false;

        // query must be non-null; it is converted to a String because the request builder takes
        // one.
        FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder().setQuery(query.toString());

        // Reusing the caller's token groups this request with the other requests of the same
        // autocomplete session.
        builder.setSessionToken(token);
        // The request is asynchronous, and only the listeners below change the list when the Task
        // finishes.
        Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(builder.build());

        task.addOnSuccessListener(new OnSuccessListener<FindAutocompletePredictionsResponse>() {
            @Override
            public void onSuccess(FindAutocompletePredictionsResponse findAutocompletePredictionsResponse) {
                // A null list and an empty list are both treated as no results, so a query
                // matching nothing leads to showNoResults rather than a blank list.
                if (findAutocompletePredictionsResponse.getAutocompletePredictions() != null && !findAutocompletePredictionsResponse.getAutocompletePredictions().isEmpty()) {
                    onPredictionsLoaded(findAutocompletePredictionsResponse);
                } else {
                    showNoResults();
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                hasError = true;
                // Unlike the success paths, this path checks the context type before casting, so
                // under any other context a failure only sets hasError.
                if (context instanceof FindLocationActivity) {
                    ((FindLocationActivity) context).observeLocationState();
                }
            }
        });
        task.addOnCompleteListener(new OnCompleteListener<FindAutocompletePredictionsResponse>() {
            @Override
            public void onComplete(@NonNull Task<FindAutocompletePredictionsResponse> task) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    public AutocompletePrediction getItem(int position) {
        return predictions.get(position);
    }

    public void showNoResults() {
        // Copies the current rows into the scratch list and then clears it, so predictions ends up
        // empty and getItemCount returns 0.
        tempPredictions.addAll(predictions);
        if (tempPredictions.size() > 0) {
            tempPredictions.clear();
        }
        predictions = tempPredictions;
        emptyMessage = context.getResources().getString(R.string.search_empty_message);
        // After a failed request no empty message is shown
        ((FindLocationActivity) this.context).updateSearchUi(View.GONE, View.VISIBLE, hasError ? null : emptyMessage);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        AutocompletePrediction autocomplete = getItem(position);
        // Both texts come back as styled CharSequences, with the shared span applied to the
        // matched parts.
        holder.primaryTextView.setText(autocomplete.getPrimaryText(boldStyle));
        holder.secondaryTextView.setText(autocomplete.getSecondaryText(boldStyle));
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_search_item, parent, false);
        return new LocationViewHolder(item);
    }

    public void setItemClickListener(LocationItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView primaryTextView;
        private TextView secondaryTextView;

        public LocationViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            primaryTextView = itemView.findViewById(R.id.primary_text);
            secondaryTextView = itemView.findViewById(R.id.secondary_text);
        }

        @Override
        public void onClick(View v) {
            // Takes the live adapter position rather than the one from bind time and sends it with
            // the fixed "search_location" tag, so the listener can read the row through getItem.
            int position = getAdapterPosition();
            itemClickListener.onLocationItemClick("search_location", position);
        }
    }
}
