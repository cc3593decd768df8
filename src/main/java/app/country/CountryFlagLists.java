/*
 * Builds two lists of CountriesFlagModel entries. Each entry is made from a two-letter lowercase
 * country code, a display name, an international calling code as a string without a plus sign, and
 * a trailing int 0. Both builder methods read AppHelper.getLanguageCode() on every call. They fill
 * in Arabic names when that code equals "ar" ignoring case, and English names for any other value.
 * The ten-entry primary list is returned in the order its entries are added. The 241-entry list of
 * other countries is sorted by name with the nested CountryNameComparator before it is returned.
 * Nothing is cached or shared between calls, so the methods can be called in any order and any
 * number of times.
 */
package app.country;

import app.util2.AppHelper;

import com.lanvilor.clubapparel.loginregistration.model.response.CountriesFlagModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Static-only holder with no fields. Both list builders rebuild their data from literals on each
 * call. The nested comparator is the only ordering logic, and only getOtherCountries applies it.
 * No constructor is declared, so the default public one exists, though every member shown is
 * static and needs no instance.
 */
public class CountryFlagLists {

	/**
	 * Returns the ten countries meant to appear first, in a fixed hand-chosen order that no sort
	 * touches. The language branch only changes the display names. Both branches add the same ten
	 * codes in the same sequence, so index 0 is always "ae" and index 9 is always "pk", whichever
	 * language is active. Callers that pair this list with getOtherCountries get two separate
	 * lists; nothing here merges or deduplicates them.
	 */
	public static List<CountriesFlagModel> getPrimaryCountries(){

		// A new ArrayList is made on every call, so the caller owns the result and may add, remove
		// or reorder entries without affecting later calls or the other builder's list.
		List<CountriesFlagModel> primaryCountries = new ArrayList<>();

		// The language is read at call time, not cached. If getLanguageCode() returned null,
		// equalsIgnoreCase would be called on null and throw a NullPointerException before any
		// entry is added. The match ignores case, so "ar", "AR" and "Ar" all take the Arabic
		// branch. "en", "fr", "ar-AE" and an empty string all fall through to the English branch,
		// because only an exact two-letter match counts.
		if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
			{
				// The first add becomes index 0 of the returned list, because this method never
				// sorts. Reordering these lines changes display order directly. All four
				// constructor arguments except the last are plain strings, so swapping the code,
				// name or calling code still compiles; keep the positions as code, name, calling
				// code, 0.
				primaryCountries.add(new CountriesFlagModel("ae", "الإمارات العربية المتحدة", "971",0));
				primaryCountries.add(new CountriesFlagModel("ph", "الفلبين", "63",0));
				primaryCountries.add(new CountriesFlagModel("in", "الهند", "91",0));
				primaryCountries.add(new CountriesFlagModel("sa", "المملكة العربية السعودية", "966",0));
				primaryCountries.add(new CountriesFlagModel("om", "سلطنة عمان", "968",0));
				primaryCountries.add(new CountriesFlagModel("bh", "البحرين", "973",0));
				primaryCountries.add(new CountriesFlagModel("kw", "الكويت", "965",0));
				primaryCountries.add(new CountriesFlagModel("qa", "قطر", "974",0));
				primaryCountries.add(new CountriesFlagModel("eg", "مصر", "20",0));
				// Tenth and last Arabic primary entry. Size and order must stay in step with the
				// English branch below, so that a position in the list means the same country code
				// in either language.
				primaryCountries.add(new CountriesFlagModel("pk", "باكستان", "92",0));

			}
		}else {

			// English counterpart of the Arabic block: the same ten two-letter codes and calling
			// codes, in the same order. Only the display name differs. Adding a country here
			// without adding it to the Arabic branch would make the list length depend on the
			// language setting.
			primaryCountries.add(new CountriesFlagModel("ae", "United Arab Emirates", "971",0));
			primaryCountries.add(new CountriesFlagModel("ph", "Philippines", "63",0));
			primaryCountries.add(new CountriesFlagModel("in", "India", "91",0));
			primaryCountries.add(new CountriesFlagModel("sa", "Saudi Arabia", "966",0));
			primaryCountries.add(new CountriesFlagModel("om", "Oman", "968",0));
			primaryCountries.add(new CountriesFlagModel("bh", "Bahrain", "973",0));
			primaryCountries.add(new CountriesFlagModel("kw", "Kuwait", "965",0));
			primaryCountries.add(new CountriesFlagModel("qa", "Qatar ", "974",0));
			primaryCountries.add(new CountriesFlagModel("eg", "Egypt", "20",0));
			primaryCountries.add(new CountriesFlagModel("pk", "Pakistan", "92",0));
		}

