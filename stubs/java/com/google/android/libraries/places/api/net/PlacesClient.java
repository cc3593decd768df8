// Stand-in for the Google Places SDK client (not served): autocomplete predictions and place details come from Google's
// geocode REST API (the one the app already calls), looked up by the typed text and by the place id it answers.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PlacesClient {

    private static final String GEOCODE = "https://maps.googleapis.com/maps/api/geocode/json";
    private static final Executor BACKGROUND = Executors.newCachedThreadPool();

    private final String apiKey;
    private final OkHttpClient http = new OkHttpClient();

    public PlacesClient(String apiKey) {
        this.apiKey = apiKey;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.call(BACKGROUND, () -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            // Only the query is sent; this stub never uses the request's session token, unlike the
            // SDK.
            for (JsonElement result : geocode("address", request.getQuery())) {
                JsonObject r = result.getAsJsonObject();
                String address = r.get("formatted_address").getAsString();
                // The primary text is the address up to its first comma and the secondary text is
                // the rest, so "1 Main St, Springfield" gives "1 Main St" and "Springfield".
                int comma = address.indexOf(',');
                predictions.add(new AutocompletePrediction(r.get("place_id").getAsString(),
                        comma < 0 ? address : address.substring(0, comma), comma < 0 ? "" : address.substring(comma + 1).trim()));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.call(BACKGROUND, () -> {
            // The requested place fields are ignored here, so all four are always filled, while
            // the SDK returns only the fields asked for.
            JsonArray results = geocode("place_id", request.getPlaceId());
            if (results.size() == 0) {
                throw new ApiException(new Status(CommonStatusCodes.ERROR, "Place not found: " + request.getPlaceId()));
            }
            JsonObject r = results.get(0).getAsJsonObject();
            String address = r.get("formatted_address").getAsString();
            JsonObject location = r.getAsJsonObject("geometry").getAsJsonObject("location");
            return new FetchPlaceResponse(new Place(r.get("place_id").getAsString(), address.split(",")[0], address,
                    new LatLng(location.get("lat").getAsDouble(), location.get("lng").getAsDouble())));
        });
    }

    /** The geocode results for one lookup parameter (address or place_id); none when the service finds nothing. */
    private JsonArray geocode(String parameter, String value) throws IOException {
        HttpUrl url = HttpUrl.get(GEOCODE).newBuilder().addQueryParameter(parameter, value).addQueryParameter("key", apiKey).build();
        try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("geocode answered " + response.code());
            }
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return body.has("results") ? body.getAsJsonArray("results") : new JsonArray();
        }
    }
}
