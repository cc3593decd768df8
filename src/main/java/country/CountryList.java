/*
 * Gson wrapper whose "countryModelList" JSON array maps to a list of Country2 records.
 */
package country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryList {

    @Expose
    @SerializedName("countryModelList")
    private List<Country2> countryModelArrayList;

    public List<Country2> getCountryModelList() {
        return countryModelArrayList;
    }

}
