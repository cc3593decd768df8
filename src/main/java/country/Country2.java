/*
 * Country record mapped by Gson from snake_case JSON keys: English and Arabic names, dial code,
 * country code and flag code, all exposed only through getters. It is Serializable, so it can
 * travel inside a Bundle or Intent. index carries no Gson annotations and can only be written
 * through setIndex.
 */
package country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country2 implements Serializable {

    @Expose
    @SerializedName("name_en")
    private String nameEn;

    @Expose
    @SerializedName("name_ar")
    private String nameAr;

    @Expose
    @SerializedName("dial_code")
    private String dialCode;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("flag_code")
    private String flagCode;

    private int index;

    public String getCountryCode() {
        return countryCode;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getFlagCode() {
        return flagCode;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