		// The list is returned exactly as built, with ten entries in insertion order. Unlike
		// getOtherCountries, no comparator is applied, so the order above is the order callers
		// see.
		return primaryCountries;
	}

	/**
	 * Returns every non-primary country, sorted by display name in the active language. None of
	 * the ten primary codes appear in either branch, so the two lists do not overlap by code. The
	 * result always holds 241 entries: each branch adds 241 codes, the same codes in the same
	 * insertion order. Because the sort key is the localized name, the final order differs between
	 * Arabic and English even though the codes are identical.
	 */
	public static List<CountriesFlagModel> getOtherCountries(){

		// New list per call, as in getPrimaryCountries. The caller may mutate it freely; the next
		// call rebuilds and re-sorts from the literals.
		List<CountriesFlagModel> otherCountries = new ArrayList<>();

		// Same language test as getPrimaryCountries, but evaluated separately. If the language
		// code changes between the two calls, one list can come back in Arabic and the other in
		// English. A null language code throws here as well.
		if (AppHelper.getLanguageCode().equalsIgnoreCase("ar")) {
			// The first twelve Arabic entries are grouped ahead of the alphabetical run. That
			// grouping is lost when the list is sorted before returning, so insertion position in
			// this method has no effect on what callers see; only the name decides order.
			otherCountries.add(new CountriesFlagModel("dz", "الجزائر", "213",0));
			otherCountries.add(new CountriesFlagModel("km", "جزر القمر", "269",0));
			otherCountries.add(new CountriesFlagModel("iq", "العراق", "964",0));
			otherCountries.add(new CountriesFlagModel("jo", "الأردن", "962",0));
			otherCountries.add(new CountriesFlagModel("lb", "لبنان", "961",0));
			otherCountries.add(new CountriesFlagModel("mr", "موريتانيا", "222",0));
			otherCountries.add(new CountriesFlagModel("ma", "المغرب", "212",0));
			otherCountries.add(new CountriesFlagModel("ps", "الأراضي الفلسطينية", "970",0));
			otherCountries.add(new CountriesFlagModel("so", "الصومال", "252",0));
			otherCountries.add(new CountriesFlagModel("ss", "جنوب السودان", "211",0));
			otherCountries.add(new CountriesFlagModel("sd", "سودان", "249",0));
			otherCountries.add(new CountriesFlagModel("tn", "تونس", "216",0));

			// "us" and "gb" are also added early, but the later sort moves them to wherever their
			// names fall. To pin a country near the top, it would have to go into the primary list
			// instead.
			otherCountries.add(new CountriesFlagModel("us", "الولايات المتحدة", "1",0));
			otherCountries.add(new CountriesFlagModel("gb", "المملكة المتحدة", "44",0));
			otherCountries.add(new CountriesFlagModel("ad", "أندورا", "376",0));
			otherCountries.add(new CountriesFlagModel("af", "أفغانستان", "93",0));
			otherCountries.add(new CountriesFlagModel("ag", "أنتيغوا وبربودا", "1268",0));
			otherCountries.add(new CountriesFlagModel("ai", "أنغويل", "1264",0));
			otherCountries.add(new CountriesFlagModel("al", "ألبانيا", "355",0));
			otherCountries.add(new CountriesFlagModel("am", "أرمينيا", "374",0));
			// Calling codes are not unique keys. "599" is used by "an", "bq" and "cw"; "590" by
			// "bl", "gp" and "mf"; "61" by "au", "cc" and "cx". Code that looks up a country from
			// a calling code alone can match several entries, while the two-letter code stays
			// distinct across both lists.
			otherCountries.add(new CountriesFlagModel("an", "جزر الأنتيل الهولندية", "599",0));
			otherCountries.add(new CountriesFlagModel("ao", "أنغولا", "244",0));
			otherCountries.add(new CountriesFlagModel("aq", "القارة القطبية الجنوبية", "672",0));
			otherCountries.add(new CountriesFlagModel("ar", "الأرجنتين", "54",0));
			otherCountries.add(new CountriesFlagModel("as", "ساموا الأمريكية", "1684",0));
			otherCountries.add(new CountriesFlagModel("at", "النمسا", "43",0));
			otherCountries.add(new CountriesFlagModel("au", "أستراليا", "61",0));
			otherCountries.add(new CountriesFlagModel("aw", "أروبا", "297",0));
			otherCountries.add(new CountriesFlagModel("ax", "جزر آلاند", "358",0));
			otherCountries.add(new CountriesFlagModel("az", "أذربيجان", "994",0));
			otherCountries.add(new CountriesFlagModel("ba", "البوسنة و الهرسك", "387",0));
			otherCountries.add(new CountriesFlagModel("bb", "بربادوس", "1246",0));

			otherCountries.add(new CountriesFlagModel("bd", "بنغلاديش", "880",0));
			otherCountries.add(new CountriesFlagModel("be", "بلجيكا", "32",0));
			otherCountries.add(new CountriesFlagModel("bf", "بوركينا فاسو", "226",0));
			otherCountries.add(new CountriesFlagModel("bg", "بلغاريا", "359",0));
			otherCountries.add(new CountriesFlagModel("bi", "بوروندي", "257",0));
			otherCountries.add(new CountriesFlagModel("bj", "بنين", "229",0));
			otherCountries.add(new CountriesFlagModel("bl", "سانت بارتيليمي", "590",0));
			otherCountries.add(new CountriesFlagModel("bm", "برمودا", "1441",0));
			otherCountries.add(new CountriesFlagModel("bn", "بروناي دار السلام", "673",0));
			otherCountries.add(new CountriesFlagModel("bo", "بوليفيا", "591",0));
			otherCountries.add(new CountriesFlagModel("bq", "بونير", "599",0));
			otherCountries.add(new CountriesFlagModel("br", "البرازيل", "55",0));
			otherCountries.add(new CountriesFlagModel("bs", "الباهاما", "1242",0));
			otherCountries.add(new CountriesFlagModel("bt", "بوتان", "975",0));
			otherCountries.add(new CountriesFlagModel("bv", "جزيرة بوفيت", "47",0));
			otherCountries.add(new CountriesFlagModel("bw", "بوتسوانا", "267",0));
			otherCountries.add(new CountriesFlagModel("by", "روسيا البيضاء", "375",0));
			otherCountries.add(new CountriesFlagModel("bz", "بليز", "501",0));
			// "ca" shares calling code "1" with "us" and "sx", so any reverse lookup by calling
			// code returns three candidates here. Picking the first match would depend on the
			// sorted order, which depends on the language.
			otherCountries.add(new CountriesFlagModel("ca", "كندا", "1",0));
			otherCountries.add(new CountriesFlagModel("cc", "جزر كوكوس (كيلينغ)", "61",0));
			otherCountries.add(new CountriesFlagModel("cd", "الكونغو ، جمهورية الكونغو الديمقراطية", "243",0));
			otherCountries.add(new CountriesFlagModel("cf", "جمهورية افريقيا الوسطى", "236",0));
			otherCountries.add(new CountriesFlagModel("cg", "الكونغو", "242",0));
			otherCountries.add(new CountriesFlagModel("ch", "سويسرا", "41",0));
			otherCountries.add(new CountriesFlagModel("ci", "ساحل العاج", "225",0));
			otherCountries.add(new CountriesFlagModel("ck", "جزر كوك", "682",0));
			otherCountries.add(new CountriesFlagModel("cl", "تشيلي", "56",0));
			otherCountries.add(new CountriesFlagModel("cm", "الكاميرون", "237",0));
			otherCountries.add(new CountriesFlagModel("cn", "الصين", "86",0));
			otherCountries.add(new CountriesFlagModel("co", "كولومبيا", "57",0));
			otherCountries.add(new CountriesFlagModel("cr", "كوستا ريكا", "506",0));

			otherCountries.add(new CountriesFlagModel("cu", "كوبا", "53",0));
			otherCountries.add(new CountriesFlagModel("cv", "الرأس الأخضر", "238",0));
			otherCountries.add(new CountriesFlagModel("cw", "كوراساو", "599",0));
			otherCountries.add(new CountriesFlagModel("cx", "جزيرة الكريسماس", "61",0));
			otherCountries.add(new CountriesFlagModel("cy", "قبرص", "357",0));
			otherCountries.add(new CountriesFlagModel("cz", "جمهورية التشيك", "420",0));
			otherCountries.add(new CountriesFlagModel("de", "ألمانيا", "49",0));
			otherCountries.add(new CountriesFlagModel("dj", "جيبوتي", "253",0));
			otherCountries.add(new CountriesFlagModel("dk", "الدنمارك", "45",0));
			otherCountries.add(new CountriesFlagModel("dm", "دومينيكا", "1767",0));
			otherCountries.add(new CountriesFlagModel("do", "جمهورية الدومنيكان", "1849",0));

			otherCountries.add(new CountriesFlagModel("ec", "الإكوادور", "593",0));
			otherCountries.add(new CountriesFlagModel("ee", "استونيا", "372",0));
			otherCountries.add(new CountriesFlagModel("eh", "الصحراء الغربية", "212",0));
			otherCountries.add(new CountriesFlagModel("er", "إريتريا", "291",0));
			otherCountries.add(new CountriesFlagModel("es", "إسبانيا", "34",0));
			otherCountries.add(new CountriesFlagModel("et", "أثيوبيا", "251",0));
			otherCountries.add(new CountriesFlagModel("fi", "فنلندا", "358",0));
			otherCountries.add(new CountriesFlagModel("fj", "فيجي", "679",0));
			otherCountries.add(new CountriesFlagModel("fk", "جزر فوكلاند (مالفيناس)", "500",0));
			otherCountries.add(new CountriesFlagModel("fm", "ميكرونيسيا ، ولايات ميكرونيسيا الموحدة", "691",0));
			otherCountries.add(new CountriesFlagModel("fo", "جزر فارو", "298",0));
			otherCountries.add(new CountriesFlagModel("fr", "فرنسا", "33",0));
			otherCountries.add(new CountriesFlagModel("ga", "الغابون", "241",0));
			otherCountries.add(new CountriesFlagModel("gd", "غرينادا", "1473",0));
			otherCountries.add(new CountriesFlagModel("ge", "جورجيا", "995",0));
			otherCountries.add(new CountriesFlagModel("gf", "غيانا الفرنسية", "594",0));
			otherCountries.add(new CountriesFlagModel("gg", "غيرنزي", "44",0));
			otherCountries.add(new CountriesFlagModel("gh", "غانا", "233",0));
			otherCountries.add(new CountriesFlagModel("gi", "جبل طارق", "350",0));
			otherCountries.add(new CountriesFlagModel("gl", "جرينلاند", "299",0));
			otherCountries.add(new CountriesFlagModel("gm", "غامبيا", "220",0));
			otherCountries.add(new CountriesFlagModel("gn", "غينيا", "224",0));
			otherCountries.add(new CountriesFlagModel("gp", "غوادلوب", "590",0));
			otherCountries.add(new CountriesFlagModel("gq", "غينيا الإستوائية", "240",0));
			otherCountries.add(new CountriesFlagModel("gr", "اليونان", "30",0));
			otherCountries.add(new CountriesFlagModel("gs", "جورجيا الجنوبية وجزر ساندويتش الجنوبية", "500",0));
			otherCountries.add(new CountriesFlagModel("gt", "غواتيمالا", "502",0));
			otherCountries.add(new CountriesFlagModel("gu", "غوام", "1671",0));
			otherCountries.add(new CountriesFlagModel("gw", "غينيا بيساو", "245",0));
			otherCountries.add(new CountriesFlagModel("gy", "غيانا", "595",0));
			otherCountries.add(new CountriesFlagModel("hk", "هونغ كونغ", "852",0));
			otherCountries.add(new CountriesFlagModel("hm", "جزيرة هيرد وجزر ماكدونالد", "0",0));
			otherCountries.add(new CountriesFlagModel("hn", "هندوراس", "504",0));
			otherCountries.add(new CountriesFlagModel("hr", "كرواتيا", "385",0));
			otherCountries.add(new CountriesFlagModel("ht", "هايتي", "509",0));
			otherCountries.add(new CountriesFlagModel("hu", "المجر", "36",0));
			otherCountries.add(new CountriesFlagModel("id", "أندونيسيا", "62",0));
			otherCountries.add(new CountriesFlagModel("ie", "أيرلندا", "353",0));
			otherCountries.add(new CountriesFlagModel("il", "إسرائيل", "972",0));
			otherCountries.add(new CountriesFlagModel("im", "جزيرة مان", "44",0));
			otherCountries.add(new CountriesFlagModel("io", "إقليم المحيط الهندي البريطاني", "246",0));
			otherCountries.add(new CountriesFlagModel("ir", "جمهورية ايران الاسلامية", "98",0));
			otherCountries.add(new CountriesFlagModel("is", "أيسلندا", "354",0));
			otherCountries.add(new CountriesFlagModel("it", "إيطاليا", "39",0));
			otherCountries.add(new CountriesFlagModel("je", "جيرسي سيتي", "44",0));
			otherCountries.add(new CountriesFlagModel("jm", "جامايكا", "1876",0));
			otherCountries.add(new CountriesFlagModel("jp", "اليابان", "81",0));
			otherCountries.add(new CountriesFlagModel("ke", "كينيا", "254",0));
			otherCountries.add(new CountriesFlagModel("kg", "قرغيزستان", "996",0));
			otherCountries.add(new CountriesFlagModel("kh", "كمبوديا", "855",0));
			otherCountries.add(new CountriesFlagModel("ki", "كيريباس", "686",0));
			otherCountries.add(new CountriesFlagModel("kn", "سانت كيتس ونيفيس", "1869",0));
			otherCountries.add(new CountriesFlagModel("kp", "كوريا الشمالية", "850",0));
			otherCountries.add(new CountriesFlagModel("kr", "كوريا الجنوبية", "82",0));
			otherCountries.add(new CountriesFlagModel("ky", "جزر كايمان", "345",0));
			// "kz" and "ru" both use "7"; in both languages, which one a first-match search by
			// calling code hits depends on where their localized names land after sorting.
			otherCountries.add(new CountriesFlagModel("kz", "كازاخستان", "7",0));
			otherCountries.add(new CountriesFlagModel("la", "لاوس", "856",0));
			otherCountries.add(new CountriesFlagModel("lc", "القديسة لوسيا", "1758",0));
			otherCountries.add(new CountriesFlagModel("li", "ليشتنشتاين", "423",0));
			otherCountries.add(new CountriesFlagModel("lk", "سيريلانكا", "94",0));
			otherCountries.add(new CountriesFlagModel("lr", "ليبيريا", "231",0));
			otherCountries.add(new CountriesFlagModel("ls", "ليسوتو", "266",0));
			otherCountries.add(new CountriesFlagModel("lt", "ليتوانيا", "370",0));
			otherCountries.add(new CountriesFlagModel("lu", "لوكسمبورغ", "352",0));
			otherCountries.add(new CountriesFlagModel("lv", "لاتفيا", "371",0));
			otherCountries.add(new CountriesFlagModel("ly", "الجماهيرية العربية الليبية", "218",0));
			otherCountries.add(new CountriesFlagModel("mc", "موناكو", "377",0));
			otherCountries.add(new CountriesFlagModel("md", "مولدوفا", "373",0));
			otherCountries.add(new CountriesFlagModel("me", "الجبل الأسود", "382",0));
			otherCountries.add(new CountriesFlagModel("mf", "القديس مارتن", "590",0));
			otherCountries.add(new CountriesFlagModel("mg", "مدغشقر", "261",0));
			otherCountries.add(new CountriesFlagModel("mh", "جزر مارشال", "692",0));
			otherCountries.add(new CountriesFlagModel("mk", "مقدونيا", "389",0));
			otherCountries.add(new CountriesFlagModel("ml", "مالي", "223",0));
			otherCountries.add(new CountriesFlagModel("mm", "ميانمار", "95",0));
			otherCountries.add(new CountriesFlagModel("mn", "منغوليا", "976",0));
			otherCountries.add(new CountriesFlagModel("mo", "ماكاو", "853",0));
			otherCountries.add(new CountriesFlagModel("mp", "جزر مريانا الشمالية", "1670",0));
			otherCountries.add(new CountriesFlagModel("mq", "مارتينيك", "596",0));
			otherCountries.add(new CountriesFlagModel("ms", "مونتسيرات", "1664",0));
			otherCountries.add(new CountriesFlagModel("mt", "مالطا", "356",0));
			otherCountries.add(new CountriesFlagModel("mu", "موريشيوس", "230",0));
			otherCountries.add(new CountriesFlagModel("mv", "جزر المالديف", "960",0));
			otherCountries.add(new CountriesFlagModel("mw", "مالاوي", "265",0));
			otherCountries.add(new CountriesFlagModel("mx", "المكسيك", "52",0));
			otherCountries.add(new CountriesFlagModel("my", "ماليزيا", "60",0));
			otherCountries.add(new CountriesFlagModel("mz", "موزمبيق", "258",0));
			otherCountries.add(new CountriesFlagModel("na", "ناميبيا", "264",0));
			otherCountries.add(new CountriesFlagModel("nc", "كاليدونيا الجديدة", "687",0));
			otherCountries.add(new CountriesFlagModel("ne", "النيجر", "227",0));
			otherCountries.add(new CountriesFlagModel("nf", "جزيرة نورفولك", "672",0));
			otherCountries.add(new CountriesFlagModel("ng", "نيجيريا", "234",0));
			otherCountries.add(new CountriesFlagModel("ni", "نيكاراجوا", "505",0));
			otherCountries.add(new CountriesFlagModel("nl", "هولندا", "31",0));
			otherCountries.add(new CountriesFlagModel("no", "النرويج", "47",0));
			otherCountries.add(new CountriesFlagModel("np", "نيبال", "977",0));
			otherCountries.add(new CountriesFlagModel("nr", "ناورو", "674",0));
			otherCountries.add(new CountriesFlagModel("nu", "نيوي", "683",0));
			otherCountries.add(new CountriesFlagModel("nz", "نيوزيلاندا", "64",0));
			otherCountries.add(new CountriesFlagModel("pa", "بناما", "507",0));
			otherCountries.add(new CountriesFlagModel("pe", "بيرو", "51",0));
			otherCountries.add(new CountriesFlagModel("pf", "بولينيزيا الفرنسية", "689",0));
			otherCountries.add(new CountriesFlagModel("pg", "بابوا غينيا الجديدة", "675",0));
			otherCountries.add(new CountriesFlagModel("pl", "بولندا", "48",0));
			otherCountries.add(new CountriesFlagModel("pm", "سانت بيير وميكلون", "508",0));
			otherCountries.add(new CountriesFlagModel("pn", "بيتكيرن", "872",0));
			otherCountries.add(new CountriesFlagModel("pr", "بورتوريكو", "1939",0));
			otherCountries.add(new CountriesFlagModel("pt", "البرتغال", "351",0));
			otherCountries.add(new CountriesFlagModel("pw", "بالاو", "680",0));
			otherCountries.add(new CountriesFlagModel("py", "باراغواي", "595",0));
			otherCountries.add(new CountriesFlagModel("re", "جزر ريونيون", "262",0));
			otherCountries.add(new CountriesFlagModel("ro", "رومانيا", "40",0));
			otherCountries.add(new CountriesFlagModel("rs", "صربيا", "381",0));
			otherCountries.add(new CountriesFlagModel("ru", "روسيا", "7",0));
			otherCountries.add(new CountriesFlagModel("rw", "رواندا", "250",0));
			otherCountries.add(new CountriesFlagModel("sb", "جزر سليمان", "677",0));
			otherCountries.add(new CountriesFlagModel("sc", "سيشيل", "248",0));
			otherCountries.add(new CountriesFlagModel("se", "السويد", "46",0));
			otherCountries.add(new CountriesFlagModel("sg", "سنغافورة", "65",0));
			otherCountries.add(new CountriesFlagModel("sh", "سانت هيلانة ، أسنسيون وتريستان دا كونها", "290",0));
			otherCountries.add(new CountriesFlagModel("si", "سلوفينيا", "386",0));
			otherCountries.add(new CountriesFlagModel("sj", "سفالبارد وجان مايان", "47",0));
			otherCountries.add(new CountriesFlagModel("sk", "سلوفاكيا", "421",0));
			otherCountries.add(new CountriesFlagModel("sl", "سيرا ليون", "232",0));
			otherCountries.add(new CountriesFlagModel("sm", "سان مارينو", "378",0));
			otherCountries.add(new CountriesFlagModel("sn", "السنغال", "221",0));
			otherCountries.add(new CountriesFlagModel("sr", "سورينام", "597",0));
			otherCountries.add(new CountriesFlagModel("st", "ساو تومي وبرنسيبي", "239",0));
			otherCountries.add(new CountriesFlagModel("sv", "السلفادور", "503",0));
			otherCountries.add(new CountriesFlagModel("sx", "سينت مارتن", "1",0));
			otherCountries.add(new CountriesFlagModel("sy", "الجمهورية العربية السورية", "963",0));
			otherCountries.add(new CountriesFlagModel("sz", "إي سواتيني", "268",0));
			otherCountries.add(new CountriesFlagModel("tc", "جزر تركس وكايكوس", "1649",0));
			otherCountries.add(new CountriesFlagModel("td", "تشاد", "235",0));
			otherCountries.add(new CountriesFlagModel("tf", "الأراضي الجنوبية الفرنسية", "262",0));
			otherCountries.add(new CountriesFlagModel("tg", "توغو", "228",0));
			otherCountries.add(new CountriesFlagModel("th", "تايلاند", "66",0));
			otherCountries.add(new CountriesFlagModel("tj", "طاجيكستان", "992",0));
			otherCountries.add(new CountriesFlagModel("tk", "توكيلاو", "690",0));
			otherCountries.add(new CountriesFlagModel("tl", "تيمور الشرقية", "670",0));
			otherCountries.add(new CountriesFlagModel("tm", "تركمانستان", "993",0));
			otherCountries.add(new CountriesFlagModel("to", "تونغا", "676",0));
			otherCountries.add(new CountriesFlagModel("tr", "تركيا", "90",0));
			otherCountries.add(new CountriesFlagModel("tt", "ترينداد وتوباغو", "1868",0));
			otherCountries.add(new CountriesFlagModel("tv", "توفالو", "688",0));
			otherCountries.add(new CountriesFlagModel("tw", "تايوان", "886",0));
			otherCountries.add(new CountriesFlagModel("tz", "تنزانيا ، جمهورية تنزانيا المتحدة", "255",0));
			otherCountries.add(new CountriesFlagModel("ua", "أوكرانيا", "380",0));
			otherCountries.add(new CountriesFlagModel("ug", "أوغندا", "256",0));
			otherCountries.add(new CountriesFlagModel("um", "جزر الولايات المتحدة الصغيرة النائية", "0",0));
			otherCountries.add(new CountriesFlagModel("uy", "أوروغواي", "598",0));
			otherCountries.add(new CountriesFlagModel("uz", "أوزبكستان", "998",0));
			otherCountries.add(new CountriesFlagModel("va", "الكرسي البابوي (دولة مدينة الفاتيكان)", "379",0));
			otherCountries.add(new CountriesFlagModel("vc", "سانت فنسنت وجزر غرينادين", "1784",0));
			otherCountries.add(new CountriesFlagModel("ve", "فنزويلا ، جمهورية فنزويلا البوليفارية", "58",0));
			otherCountries.add(new CountriesFlagModel("vg", "جزر العذراء البريطانية", "1284",0));
			otherCountries.add(new CountriesFlagModel("vi", "جزر العذراء الأمريكية", "1340",0));
			otherCountries.add(new CountriesFlagModel("vn", "فيتنام", "84",0));
			otherCountries.add(new CountriesFlagModel("vu", "فانواتو", "678",0));
			otherCountries.add(new CountriesFlagModel("wf", "واليس وفوتونا", "681",0));
			otherCountries.add(new CountriesFlagModel("ws", "ساموا", "685",0));
			otherCountries.add(new CountriesFlagModel("xk", "كوسوفو", "383",0));
			otherCountries.add(new CountriesFlagModel("ye", "اليمن", "967",0));
			otherCountries.add(new CountriesFlagModel("yt", "مايوت", "262",0));
			otherCountries.add(new CountriesFlagModel("za", "جنوب أفريقيا", "27",0));
			otherCountries.add(new CountriesFlagModel("zm", "زامبيا", "260",0));
			// Last Arabic entry, the 241st in this branch, matching the English branch count.
			// Entries are added roughly alphabetically by two-letter code, but that order is not
			// kept; the sort below reorders by Arabic name.
			otherCountries.add(new CountriesFlagModel("zw", "زيمبابوي", "263",0));
		}else {
			// English branch, with the same 241 codes in the same insertion order as the Arabic
			// one. After sorting, names decide position, so this sequence of adds only matters for
			// ties, and no two names in this branch are equal.
			otherCountries.add(new CountriesFlagModel("dz", "Algeria", "213",0));
			otherCountries.add(new CountriesFlagModel("km", "Comoros", "269",0));
			otherCountries.add(new CountriesFlagModel("iq", "Iraq", "964",0));
			otherCountries.add(new CountriesFlagModel("jo", "Jordan", "962",0));
			otherCountries.add(new CountriesFlagModel("lb", "Lebanon", "961",0));
			otherCountries.add(new CountriesFlagModel("mr", "Mauritania", "222",0));
			otherCountries.add(new CountriesFlagModel("ma", "Morocco", "212",0));
			otherCountries.add(new CountriesFlagModel("ps", "Palestine", "970",0));
			otherCountries.add(new CountriesFlagModel("so", "Somalia", "252",0));
			otherCountries.add(new CountriesFlagModel("ss", "South Sudan", "211",0));
			otherCountries.add(new CountriesFlagModel("sd", "Sudan", "249",0));
			otherCountries.add(new CountriesFlagModel("tn", "Tunisia", "216",0));
			// As in the Arabic branch, "us" and "gb" are added out of alphabetical order. After
			// sorting, "United Kingdom" comes before "United States of America" because 'K' is
			// less than 'S' once both are case-folded.
			otherCountries.add(new CountriesFlagModel("us", "United States of America", "1",0));
			otherCountries.add(new CountriesFlagModel("gb", "United Kingdom", "44",0));
			otherCountries.add(new CountriesFlagModel("ad", "Andorra", "376",0));
			otherCountries.add(new CountriesFlagModel("af", "Afghanistan", "93",0));
			otherCountries.add(new CountriesFlagModel("ag", "Antigua and Barbuda", "1268",0));
			otherCountries.add(new CountriesFlagModel("ai", "Anguilla", "1264",0));
			otherCountries.add(new CountriesFlagModel("al", "Albania", "355",0));
			otherCountries.add(new CountriesFlagModel("am", "Armenia", "374",0));
			otherCountries.add(new CountriesFlagModel("an", "Netherlands Antilles", "599",0));
			otherCountries.add(new CountriesFlagModel("ao", "Angola", "244",0));
			otherCountries.add(new CountriesFlagModel("aq", "Antarctica", "672",0));
			otherCountries.add(new CountriesFlagModel("ar", "Argentina", "54",0));
			// Sorting compares characters one by one after case folding. Against "Andorra" the
			// second letters are 'm' and 'n', so this entry sorts before it. A name without a
			// space still sorts correctly among the 'A' entries.
			otherCountries.add(new CountriesFlagModel("as", "AmericanSamoa", "1684",0));
			otherCountries.add(new CountriesFlagModel("at", "Austria", "43",0));
			otherCountries.add(new CountriesFlagModel("au", "Australia", "61",0));
			otherCountries.add(new CountriesFlagModel("aw", "Aruba", "297",0));
			// "Aland Islands" sorts before "Albania". The first two letters match, then 'a' is
			// compared with 'b', and the lower char wins.
			otherCountries.add(new CountriesFlagModel("ax", "Aland Islands", "358",0));
			otherCountries.add(new CountriesFlagModel("az", "Azerbaijan", "994",0));
			otherCountries.add(new CountriesFlagModel("ba", "Bosnia and Herzegovina", "387",0));
			otherCountries.add(new CountriesFlagModel("bb", "Barbados", "1246",0));
			otherCountries.add(new CountriesFlagModel("bd", "Bangladesh", "880",0));
			otherCountries.add(new CountriesFlagModel("be", "Belgium", "32",0));
			otherCountries.add(new CountriesFlagModel("bf", "Burkina Faso", "226",0));
			otherCountries.add(new CountriesFlagModel("bg", "Bulgaria", "359",0));
			otherCountries.add(new CountriesFlagModel("bi", "Burundi", "257",0));
			otherCountries.add(new CountriesFlagModel("bj", "Benin", "229",0));
			otherCountries.add(new CountriesFlagModel("bl", "Saint Barthelemy", "590",0));
			otherCountries.add(new CountriesFlagModel("bm", "Bermuda", "1441",0));
			otherCountries.add(new CountriesFlagModel("bn", "Brunei Darussalam", "673",0));
			otherCountries.add(new CountriesFlagModel("bo", "Bolivia", "591",0));
			otherCountries.add(new CountriesFlagModel("bq", "Bonaire", "599",0));
			otherCountries.add(new CountriesFlagModel("br", "Brazil", "55",0));
			otherCountries.add(new CountriesFlagModel("bs", "Bahamas", "1242",0));
			otherCountries.add(new CountriesFlagModel("bt", "Bhutan", "975",0));
			otherCountries.add(new CountriesFlagModel("bv", "Bouvet Island", "47",0));
			otherCountries.add(new CountriesFlagModel("bw", "Botswana", "267",0));
			otherCountries.add(new CountriesFlagModel("by", "Belarus", "375",0));
			otherCountries.add(new CountriesFlagModel("bz", "Belize", "501",0));
			otherCountries.add(new CountriesFlagModel("ca", "Canada", "1",0));
			otherCountries.add(new CountriesFlagModel("cc", "Cocos (Keeling) Islands", "61",0));
			// Example of how prefixes sort. Against "Congo" a few lines down, the first five
			// characters are equal, and "Congo" then runs out. compareToIgnoreCase then returns
			// the length difference, 5 minus 43, which is -38, so "Congo" comes first and this
			// longer name follows it.
			otherCountries.add(new CountriesFlagModel("cd", "Congo, The Democratic Republic of the Congo", "243",0));
			otherCountries.add(new CountriesFlagModel("cf", "Central African Republic", "236",0));
			otherCountries.add(new CountriesFlagModel("cg", "Congo", "242",0));
			otherCountries.add(new CountriesFlagModel("ch", "Switzerland", "41",0));
			// This entry is placed among the 'I' names, for example after "Italy" because 'v' is
			// greater than 't' at the second character. Its position follows the English name, not
			// the two-letter code "ci".
			otherCountries.add(new CountriesFlagModel("ci", "Ivory Coast", "225",0));
			otherCountries.add(new CountriesFlagModel("ck", "Cook Islands", "682",0));
			otherCountries.add(new CountriesFlagModel("cl", "Chile", "56",0));
			otherCountries.add(new CountriesFlagModel("cm", "Cameroon", "237",0));
			otherCountries.add(new CountriesFlagModel("cn", "China", "86",0));
			otherCountries.add(new CountriesFlagModel("co", "Colombia", "57",0));

			otherCountries.add(new CountriesFlagModel("cr", "Costa Rica", "506",0));
			otherCountries.add(new CountriesFlagModel("cu", "Cuba", "53",0));
			otherCountries.add(new CountriesFlagModel("cv", "Cape Verde", "238",0));
			otherCountries.add(new CountriesFlagModel("cw", "Curacao", "599",0));
			otherCountries.add(new CountriesFlagModel("cx", "Christmas Island", "61",0));
			otherCountries.add(new CountriesFlagModel("cy", "Cyprus", "357",0));
			otherCountries.add(new CountriesFlagModel("cz", "Czech Republic", "420",0));
			otherCountries.add(new CountriesFlagModel("de", "Germany", "49",0));
			otherCountries.add(new CountriesFlagModel("dj", "Djibouti", "253",0));
			otherCountries.add(new CountriesFlagModel("dk", "Denmark", "45",0));
			otherCountries.add(new CountriesFlagModel("dm", "Dominica", "1767",0));
			otherCountries.add(new CountriesFlagModel("do", "Dominican Republic", "1849",0));

			otherCountries.add(new CountriesFlagModel("ec", "Ecuador", "593",0));
			otherCountries.add(new CountriesFlagModel("ee", "Estonia", "372",0));
			otherCountries.add(new CountriesFlagModel("eh", "Western Sahara", "212",0));
			otherCountries.add(new CountriesFlagModel("er", "Eritrea", "291",0));
			otherCountries.add(new CountriesFlagModel("es", "Spain", "34",0));
			otherCountries.add(new CountriesFlagModel("et", "Ethiopia", "251",0));
			otherCountries.add(new CountriesFlagModel("fi", "Finland", "358",0));
			otherCountries.add(new CountriesFlagModel("fj", "Fiji", "679",0));
			otherCountries.add(new CountriesFlagModel("fk", "Falkland Islands (Malvinas)", "500",0));
			otherCountries.add(new CountriesFlagModel("fm", "Micronesia, Federated States of Micronesia", "691",0));
			otherCountries.add(new CountriesFlagModel("fo", "Faroe Islands", "298",0));
			otherCountries.add(new CountriesFlagModel("fr", "France", "33",0));
			otherCountries.add(new CountriesFlagModel("ga", "Gabon", "241",0));
			otherCountries.add(new CountriesFlagModel("gd", "Grenada", "1473",0));
			otherCountries.add(new CountriesFlagModel("ge", "Georgia", "995",0));
			otherCountries.add(new CountriesFlagModel("gf", "French Guiana", "594",0));
			otherCountries.add(new CountriesFlagModel("gg", "Guernsey", "44",0));
			otherCountries.add(new CountriesFlagModel("gh", "Ghana", "233",0));
			otherCountries.add(new CountriesFlagModel("gi", "Gibraltar", "350",0));
			otherCountries.add(new CountriesFlagModel("gl", "Greenland", "299",0));
			otherCountries.add(new CountriesFlagModel("gm", "Gambia", "220",0));
			otherCountries.add(new CountriesFlagModel("gn", "Guinea", "224",0));
			otherCountries.add(new CountriesFlagModel("gp", "Guadeloupe", "590",0));
			otherCountries.add(new CountriesFlagModel("gq", "Equatorial Guinea", "240",0));
			otherCountries.add(new CountriesFlagModel("gr", "Greece", "30",0));
			otherCountries.add(new CountriesFlagModel("gs", "South Georgia and the South Sandwich Islands", "500",0));
			otherCountries.add(new CountriesFlagModel("gt", "Guatemala", "502",0));
			otherCountries.add(new CountriesFlagModel("gu", "Guam", "1671",0));
			otherCountries.add(new CountriesFlagModel("gw", "Guinea-Bissau", "245",0));
			otherCountries.add(new CountriesFlagModel("gy", "Guyana", "595",0));
			otherCountries.add(new CountriesFlagModel("hk", "Hong Kong", "852",0));
			// "hm" and "um" are the two entries in each branch whose calling code string is "0".
			// Code that parses or prefixes the calling code receives that string as is from these
			// entries.
			otherCountries.add(new CountriesFlagModel("hm", "Heard Island and McDonald Islands", "0",0));
			otherCountries.add(new CountriesFlagModel("hn", "Honduras", "504",0));
			otherCountries.add(new CountriesFlagModel("hr", "Croatia", "385",0));
			otherCountries.add(new CountriesFlagModel("ht", "Haiti", "509",0));
			otherCountries.add(new CountriesFlagModel("hu", "Hungary", "36",0));
			otherCountries.add(new CountriesFlagModel("id", "Indonesia", "62",0));
			otherCountries.add(new CountriesFlagModel("ie", "Ireland", "353",0));
			otherCountries.add(new CountriesFlagModel("il", "Israel", "972",0));
			otherCountries.add(new CountriesFlagModel("im", "Isle of Man", "44",0));
			otherCountries.add(new CountriesFlagModel("io", "British Indian Ocean Territory", "246",0));
			otherCountries.add(new CountriesFlagModel("ir", "Iran, Islamic Republic of Persian Gulf", "98",0));
			otherCountries.add(new CountriesFlagModel("is", "Iceland", "354",0));
			otherCountries.add(new CountriesFlagModel("it", "Italy", "39",0));
			otherCountries.add(new CountriesFlagModel("je", "Jersey", "44",0));
			otherCountries.add(new CountriesFlagModel("jm", "Jamaica", "1876",0));
			otherCountries.add(new CountriesFlagModel("jp", "Japan", "81",0));
			otherCountries.add(new CountriesFlagModel("ke", "Kenya", "254",0));
			otherCountries.add(new CountriesFlagModel("kg", "Kyrgyzstan", "996",0));
			otherCountries.add(new CountriesFlagModel("kh", "Cambodia", "855",0));
			otherCountries.add(new CountriesFlagModel("ki", "Kiribati", "686",0));
			otherCountries.add(new CountriesFlagModel("kn", "Saint Kitts and Nevis", "1869",0));
			otherCountries.add(new CountriesFlagModel("kp", "North Korea", "850",0));
			otherCountries.add(new CountriesFlagModel("kr", "South Korea", "82",0));
			otherCountries.add(new CountriesFlagModel("ky", "Cayman Islands", "345",0));
			otherCountries.add(new CountriesFlagModel("kz", "Kazakhstan", "7",0));
			otherCountries.add(new CountriesFlagModel("la", "Laos", "856",0));
			otherCountries.add(new CountriesFlagModel("lc", "Saint Lucia", "1758",0));
			otherCountries.add(new CountriesFlagModel("li", "Liechtenstein", "423",0));
			otherCountries.add(new CountriesFlagModel("lk", "Sri Lanka", "94",0));
			otherCountries.add(new CountriesFlagModel("lr", "Liberia", "231",0));
			otherCountries.add(new CountriesFlagModel("ls", "Lesotho", "266",0));
			otherCountries.add(new CountriesFlagModel("lt", "Lithuania", "370",0));
			otherCountries.add(new CountriesFlagModel("lu", "Luxembourg", "352",0));
			otherCountries.add(new CountriesFlagModel("lv", "Latvia", "371",0));
			otherCountries.add(new CountriesFlagModel("ly", "Libyan Arab Jamahiriya", "218",0));
			otherCountries.add(new CountriesFlagModel("mc", "Monaco", "377",0));
			otherCountries.add(new CountriesFlagModel("md", "Moldova", "373",0));
			otherCountries.add(new CountriesFlagModel("me", "Montenegro", "382",0));
			otherCountries.add(new CountriesFlagModel("mf", "Saint Martin", "590",0));
			otherCountries.add(new CountriesFlagModel("mg", "Madagascar", "261",0));
			otherCountries.add(new CountriesFlagModel("mh", "Marshall Islands", "692",0));
			otherCountries.add(new CountriesFlagModel("mk", "Macedonia", "389",0));
			otherCountries.add(new CountriesFlagModel("ml", "Mali", "223",0));
			otherCountries.add(new CountriesFlagModel("mm", "Myanmar", "95",0));
			otherCountries.add(new CountriesFlagModel("mn", "Mongolia", "976",0));
			otherCountries.add(new CountriesFlagModel("mo", "Macao", "853",0));
			otherCountries.add(new CountriesFlagModel("mp", "Northern Mariana Islands", "1670",0));
			otherCountries.add(new CountriesFlagModel("mq", "Martinique", "596",0));
			otherCountries.add(new CountriesFlagModel("ms", "Montserrat", "1664",0));
			otherCountries.add(new CountriesFlagModel("mt", "Malta", "356",0));
			otherCountries.add(new CountriesFlagModel("mu", "Mauritius", "230",0));
			otherCountries.add(new CountriesFlagModel("mv", "Maldives", "960",0));
			otherCountries.add(new CountriesFlagModel("mw", "Malawi", "265",0));
			otherCountries.add(new CountriesFlagModel("mx", "Mexico", "52",0));
			otherCountries.add(new CountriesFlagModel("my", "Malaysia", "60",0));
			otherCountries.add(new CountriesFlagModel("mz", "Mozambique", "258",0));
			otherCountries.add(new CountriesFlagModel("na", "Namibia", "264",0));
			otherCountries.add(new CountriesFlagModel("nc", "New Caledonia", "687",0));
			// "Niger" sorts just before "Nigeria". All five characters match and the shorter name
			// ends first, so compare returns 5 minus 7, which is -2.
			otherCountries.add(new CountriesFlagModel("ne", "Niger", "227",0));
			otherCountries.add(new CountriesFlagModel("nf", "Norfolk Island", "672",0));
			otherCountries.add(new CountriesFlagModel("ng", "Nigeria", "234",0));
			otherCountries.add(new CountriesFlagModel("ni", "Nicaragua", "505",0));
			otherCountries.add(new CountriesFlagModel("nl", "Netherlands", "31",0));
			otherCountries.add(new CountriesFlagModel("no", "Norway", "47",0));
			otherCountries.add(new CountriesFlagModel("np", "Nepal", "977",0));
			otherCountries.add(new CountriesFlagModel("nr", "Nauru", "674",0));
			otherCountries.add(new CountriesFlagModel("nu", "Niue", "683",0));
			otherCountries.add(new CountriesFlagModel("nz", "New Zealand", "64",0));
			otherCountries.add(new CountriesFlagModel("pa", "Panama", "507",0));
			otherCountries.add(new CountriesFlagModel("pe", "Peru", "51",0));
			otherCountries.add(new CountriesFlagModel("pf", "French Polynesia", "689",0));
			otherCountries.add(new CountriesFlagModel("pg", "Papua New Guinea", "675",0));
			otherCountries.add(new CountriesFlagModel("pl", "Poland", "48",0));
			otherCountries.add(new CountriesFlagModel("pm", "Saint Pierre and Miquelon", "508",0));
			otherCountries.add(new CountriesFlagModel("pn", "Pitcairn", "872",0));
			otherCountries.add(new CountriesFlagModel("pr", "Puerto Rico", "1939",0));
			otherCountries.add(new CountriesFlagModel("pt", "Portugal", "351",0));
			otherCountries.add(new CountriesFlagModel("pw", "Palau", "680",0));
			otherCountries.add(new CountriesFlagModel("py", "Paraguay", "595",0));
			otherCountries.add(new CountriesFlagModel("re", "Reunion", "262",0));
			otherCountries.add(new CountriesFlagModel("ro", "Romania", "40",0));
			otherCountries.add(new CountriesFlagModel("rs", "Serbia", "381",0));
			otherCountries.add(new CountriesFlagModel("ru", "Russia", "7",0));
			otherCountries.add(new CountriesFlagModel("rw", "Rwanda", "250",0));
			otherCountries.add(new CountriesFlagModel("sb", "Solomon Islands", "677",0));
			otherCountries.add(new CountriesFlagModel("sc", "Seychelles", "248",0));
			otherCountries.add(new CountriesFlagModel("se", "Sweden", "46",0));
			otherCountries.add(new CountriesFlagModel("sg", "Singapore", "65",0));
			otherCountries.add(new CountriesFlagModel("sh", "Saint Helena, Ascension and Tristan Da Cunha", "290",0));
			otherCountries.add(new CountriesFlagModel("si", "Slovenia", "386",0));
			otherCountries.add(new CountriesFlagModel("sj", "Svalbard and Jan Mayen", "47",0));
			otherCountries.add(new CountriesFlagModel("sk", "Slovakia", "421",0));
			otherCountries.add(new CountriesFlagModel("sl", "Sierra Leone", "232",0));
			otherCountries.add(new CountriesFlagModel("sm", "San Marino", "378",0));
			otherCountries.add(new CountriesFlagModel("sn", "Senegal", "221",0));
			otherCountries.add(new CountriesFlagModel("sr", "Suriname", "597",0));
			otherCountries.add(new CountriesFlagModel("st", "Sao Tome and Principe", "239",0));
			otherCountries.add(new CountriesFlagModel("sv", "El Salvador", "503",0));
			otherCountries.add(new CountriesFlagModel("sx", "Sint Maarten", "1",0));
			otherCountries.add(new CountriesFlagModel("sy", "Syrian Arab Republic", "963",0));
			otherCountries.add(new CountriesFlagModel("sz", "Swaziland", "268",0));
			otherCountries.add(new CountriesFlagModel("tc", "Turks and Caicos Islands", "1649",0));
			otherCountries.add(new CountriesFlagModel("td", "Chad", "235",0));
			otherCountries.add(new CountriesFlagModel("tf", "French Southern Territories", "262",0));
			otherCountries.add(new CountriesFlagModel("tg", "Togo", "228",0));
			otherCountries.add(new CountriesFlagModel("th", "Thailand", "66",0));
			otherCountries.add(new CountriesFlagModel("tj", "Tajikistan", "992",0));
			otherCountries.add(new CountriesFlagModel("tk", "Tokelau", "690",0));
			otherCountries.add(new CountriesFlagModel("tl", "East Timor", "670",0));
			otherCountries.add(new CountriesFlagModel("tm", "Turkmenistan", "993",0));
			otherCountries.add(new CountriesFlagModel("to", "Tonga", "676",0));
			otherCountries.add(new CountriesFlagModel("tr", "Turkey", "90",0));
			otherCountries.add(new CountriesFlagModel("tt", "Trinidad and Tobago", "1868",0));
			otherCountries.add(new CountriesFlagModel("tv", "Tuvalu", "688",0));
			otherCountries.add(new CountriesFlagModel("tw", "Taiwan", "886",0));
			otherCountries.add(new CountriesFlagModel("tz", "Tanzania, United Republic of Tanzania", "255",0));
			otherCountries.add(new CountriesFlagModel("ua", "Ukraine", "380",0));
			otherCountries.add(new CountriesFlagModel("ug", "Uganda", "256",0));
			// The period in "U.S." has a much lower char value than lowercase letters, so this
			// name sorts ahead of "Uganda", "Ukraine" and "United Kingdom". At the second
			// character, '.' is compared with 'g', 'k' or 'n' and is smaller each time.
			otherCountries.add(new CountriesFlagModel("um", "U.S. Minor Outlying Islands", "0",0));
			otherCountries.add(new CountriesFlagModel("uy", "Uruguay", "598",0));
			otherCountries.add(new CountriesFlagModel("uz", "Uzbekistan", "998",0));
			otherCountries.add(new CountriesFlagModel("va", "Holy See (Vatican City State)", "379",0));
			otherCountries.add(new CountriesFlagModel("vc", "Saint Vincent and the Grenadines", "1784",0));
			otherCountries.add(new CountriesFlagModel("ve", "Venezuela, Bolivarian Republic of Venezuela", "58",0));
			// "Virgin Islands, British" comes before "Virgin Islands, U.S." because the names
			// agree up to the comma and space, then 'b' is less than 'u'. Both follow "Vietnam",
			// since 'e' is less than 'r' at the third character.
			otherCountries.add(new CountriesFlagModel("vg", "Virgin Islands, British", "1284",0));
			otherCountries.add(new CountriesFlagModel("vi", "Virgin Islands, U.S.", "1340",0));
			otherCountries.add(new CountriesFlagModel("vn", "Vietnam", "84",0));
			otherCountries.add(new CountriesFlagModel("vu", "Vanuatu", "678",0));
			otherCountries.add(new CountriesFlagModel("wf", "Wallis and Futuna", "681",0));
			otherCountries.add(new CountriesFlagModel("ws", "Samoa", "685",0));
			otherCountries.add(new CountriesFlagModel("xk", "Kosovo", "383",0));
			otherCountries.add(new CountriesFlagModel("ye", "Yemen", "967",0));
			otherCountries.add(new CountriesFlagModel("yt", "Mayotte", "262",0));
			otherCountries.add(new CountriesFlagModel("za", "South Africa", "27",0));
			otherCountries.add(new CountriesFlagModel("zm", "Zambia", "260",0));
			// Last English entry. As in the Arabic branch, the insertion order of the lines above
			// only reflects the two-letter codes; the returned order comes entirely from the sort
			// on the next statement.
			otherCountries.add(new CountriesFlagModel("zw", "Zimbabwe", "263",0));

		}
		// Sorts the list in place with the name comparator. Collections.sort is stable, so entries
		// that compare equal would keep their insertion order. The key is
		// String.compareToIgnoreCase, which compares UTF-16 chars after case folding and ignores
		// locale. English names therefore end up in case-insensitive alphabetical order, while
		// Arabic names, having no case, are ordered purely by their char values.
		Collections.sort(otherCountries, new CountryNameComparator());

		// Returns the sorted ArrayList of 241 entries. It is the same object that was sorted, so
		// there is no extra copy, and the caller can modify it.
		return otherCountries;
	}


	/**
	 * Stateless comparator, public and static so it can be created without an outer instance and
	 * reused to sort other lists of CountriesFlagModel by name. It compares whatever getName()
	 * returns on both models and performs no null check, so a model whose getName() yields null
	 * makes compare throw a NullPointerException. It does not break ties by code or calling code.
	 */
	public static class CountryNameComparator implements Comparator<CountriesFlagModel> {
		@Override
		public int compare(CountriesFlagModel box1, CountriesFlagModel box2)
		{
			// The sign of compareToIgnoreCase decides the order: negative puts box1 first,
			// positive puts box2 first, and zero treats them as equal. The result is the
			// difference of the first mismatching case-folded chars, or the length difference when
			// one name is a prefix of the other. For example, "Chad" against "Chile" compares 'a'
			// with 'i' and returns a negative value, so "Chad" sorts first.
			return box1.getName().compareToIgnoreCase(box2.getName());
		}
	}
}
