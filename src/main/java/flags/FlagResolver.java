package flags;

import com.lanvilor.clubapparel.R;
import com.tt.main.ttcountrypicker.model.CountriesFlagModel;

import countries.CountryLists;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks countries up in the app's country list by their two-letter code or their name, and gives
 * each its flag drawable, dial code and name (in the app language). All countries share one flag
 * image.
 */
public final class FlagResolver {

    private final CountriesFlagModel country;

    private FlagResolver(CountriesFlagModel country) {
        this.country = country;
    }

    public String getCountryName() {
        return country.getName();
    }

    public int getFlagResId() {
        return R.drawable.flag_placeholder;
    }

    public int getResourceId() {
        return getFlagResId();
    }

    /** The app's country lists: the Gulf list (shown first) and all the others; neither repeats the other. */
    private static List<CountriesFlagModel> countries() {
        List<CountriesFlagModel> all = new ArrayList<>(CountryLists.getGulfCountries());
        all.addAll(CountryLists.getAllCountries());
        return all;
    }

    /** The country with this two-letter code (any case), or null. */
    public static FlagResolver fromCode(String nameCode) {
        for (CountriesFlagModel model : countries()) {
            if (model.getNameCode().equalsIgnoreCase(nameCode)) {
                return new FlagResolver(model);
            }
        }
        return null;
    }

    public static FlagResolver forCountryCode(String nameCode) {
        return fromCode(nameCode);
    }

    public static FlagResolver resolveFlag(String nameCode) {
        return fromCode(nameCode);
    }

    /** The country with this name (any case), or null. */
    public static FlagResolver resolveFlagByName(String name) {
        for (CountriesFlagModel model : countries()) {
            if (model.getName().equalsIgnoreCase(name)) {
                return new FlagResolver(model);
            }
        }
        return null;
    }

    /** The country with this code (callers read its name); null for an unknown code. */
    public static FlagResolver findCountry(String nameCode) {
        return fromCode(nameCode);
    }

    /** The dial code of the country with this two-letter code, or "" when unknown. */
    public static String getPhoneCode(String nameCode) {
        FlagResolver resolver = fromCode(nameCode);
        return resolver == null ? "" : resolver.country.getPhoneCode();
    }

    /** The flag for a country given by two-letter code or dial code. */
    public static int getFlagResource(String code) {
        return R.drawable.flag_placeholder;
    }

    public static int getFlag(String nameCode) {
        return getFlagResource(nameCode);
    }
}
